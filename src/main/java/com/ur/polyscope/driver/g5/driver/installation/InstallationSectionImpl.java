/*
 * Maps each installation section to the name of the tab button that opens it, and to the section
 * name with the same constant name.
 */
package com.ur.polyscope.driver.g5.driver.installation;

import com.ur.polyscope.driver.api.installation.InstallationSection;
import com.ur.polyscope.driver.api.installation.InstallationSectionName;

public enum InstallationSectionImpl implements InstallationSection {
    GENERAL("generalTab.G5InstallationTab"),
    MOTION("generalTab.G5MotionTab"),
    SAFETY("safetyTab.G5InstallationTab"),
    FEATURES("featuresTab.G5InstallationTab"),
    FIELDBUS("fieldbusTab.G5InstallationTab"),
    URCAPS("urCapsTab.G5URCapInstallationHeaderMenuExtension");

    private String buttonName;

    private InstallationSectionImpl(String buttonName) {
        this.buttonName = buttonName;
    }

    @Override
    public String getButtonName() {
        return buttonName;
    }

    @Override
    public InstallationSectionName getSectionName() {
        // valueOf throws IllegalArgumentException when InstallationSectionName has no constant of
        // this name, so a constant added here needs a matching one there.
        return InstallationSectionName.valueOf(name());
    }
}
