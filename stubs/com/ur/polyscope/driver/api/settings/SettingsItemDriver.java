// Stand-in for the PolyScope driver API's driver of an item of the settings screen.
package com.ur.polyscope.driver.api.settings;

public interface SettingsItemDriver {

    void select();
}
