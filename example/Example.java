/*
 * Starts PolyScope with the G5 bindings and sets the safety password. It then saves an
 * installation under the name in the first argument, clears it with a new one, loads the saved one
 * back and prints it.
 */
import com.ur.polyscope.driver.g5.driver.G5DriverModule;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;
import com.ur.polyscope.driver.g5.driver.header.InstallationPersistenceDriver;

import gui.polyscope.PolyScope;

public class Example {

    public static void main(String[] args) {
        PolyScopeDriver polyScope = PolyScope.start(new G5DriverModule()).get(PolyScopeDriver.class);
        polyScope.setSafetyPassword("safety");
        InstallationPersistenceDriver installations = new InstallationPersistenceDriver(polyScope);
        // At least one argument is required; with none, args[0] throws.
        installations.saveInstallation(args[0]);
        installations.newInstallation();
        installations.loadInstallation(args[0]);
        System.out.println(installations.getLoadedInstallation());
        System.exit(0);
    }
}
