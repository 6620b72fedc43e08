// Stand-in for the PolyScope driver API's driver of the initialize-robot screen.
package com.ur.polyscope.driver.api.init;

import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;

import javax.inject.Inject;

public class InitializeScreenDriver extends BaseDriver {

    @Inject
    public InitializeScreenDriver(MainScreen mainScreen) {
        super(mainScreen, "initRobotScreen");
        push(buttonNamed("initRobotScreen.HeaderMenu"));
    }
}
