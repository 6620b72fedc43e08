// Stand-in for PolyScope's lookup services.
package gui.installation.services;

import gui.installation.RobotInstallationLookupService;

public class LookupServiceFacade {

    private static final RobotInstallationLookupService ROBOT_INSTALLATION = new RobotInstallationLookupService();

    public static RobotInstallationLookupService robotInstallationLookupService() {
        return ROBOT_INSTALLATION;
    }
}
