// Stand-in for the PolyScope driver API's driver of the settings screen.
package com.ur.polyscope.driver.api.settings;

import com.ur.injection.Builder;
import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;

import javax.inject.Inject;

public class SettingsScreenDriver extends BaseDriver {

    private final Builder builder;

    @Inject
    public SettingsScreenDriver(MainScreen mainScreen, Builder builder) {
        super(mainScreen, "settingsScreen");
        this.builder = builder;
        push(buttonNamed("settingsScreen.HeaderMenu"));
    }

    public <T extends SettingsItemDriver> T select(Class<T> item) {
        T driver = builder.get(item);
        driver.select();
        return driver;
    }

    public void exit() {
        push(buttonNamed("exit.G5SettingsTab"));
    }
}
