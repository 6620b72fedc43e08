/*
 * Wraps the speed panel's slider by name; construction performs no clicks or checks.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;

public class SpeedPanelDriver extends BaseDriver {

    @ScreenShotTaker
    public SpeedPanelDriver(PolyScopeDriver polyScopeUI) {
        super(polyScopeUI, "speedSlider.SpeedPanel");
    }
}
