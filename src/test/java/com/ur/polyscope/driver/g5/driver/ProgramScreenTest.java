/*
 * Drives the program screen's waypoint card, expression editor and text-entry helpers against
 * PolyScope's Swing components. Before each test, a new program is created through
 * CreateProgramDriver and the program screen is selected, so every test starts from a fresh
 * program. ProgramNodeDriver is a small BaseDriver subclass that lets tests reach the base class's
 * lookups by name and its helpers. Because the PolyScope instance is static and shared, tests that
 * change component state put it back in finally blocks.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.polyscope.driver.api.NotEnabled;
import com.ur.polyscope.driver.api.header.CreateProgramDriver;
import com.ur.polyscope.driver.g5.driver.programnode.WaypointCommandCardDriver;
import com.ur.polyscope.program.monitor.ProgramState;
import com.ur.util.Waiting;

import gui.commandpanels.WaypointCard;
import gui.polyscope.DashBoard;
import gui.polyscope.PolyScope;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;
import org.netbeans.jemmy.operators.AbstractButtonOperator;
import org.netbeans.jemmy.operators.JTextFieldOperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ProgramScreenTest {

    private static final PolyScopeDriver polyScope = PolyScope.start(new G5DriverModule()).get(PolyScopeDriver.class);

    /**
     * Built on the programScreen name. It only forwards field and button lookups by name so tests
     * can hand them to BaseDriver's typing helpers.
     */
    private static class ProgramNodeDriver extends BaseDriver {

        ProgramNodeDriver() {
            super(polyScope, "programScreen");
        }

        JTextFieldOperator field(String name) {
            return textFieldNamed(name);
        }

        AbstractButtonOperator button(String name) {
            return buttonNamed(name);
        }
    }

    @Before
    public void newProgram() {
        polyScope.getBuilder().get(CreateProgramDriver.class).press();
        polyScope.selectProgramScreen();
    }

    @Test
    public void operatesTheWaypointCard() {
        WaypointCommandCardDriver card = new WaypointCommandCardDriver(polyScope);
        // Selecting VARIABLE must show "Variable" in the type combo box. Move here stays disabled
        // until setWaypoint runs.
        card.setWaypointType(WaypointCommandCardDriver.WaypointType.VARIABLE);
        assertEquals("Variable", ((JComboBox<?>) PolyScope.component(WaypointCard.SELECT_WAYPOINT_TYPE)).getSelectedItem());
        assertFalse(card.isMoveHereEnabled());
        card.setWaypoint();
        assertTrue(card.isMoveHereEnabled());
        // A fresh waypoint must report speed 60, acceleration 80 and blend radius 0, with the
        // OptiMove slider at 50. Both OptiMove speed and acceleration must then read exactly 0.5,
        // since the delta is 0.
        assertEquals(60, card.getSpeed());
        assertEquals(80, card.getAcceleration());
        assertEquals(0, card.getBlendRadius());
        assertTrue(card.isAbsoluteShown() && card.isOptiMoveShown());
        assertEquals(50, card.getOptiMoveSliderValue());
        assertEquals(0.5, card.getOptiMoveSpeed(), 0);
        assertEquals(0.5, card.getOptiMoveAcceleration(), 0);
        card.moveToWaypoint();
        // The program screen is selected again before setPose. getEditPoseScreenDriver then only
        // has to return without throwing.
        polyScope.selectProgramScreen();
        card.setPose();
        polyScope.getEditPoseScreenDriver();
    }

    @Test
    public void editsAnExpression() {
        ProgramNodeDriver programNode = new ProgramNodeDriver();
        // Pushing the IfNode's expression button opens the editor. After OK, the button's text
        // must equal the typed expression.
        programNode.button("expression.IfNode").push();
        ExpressionEditorDriver editor = new ExpressionEditorDriver(polyScope);
        editor.inputExpression("digital_in[0]");
        editor.okExpressionEditor();
        assertEquals("digital_in[0]", ((AbstractButton) PolyScope.component("expression.IfNode")).getText());
    }

    @Test
    public void helpersTypeIntoFieldsAndPush3DButtons() {
        WaypointCommandCardDriver card = new WaypointCommandCardDriver(polyScope);
        ProgramNodeDriver programNode = new ProgramNodeDriver();
        // Typing "fast" is not a number, and getSpeed must then report Integer.MAX_VALUE rather
        // than throw. Typing "120" must give 120.
        programNode.setNumberValue(WaypointCard.SPEED_FIELD, "fast");
        assertEquals(Integer.MAX_VALUE, card.getSpeed());
        programNode.setNumberValue(WaypointCard.SPEED_FIELD, "120");
        assertEquals(120, card.getSpeed());
        // typeAndClickOk and the text picker are two more ways to enter a value, and each is read
        // back through the card: 90 for acceleration, 30 for speed.
        programNode.typeAndClickOk("90", programNode.field(WaypointCard.ACCELERATION_FIELD));
        assertEquals(90, card.getAcceleration());
        programNode.clickForTextPicker(programNode.field(WaypointCard.SPEED_FIELD)).type("30");
        assertEquals(30, card.getSpeed());
        // The 3D buttons sit inside robotCanvas.MoveScreen, so the move screen is opened first.
        // Both lookup routes must record "canvas/button" events in the order pushed.
        polyScope.gotoMoveScreen(true);
        programNode.button3dNamed("robotCanvas.MoveScreen", "zoomIn").push();
        new BaseDriver.J3DButtonOperator(polyScope, "robotCanvas.MoveScreen", "zoomOut").push();
        List<String> events = PolyScope.events();
        // Only the two newest events are compared, because the log holds events from every earlier
        // test.
        assertEquals(List.of("robotCanvas.MoveScreen/zoomIn", "robotCanvas.MoveScreen/zoomOut"), events.subList(events.size() - 2, events.size()));
        try {
            // An unknown 3D button name must fail in the constructor, with exactly this
            // IllegalArgumentException message.
            new BaseDriver.J3DButtonOperator(polyScope, "robotCanvas.MoveScreen", "rotate");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Could not find J3DButton with name 'rotate'", e.getMessage());
        }
    }

    @Test(expected = NotEnabled.class)
    public void typingIntoADisabledFieldIsRefused() {
        ProgramNodeDriver programNode = new ProgramNodeDriver();
        // Typing into a disabled field must throw NotEnabled. The finally block re-enables the
        // field whether or not the exception came.
        JTextField blendRadius = (JTextField) PolyScope.component("blendRadius.MeasuredWaypointCard");
        blendRadius.setEnabled(false);
        try {
            programNode.typeAndClickOk("5", programNode.field("blendRadius.MeasuredWaypointCard"));
        } finally {
            blendRadius.setEnabled(true);
        }
    }

    @Test
    public void makesUniqueVariableNames() {
        // Each call must reserve the name it returns, so the second "if" gets "if_2". "my point"
        // is expected back with its space turned into an underscore and no numeric suffix.
        assertEquals("if_1", polyScope.makeUniqueWaypointVariableName("if"));
        assertEquals("if_2", polyScope.makeUniqueWaypointVariableName("if"));
        assertEquals("my_point", polyScope.makeUniqueWaypointVariableName("my point"));
    }

    @Test
    public void waitsForTheProgramState() {
        // A background thread sets RUNNING after 300 ms, so waitProgramState must keep waiting
        // until the state changes. Had it returned earlier, the following assertion would fail.
        // The state is then put back to STOPPED.
        new Thread(() -> {
            Waiting.pause(300, TimeUnit.MILLISECONDS);
            DashBoard.setProgramState(ProgramState.RUNNING);
        }).start();
        PolyScopeDriver.waitProgramState(ProgramState.RUNNING);
        assertEquals(ProgramState.RUNNING, DashBoard.getProgramState());
        DashBoard.setProgramState(ProgramState.STOPPED);
    }
}
