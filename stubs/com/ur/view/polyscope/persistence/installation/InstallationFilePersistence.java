// Stand-in for PolyScope's installation file menu: the names of its items.
package com.ur.view.polyscope.persistence.installation;

public class InstallationFilePersistence {

    public static final String NEW_INSTALLATION = "newInstallation.InstallationFilePersistence";
    public static final String LOAD_INSTALLATION = "loadInstallation.InstallationFilePersistence";
}
