/*
 * Drives the edit-pose screen; construction waits up to three seconds for it to appear and fails
 * with a message if it stays hidden.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;
import com.ur.util.Waiting;

import java.util.concurrent.TimeUnit;

public class EditPoseScreenDriver extends BaseDriver {

    @ScreenShotTaker
    public EditPoseScreenDriver(PolyScopeDriver polyScopeUI) {
        super(polyScopeUI, "editPoseScreen");
        Waiting.until(this::isShowing, 3, TimeUnit.SECONDS);
        assertTrue("The EditPoseScreen was not shown", isShowing());
    }
}
