// Stand-in for the PolyScope driver API's names of the installation screen's sections.
package com.ur.polyscope.driver.api.installation;

public enum InstallationSectionName {
    GENERAL,
    MOTION,
    SAFETY,
    FEATURES,
    FIELDBUS,
    URCAPS
}
