// Stand-in for PolyScope's settings setup panel: the names of its item buttons.
package com.ur.polyscope.settings;

public class SetupPanel {

    public static final String LANGUAGE_AND_UNITS = "languageAndUnits.SetupPanel";
    public static final String SET_TIME = "setTime.SetupPanel";
    public static final String RUN_SCREEN_SETUP = "runScreenSetup.SetupPanel";
    public static final String SETUP_NETWORK = "setupNetwork.SetupPanel";
    public static final String UPDATE_ROBOT = "updateRobot.SetupPanel";
    public static final String ENABLE_REMOTE_CONTROL = "enableRemoteControl.SetupPanel";
}
