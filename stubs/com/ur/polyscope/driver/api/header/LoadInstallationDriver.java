// Stand-in for the PolyScope driver API's driver that loads an installation from the header.
package com.ur.polyscope.driver.api.header;

import com.ur.polyscope.application.driver.filemanager.OpenFileDialogDriver;
import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;

public abstract class LoadInstallationDriver extends BaseDriver {

    protected LoadInstallationDriver(MainScreen mainScreen, String menuItemName) {
        super(mainScreen, menuItemName);
    }

    public abstract void press();

    public abstract OpenFileDialogDriver chooseInstallation();
}
