/*
 * Opens the program screen by pushing its header-menu button on construction; @Inject lets Guice
 * build it from the PolyScopeDriver.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;

import javax.inject.Inject;

public class ProgramScreenDriver extends BaseDriver {

    @ScreenShotTaker
    @Inject
    public ProgramScreenDriver(PolyScopeDriver polyScopeUI) {
        super(polyScopeUI, "programScreen");
        push(buttonNamed("programScreen.HeaderMenu"));
    }
}
