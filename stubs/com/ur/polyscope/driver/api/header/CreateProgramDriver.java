// Stand-in for the PolyScope driver API's driver that creates a program from the header.
package com.ur.polyscope.driver.api.header;

import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;

public abstract class CreateProgramDriver extends BaseDriver {

    protected CreateProgramDriver(MainScreen mainScreen, String menuItemName) {
        super(mainScreen, menuItemName);
    }

    public abstract void press();
}
