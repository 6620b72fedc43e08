// Stand-in for the PolyScope driver API's driver of the installation screen.
package com.ur.polyscope.driver.api.installation;

import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;

import java.util.Set;

public abstract class InstallationScreenDriver extends BaseDriver {

    private final Set<InstallationSection> sections;

    protected InstallationScreenDriver(MainScreen mainScreen, Set<InstallationItemDriver> installationItems,
                                       Set<InstallationSection> sections, String driverShowingComponentName) {
        super(mainScreen, driverShowingComponentName);
        this.sections = sections;
    }

    public abstract void select();

    public void select(InstallationSectionName sectionName) {
        for (InstallationSection section : sections) {
            if (section.getSectionName() == sectionName) {
                push(buttonNamed(section.getButtonName()));
            }
        }
    }
}
