/*
 * Opens the I/O screen by pushing its header-menu button as soon as the driver is constructed.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;

public class IOScreenDriver extends BaseDriver {

    @ScreenShotTaker
    public IOScreenDriver(PolyScopeDriver polyScopeUI) {
        super(polyScopeUI, "ioScreen");
        push(buttonNamed("ioScreen.HeaderMenu"));
    }
}
