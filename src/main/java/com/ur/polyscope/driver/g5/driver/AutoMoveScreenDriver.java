/*
 * Drives the auto-move screen; construction waits up to three seconds for it to show and fails
 * with a message if it never does.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;
import com.ur.util.Waiting;

import java.util.concurrent.TimeUnit;

public class AutoMoveScreenDriver extends BaseDriver {

    @ScreenShotTaker
    public AutoMoveScreenDriver(PolyScopeDriver polyScopeUI) {
        super(polyScopeUI, "autoMoveScreen");
        Waiting.until(this::isShowing, 3, TimeUnit.SECONDS);
        assertTrue("The AutoMoveScreen was not shown", isShowing());
    }
}
