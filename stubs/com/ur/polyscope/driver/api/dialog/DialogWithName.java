// Stand-in for the PolyScope driver API's names of PolyScope's dialogs.
package com.ur.polyscope.driver.api.dialog;

public enum DialogWithName implements Dialog {
    APPLY_SAFETY_CONFIGURATION("applySafetyConfiguration"),
    CONFIRM_SAFETY_CONFIGURATION("confirmSafetyConfiguration"),
    SAFETY_CHECKSUM_MAY_CHANGE("safetyChecksumMayChange"),
    SET_INSTALLATION_FOR_PROGRAM("setInstallationForProgram"),
    UNSAVED_INSTALLATION_CHANGES("unsavedInstallationChanges"),
    NEW_INSTALLATION_SAFETY_CONFIGURATION("newInstallationSafetyConfiguration"),
    PROGRAM_HAS_NOT_BEEN_SAVED("programHasNotBeenSaved");

    private final String name;

    DialogWithName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
