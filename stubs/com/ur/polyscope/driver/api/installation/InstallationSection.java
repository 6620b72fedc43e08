// Stand-in for the PolyScope driver API's section of the installation screen.
package com.ur.polyscope.driver.api.installation;

public interface InstallationSection {

    String getButtonName();

    InstallationSectionName getSectionName();
}
