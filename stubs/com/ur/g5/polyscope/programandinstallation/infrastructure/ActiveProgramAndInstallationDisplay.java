// Stand-in for PolyScope's header display of the active program and installation: the names of its components.
package com.ur.g5.polyscope.programandinstallation.infrastructure;

public class ActiveProgramAndInstallationDisplay {

    public static final String ACTIVE_INSTALLATION_HEADER_LABEL = "activeInstallation.ActiveProgramAndInstallationDisplay";
}
