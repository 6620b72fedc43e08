// Stand-in for PolyScope's lookup of the robot's installation.
package gui.installation;

public class RobotInstallationLookupService {

    private final Installation installation = new Installation();

    public Installation getInstallation() {
        return installation;
    }
}
