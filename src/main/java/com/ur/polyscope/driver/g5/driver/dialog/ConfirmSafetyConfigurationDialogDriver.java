/*
 * Detects the safety-configuration confirmation dialog and, when it appears, pushes its confirm
 * button through a dialog driver from DialogDriverFactory. confirmIfShown calls isShowing first,
 * so each call waits up to two seconds for the dialog before deciding.
 */
package com.ur.polyscope.driver.g5.driver.dialog;

import com.ur.polyscope.driver.api.dialog.Dialog;
import com.ur.polyscope.driver.api.dialog.DialogDriver;
import com.ur.polyscope.driver.api.dialog.DialogDriverFactory;
import com.ur.polyscope.driver.api.dialog.DialogWithName;

import java.util.concurrent.TimeUnit;

import org.netbeans.jemmy.TimeoutExpiredException;

public class ConfirmSafetyConfigurationDialogDriver
{
    private static final Dialog DIALOG = DialogWithName.CONFIRM_SAFETY_CONFIGURATION;
    private static final String CONFIRM_SAFETY_BUTTON = "confirm.confirmMessageDialog";

    /**
     * Returns false when the dialog is not shown within 2 seconds.
     */
    public boolean isShowing()
    {
        return DialogDriverFactory.isDialogShown(DIALOG, 2, TimeUnit.SECONDS);
    }


    public boolean confirmIfShown()
    {
        if (isShowing()) {
            try {
                DialogDriver dialogDriver = DialogDriverFactory.createDriver(DIALOG);
                dialogDriver.pushButton(CONFIRM_SAFETY_BUTTON);
            } catch (TimeoutExpiredException ex) {
                // A timeout while pushing the confirm button is ignored.
            }
            // Returns true whenever the dialog was seen, even if pushing the button timed out, so
            // true does not prove the confirmation was applied.
            return true;
        }
        return false;
    }
}
