/*
 * Opens the expert screen through its header-menu button. The two-argument constructor chains to
 * the first, so the screen is open before it types a user name and confirms it.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;

public class ExpertScreenDriver extends BaseDriver {

    @ScreenShotTaker
    public ExpertScreenDriver(PolyScopeDriver polyScopeUI) {
        super(polyScopeUI, "expertScreen");
        push(buttonNamed("expertScreen.HeaderMenu"));
    }

    @ScreenShotTaker
    public ExpertScreenDriver(PolyScopeDriver polyScopeUI, String user) {
        this(polyScopeUI);
        typeAndClickOk(user, textFieldNamed("user.ExpertScreen"));
    }
}
