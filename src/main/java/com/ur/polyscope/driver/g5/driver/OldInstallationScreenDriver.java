/*
 * Reaches the installation screen through the component registry and wraps it under the
 * installation screen component's name.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.polyscope.driver.api.ScreenComponentRegistry;
import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;
import com.ur.polyscope.driver.api.installation.InstallationScreenDriver;

public class OldInstallationScreenDriver extends BaseDriver {

    /**
     * Private, so instances only come from createAndNavigate, which selects the screen before
     * constructing.
     */
    @ScreenShotTaker
    private OldInstallationScreenDriver(PolyScopeDriver polyScopeUI) {
        super(polyScopeUI, "installationScreen");
    }

    @ScreenShotTaker
    public static OldInstallationScreenDriver createAndNavigate(PolyScopeDriver polyScopeUI, ScreenComponentRegistry screenComponentRegistry) {
        screenComponentRegistry.selectComponent(InstallationScreenDriver.class).select();
        return new OldInstallationScreenDriver(polyScopeUI);
    }
}
