/*
 * Test-side driver base that waits for the UI to settle on creation and gives subclasses assertion
 * helpers that throw RuntimeException, retrying number entry and text-picker helpers gated on the
 * component being enabled, and a way to push buttons drawn inside a 3D canvas. The 3D support
 * finds a J3DButton by name in the canvas's component tree and clicks it by sending it synthetic
 * mouse events. Subclasses pass the shared PolyScopeDriver and the name of the component that
 * marks them as shown to the constructor.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.lang.Defense;
import com.ur.polyscope.driver.api.NotEnabled;
import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;
import com.ur.polyscope.visualizer.canvas.RobotCanvas3D;
import com.ur.polyscope.visualizer.j3dcomponents.J3DButton;
import com.ur.polyscope.visualizer.j3dcomponents.J3DComponent;
import com.ur.polyscope.visualizer.j3dcomponents.J3DPanel;
import com.ur.swing.ComponentDriver;
import com.ur.swing.JemmyUtils;
import com.ur.swing.SwingUtil;
import com.ur.swing.number.driver.NumberKeyPadOperator;
import com.ur.swing.text.driver.TextPickerOperator;
import com.ur.util.Waiting;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.swing.JButton;

import org.netbeans.jemmy.operators.AbstractButtonOperator;
import org.netbeans.jemmy.operators.ComponentOperator;
import org.netbeans.jemmy.operators.JTextComponentOperator;

public abstract class BaseDriver extends com.ur.polyscope.driver.api.BaseDriver {

    /**
     * Seconds to wait for idle after a driver opens, read once at class load; for example
     * -Dwait.time.on.open=5 gives 5, and a non-numeric value makes Integer.parseInt throw during
     * class initialisation.
     */
    private static final int WAIT_TIME_ON_OPEN = Integer.parseInt(System.getProperty("wait.time.on.open", "3"));
    protected PolyScopeDriver polyScopeUI;

    @ScreenShotTaker
    @Inject
    protected BaseDriver(PolyScopeDriver polyScopeUI, String driverShowingComponentName) {
        super(polyScopeUI, driverShowingComponentName);
        this.polyScopeUI = polyScopeUI;
        // Blocks until the UI is idle, for at most WAIT_TIME_ON_OPEN seconds, before the driver is
        // used.
        JemmyUtils.waitForIdle(WAIT_TIME_ON_OPEN, TimeUnit.SECONDS);
        // Runs on the EDT so a screenshot is taken once the driver has opened
        SwingUtil.invokeAndWait(() -> {
        });
    }

    @ScreenShotTaker
    protected static void assertTrue(boolean value) {
        assertTrue("Assertion failed: false != true", value);
    }

    @ScreenShotTaker
    protected static void assertTrue(String message, boolean value) {
        if (!value) {
            throw new RuntimeException(message);
        }
    }

    @ScreenShotTaker
    protected static void assertFalse(String message, boolean value) {
        assertTrue(message, !value);
    }

    @ScreenShotTaker
    protected static void assertEquals(Object o1, Object o2) {
        assertEquals("Assertion failed", o1, o2);
    }

    @ScreenShotTaker
    protected static void assertEquals(String message, Object o1, Object o2) {
        // Two nulls count as equal and pass; for example assertEquals("x", 1, 2) throws "x: 1 is
        // not equal to 2", and assertEquals("x", null, 2) throws as well.
        if (isBothNotNullAndNotEquals(o1, o2) || isOnlyOneNull(o1, o2)) {
            throw new RuntimeException(message + ": " + o1 + " is not equal to " + o2);
        }
    }

    private static boolean isBothNotNullAndNotEquals(Object o1, Object o2) {
        if (o1 != null && o2 != null && !o1.equals(o2)){
            return true;
        }
        return false;
    }

    private static boolean isOnlyOneNull(Object o1, Object o2) {
        if ((o1 == null && o2 != null) || (o1 != null && o2 == null)){
            return true;
        }
        return false;
    }

    @ScreenShotTaker
    protected static void assertNotEquals(Object o1, Object o2) {
        assertNotEquals("Assertion failed", o1, o2);
    }

    @ScreenShotTaker
    private static void assertNotEquals(String message, Object o1, Object o2) {
        // Fails when o1.equals(o2) or both are null; a null o1 with a non-null o2 passes.
        if ((o1 != null && o1.equals(o2)) || (o1 == null && o2 == null)) {
            throw new RuntimeException(message + ": " + o1 + " is equal to " + o2);
        }
    }

    @ScreenShotTaker
    protected NumberKeyPadOperator numberFieldNamed(String withName) {
        return new NumberKeyPadOperator(textFieldNamed(withName));
    }

    @ScreenShotTaker
    protected void typeAndClickOk(String text, JTextComponentOperator forTextComponent) {
        // Gives the field up to 5 seconds to become enabled, then throws NotEnabled naming the
        // field and the text.
        if (!Waiting.until(isEnabled(forTextComponent), 5, TimeUnit.SECONDS)) {
            throw new NotEnabled("TextComponent named '" + forTextComponent.getName() + "' was not enabled when trying to type '" + text + "'");
        }
        new TextPickerOperator(forTextComponent).type(text);
    }

    @ScreenShotTaker
    protected TextPickerOperator clickForTextPicker(JTextComponentOperator componentOperator) {
        // Uses a shorter 1 second enable wait than typeAndClickOk, and returns the picker without
        // typing into it.
        if (!Waiting.until(isEnabled(componentOperator), 1, TimeUnit.SECONDS)) {
            throw new NotEnabled("TextComponent named '" + componentOperator.getName() + "' was not enabled when trying to open text picker");
        }
        return new TextPickerOperator(componentOperator);
    }

    @ScreenShotTaker
    protected AbstractButtonOperator button3dNamed(String canvasName, String withName) {
        J3DButtonOperator button3d = new J3DButtonOperator(polyScopeUI, canvasName, withName);
        // Wraps the 3D button so it can be used like a regular button operator
        return new AbstractButtonOperator(new JButton()) {
            @Override
            public void push() {
                button3d.push();
            }
        };
    }

    /**
     * Operator whose source is the showing component named canvasName, which getRobotCanvas3D
     * casts to RobotCanvas3D, with the located J3DButton held for push.
     */
    public static class J3DButtonOperator extends ComponentOperator {

        private final J3DButton button;

        public J3DButtonOperator(PolyScopeDriver polyScopeUI, String canvasName, String withName) {
            super(polyScopeUI, ComponentDriver.aComponent(canvasName, ComponentDriver.showing()));
            this.button = findJ3DButton(getRobotCanvas3D().getJ3DComponents(), withName);
            Defense.notNull(button, "Could not find J3DButton with name '" + withName + "'");
        }

        /**
         * Depth-first search in iteration order: a J3DButton with the given name is returned at
         * once, a J3DPanel is searched through its children, and null means no match anywhere
         * below components.
         */
        private J3DButton findJ3DButton(Iterable<J3DComponent> components, String withName) {
            for (J3DComponent each : components) {
                if (each instanceof J3DButton && each.getName().equals(withName)) {
                    return (J3DButton) each;
                } else if (each instanceof J3DPanel) {
                    J3DButton button = findJ3DButton(((J3DPanel) each).getChildren(), withName); // recursively descend
                    if (button != null) {
                        return button; // make sure we propagate back as quickly as possible
                    }
                }
            }
            return null;
        }

        @Override
        public boolean isShowing() {
            // The answer depends only on whether the lookup found a button, not on the canvas's
            // own visibility.
            if (button != null) {
                return true;
            } else {
                return false;
            }
        }

        public void push() {
            // All three events target the point 4 pixels inside the button's top-left corner; with
            // bounds at (100, 50) that is (104, 54), used for both the relative and absolute
            // coordinates.
            Rectangle bounds = button.getBounds();
            MouseEvent newPressedEvent = new MouseEvent(getSource(), MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_MASK, bounds.x + 4, bounds.y + 4, bounds.x + 4, bounds.y + 4, 1, false, MouseEvent.BUTTON1);
            MouseEvent newReleaseEvent = new MouseEvent(getSource(), MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), InputEvent.BUTTON1_MASK, bounds.x + 4, bounds.y + 4, bounds.x + 4, bounds.y + 4, 1, false, MouseEvent.BUTTON1);
            MouseEvent newClickEvent = new MouseEvent(getSource(), MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.BUTTON1_MASK, bounds.x + 4, bounds.y + 4, bounds.x + 4, bounds.y + 4, 1, false, MouseEvent.BUTTON1);
            // Pressed, released, then clicked matches the order of a real left click, so listeners
            // that react to any of the three are reached.
            button.dispatchEvent(newPressedEvent);
            button.dispatchEvent(newReleaseEvent);
            button.dispatchEvent(newClickEvent);
        }

        public RobotCanvas3D getRobotCanvas3D() {
            return (RobotCanvas3D) getSource();
        }
    }

    @ScreenShotTaker
    protected void setNumberValue(String fieldName, String value) {
        // A first failure is retried once after a one second pause; an exception from the second
        // attempt propagates to the caller.
        try {
            trySetNumberValue(fieldName, value);
        } catch (Exception e) {
            Waiting.pause(1000, TimeUnit.MILLISECONDS);
            trySetNumberValue(fieldName, value);
        }
    }

    @ScreenShotTaker
    private void trySetNumberValue(String fieldName, String value) {
        JemmyUtils.waitForIdle(1, TimeUnit.SECONDS);
        NumberKeyPadOperator numberPicker = numberFieldNamed(fieldName);
        // Clearing first makes the keypad entry replace the old value rather than append to it.
        numberPicker.clickClear(); // Clear the old value
        numberPicker.punchInKeypad(value);
        // Waits for idle again so the next step sees the value already applied.
        JemmyUtils.waitForIdle(1, TimeUnit.SECONDS);
    }

}
