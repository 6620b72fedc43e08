/*
 * Navigates to the installation screen and sets the safe-home position directly in the
 * installation model. Construction passes the general tab name up to the shared installation
 * driver, together with the injected items and sections. select() works through the header menu
 * button, while setCustomHome skips the screens and writes to the installation component found
 * through the lookup service facade.
 */
package com.ur.polyscope.driver.g5.driver.installation;

import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.driver.api.MainScreen;
import com.ur.polyscope.driver.api.installation.InstallationItemDriver;
import com.ur.polyscope.driver.api.installation.InstallationScreenDriver;
import com.ur.polyscope.driver.api.installation.InstallationSection;
import com.ur.view.polyscope.persistence.installation.safehome.SafeHomeSettings;

import gui.installation.RobotInstallationLookupService;
import gui.installation.services.LookupServiceFacade;

import java.util.Set;

import javax.inject.Inject;

import org.netbeans.jemmy.operators.AbstractButtonOperator;

public class InstallationScreenDriverImpl extends InstallationScreenDriver {

    @Inject
    protected InstallationScreenDriverImpl(MainScreen mainScreen, Set<InstallationItemDriver> installationItems, Set<InstallationSection> sections) {
        super(mainScreen, installationItems, sections, "generalTab.G5InstallationTab");
    }

    /**
     * Pushes the header button and, if the general tab is still not shown, pushes it once more
     * before giving up. Both failures throw IllegalStateException, so a normal return means the
     * general tab was showing.
     */
    public void select() {
        if (isShowing("installationScreen.HeaderMenu")) {
            AbstractButtonOperator installationButton = buttonNamed("installationScreen.HeaderMenu");
            installationButton.push();

            if (!isShowing("generalTab.G5InstallationTab")) {
                installationButton.push();
                if (!isShowing("generalTab.G5InstallationTab")) {
                    throw new IllegalStateException("Installation General Tab is not shown");
                }
            }
        } else {
            throw new IllegalStateException("Installation Header button is not shown");
        }
    }

    /**
     * Sets the custom Home position of safe home in installation and enables it.
     *
     * @param j0 joint 0 position.
     * @param j1 joint 1 position.
     * @param j2 joint 2 position.
     * @param j3 joint 3 position.
     * @param j4 joint 4 position.
     * @param j5 joint 5 position.
     */
    public void setCustomHome(double j0, double j1, double j2, double j3, double j4, double j5) {
        // Writes straight to the installation model rather than through the UI, so no installation
        // screen needs to be open. The position is set first and only then enabled.
        RobotInstallationLookupService robotInstallationLookupService = LookupServiceFacade.robotInstallationLookupService();
        SafeHomeSettings safeHomeSettings = (SafeHomeSettings) robotInstallationLookupService.getInstallation()
                .getComponent(SafeHomeSettings.class);
        safeHomeSettings.setPosition(new JointPositionVector(j0, j1, j2, j3, j4, j5));
        safeHomeSettings.setEnabled(true);
    }
}
