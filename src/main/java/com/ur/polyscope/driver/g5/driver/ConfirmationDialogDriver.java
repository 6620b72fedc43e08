/*
 * Maps named confirmation and safety dialog actions to pushing a button, by component name,
 * through the injected DialogDriver. Several actions share a name: "confirm.confirmMessageDialog"
 * backs confirm, load, set installation, load without save, update program and both safety
 * confirmations, and "cancel.confirmMessageDialog" backs cancel, decline safety and reset safety.
 * The stored PolyScopeDriver is only used to check when the set-installation dialog has closed.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.polyscope.driver.api.dialog.DialogDriver;
import com.ur.polyscope.driver.api.dialog.DialogWithName;
import com.ur.util.Waiting;

import java.util.concurrent.TimeUnit;

public class ConfirmationDialogDriver {

    private PolyScopeDriver polyScopeDriver;
    private DialogDriver dialogDriver;

    /**
     * Package-private, so instances come from code in this package that supplies both drivers.
     */
    ConfirmationDialogDriver(PolyScopeDriver polyScopeDriver, DialogDriver dialogDriver) {
        this.polyScopeDriver = polyScopeDriver;
        this.dialogDriver = dialogDriver;
    }

    public void pushRightButton() {
        dialogDriver.pushButton("rightArrowKey.MessageDialogPanel");
    }

    public void pushNotNow() {
        dialogDriver.pushButton("notNow.MessageDialogPanel");
    }

    public void pushConfirmSafetyConfiguration() {
        dialogDriver.pushButton("confirm.confirmMessageDialog");
    }

    public void pushAdaptSafetyConfiguration() {
        dialogDriver.pushButton("confirm.confirmMessageDialog");
    }

    public void pushUpdateProgramAndWaitUntilDialogClosed() {
        dialogDriver.pushButton("confirm.confirmMessageDialog");
        // Waits up to 10 seconds until the SET_INSTALLATION_FOR_PROGRAM dialog is no longer shown;
        // the boolean result of Waiting.until is not used.
        Waiting.until(new Waiting.ItHappens() {
            @Override
            public boolean itHappened() {
                return !polyScopeDriver.isDialogShown(DialogWithName.SET_INSTALLATION_FOR_PROGRAM);
            }
        }, 10, TimeUnit.SECONDS);
    }

    public void pushLoadInstallation() {
        dialogDriver.pushButton("confirm.confirmMessageDialog");
    }

    public void pushConfirm() {
        dialogDriver.pushButton("confirm.confirmMessageDialog");
    }

    public void pushCancel() {
        dialogDriver.pushButton("cancel.confirmMessageDialog");
    }

    public void pushOK() {
        // Targets a button of the safety mode dialog rather than the confirm message dialog.
        dialogDriver.pushButton("SafetyModeDialog.DEFAULT_SAFETY_BUTTON");
    }

    public void pushGoToLog() {
        dialogDriver.pushButton("SafetyModeDialog.LOG_BUTTON");
    }

    public void pushSetInstallation() {
        dialogDriver.pushButton("confirm.confirmMessageDialog");
    }

    public void pushLoadWithoutSave() {
        dialogDriver.pushButton("confirm.confirmMessageDialog");
    }

    public void pushDeclineSafety() {
        dialogDriver.pushButton("cancel.confirmMessageDialog");

    }

    public void pushDiscardChanges() {
        dialogDriver.pushButton("no.saveProgramChangesDialog");

    }
    public void pushResetSafety() {
        dialogDriver.pushButton("cancel.confirmMessageDialog");

    }

}
