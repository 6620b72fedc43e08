/*
 * Opens the installation's motion tab: the constructor pushes the tab button, waits up to three
 * seconds, then asserts the screen is showing, so construction fails when the tab never opens.
 */
package com.ur.polyscope.driver.g5.driver.installation;

import com.ur.polyscope.driver.g5.driver.BaseDriver;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;
import com.ur.util.Waiting;

import java.util.concurrent.TimeUnit;

public class MotionScreenDriver extends BaseDriver {

    public MotionScreenDriver(PolyScopeDriver polyScopeUI) {
        super(polyScopeUI, "showSmoothTransitionAction.G5SmoothTransitionPanel");
        showScreen();
        assertTrue("MotionScreen is not showing", isShowing());
    }

    private void showScreen() {
        push(buttonNamed("generalTab.G5MotionTab"));
        Waiting.until(this::isShowing, 3, TimeUnit.SECONDS);
    }
}
