// Stand-in for the PolyScope driver API's driver that creates an installation from the header.
package com.ur.polyscope.driver.api.header;

import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;

public abstract class CreateInstallationDriver extends BaseDriver {

    protected CreateInstallationDriver(MainScreen mainScreen, String menuItemName) {
        super(mainScreen, menuItemName);
    }

    public abstract void press();

    public abstract void createInstallationToUseLater();
}
