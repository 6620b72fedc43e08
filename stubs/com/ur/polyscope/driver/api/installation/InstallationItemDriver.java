// Stand-in for the PolyScope driver API's driver of an item of the installation screen.
package com.ur.polyscope.driver.api.installation;

public interface InstallationItemDriver {
}
