/*
 * Drives PolyScope's move screen: the constructor can open it by pushing the header menu's
 * move-screen button, and isShowing is declared public while deferring to the base class check.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;

public class MoveScreenDriver extends BaseDriver {

    @ScreenShotTaker
    public MoveScreenDriver(PolyScopeDriver polyScopeUI, boolean navigate) {
        super(polyScopeUI, "moveScreen");
        // With navigate false nothing is pushed, so the caller must already have opened the move
        // screen.
        if (navigate) {
            push(buttonNamed("moveScreen.HeaderMenu"));
        }
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }
}
