/*
 * Wraps the run screen's header menu component by name, without pushing or checking anything on
 * construction.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;

public class ComponentSizeDriver extends BaseDriver {

    @ScreenShotTaker
    public ComponentSizeDriver(PolyScopeDriver polyScopeUI) {
        super(polyScopeUI, "runScreen.HeaderMenu");
    }
}
