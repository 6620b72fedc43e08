// Stand-in for PolyScope's driver of the log screen.
package com.ur.polyscope.application.driver.logging;

import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;

import javax.inject.Inject;

public class LogTabDriver extends BaseDriver {

    @Inject
    public LogTabDriver(MainScreen mainScreen) {
        super(mainScreen, "logScreen");
        push(buttonNamed("logScreen.HeaderMenu"));
    }
}
