/*
 * Opens the run screen through its header-menu button on construction; @Inject lets Guice build
 * it.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;

import javax.inject.Inject;

public class RunScreenDriver extends BaseDriver {

    @ScreenShotTaker
    @Inject
    public RunScreenDriver(PolyScopeDriver polyScopeUI) {
        super(polyScopeUI, "runScreen");
        push(buttonNamed("runScreen.HeaderMenu"));
    }
}
