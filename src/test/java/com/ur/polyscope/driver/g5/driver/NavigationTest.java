/*
 * Checks that PolyScopeDriver's screen selections bring up each screen's named Swing component,
 * that a disabled header toggle blocks navigation to its screen only, and that the expert screen
 * can be entered with a login. Most screens are verified through
 * PolyScope.component(name).isShowing() rather than through the driver. The move screen and the
 * run screen are the exceptions, checked through the driver's own answers.
 */
package com.ur.polyscope.driver.g5.driver;

import gui.polyscope.PolyScope;

import java.awt.Component;

import javax.swing.JLabel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NavigationTest {

    private static final PolyScopeDriver polyScope = PolyScope.start(new G5DriverModule()).get(PolyScopeDriver.class);

    @Test
    public void eachSelectionShowsItsScreen() {
        polyScope.selectProgramScreen();
        assertShowing("programScreen");
        polyScope.selectIOScreen();
        assertShowing("ioScreen");
        polyScope.selectLogScreen();
        assertShowing("logScreen");
        polyScope.selectInitializeRobotScreen();
        assertShowing("initRobotScreen");
        polyScope.gotoMoveScreen(true);
        // The move screen is checked through its driver, which was created with navigate true.
        assertTrue(polyScope.getMoveScreenDriver().isShowing());
        polyScope.selectExpertScreen(false);
        assertShowing("expertScreen");
        // isShowingRunScreen must be false while the expert screen is up and true after
        // selectRunScreen, so the order of these steps matters.
        assertFalse(polyScope.isShowingRunScreen());
        polyScope.selectRunScreen();
        assertShowing("runScreen");
        assertTrue(polyScope.isShowingRunScreen());
        // These getters carry no assertion; they only have to return without throwing.
        polyScope.getComponentSizeDriver();
        polyScope.getSpeedPanelDriver();
        polyScope.getHeaderMenuDriver();
        polyScope.getOpenFileDialogDriver();
    }

    @Test
    public void aDisabledHeaderToggleCannotBeNavigatedTo() {
        // The IO toggle is disabled inside try/finally, so the shared PolyScope gets it back
        // enabled even when an assertion fails. Every other header target must stay reachable.
        Component io = PolyScope.component("ioScreen.HeaderMenu");
        io.setEnabled(false);
        try {
            assertFalse(polyScope.canNavigateToIOScreen());
            assertTrue(polyScope.canNavigateToRunScreenScreen() && polyScope.canNavigateToInitializeRobotScreen()
                    && polyScope.canNavigateToSettingsScreen() && polyScope.canNavigateToEditProgramScreen()
                    && polyScope.canNavigateToInstallationScreen() && polyScope.canNavigateToMoveTabScreen()
                    && polyScope.canNavigateToLogScreenScreen());
        } finally {
            io.setEnabled(true);
        }
    }

    @Test
    public void logsInToTheExpertScreenAsUroot() {
        // With true, the expert screen's loggedIn label must read "uroot". The earlier call with
        // false only checks that the screen shows.
        polyScope.selectExpertScreen(true);
        assertShowing("expertScreen");
        assertEquals("uroot", ((JLabel) PolyScope.component("loggedIn.ExpertScreen")).getText());
    }

    private static void assertShowing(String screen) {
        assertTrue(screen + " is not showing", PolyScope.component(screen).isShowing());
    }
}
