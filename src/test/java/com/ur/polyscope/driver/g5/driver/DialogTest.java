/*
 * Exercises PolyScopeDriver's dialog handling against the PolyScope test harness.
 * PolyScope.showDialog opens a named dialog that offers only the given button names, and every
 * pushed button is recorded in PolyScope.events() as "dialog/button". Most tests prove which
 * button a driver method pressed by reading the newest event through lastEvent. The driver is a
 * static field built once from a G5DriverModule, so all tests share one PolyScope and one growing
 * event log.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.polyscope.driver.api.dialog.DialogWithName;
import com.ur.polyscope.driver.g5.driver.dialog.ConfirmSafetyConfigurationDialogDriver;

import gui.polyscope.PolyScope;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

import static com.ur.polyscope.driver.api.dialog.DialogWithName.APPLY_SAFETY_CONFIGURATION;
import static com.ur.polyscope.driver.api.dialog.DialogWithName.CONFIRM_SAFETY_CONFIGURATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DialogTest {

    /**
     * Shared by every test in the class, so assertions look only at the newest events and never at
     * the whole log.
     */
    private static final PolyScopeDriver polyScope = PolyScope.start(new G5DriverModule()).get(PolyScopeDriver.class);
    /**
     * CONFIRM and CANCEL are the button names handed to showDialog, and they reappear in the
     * recorded events, for example "confirmSafetyConfiguration/confirm.confirmMessageDialog".
     */
    private static final String CONFIRM = "confirm.confirmMessageDialog";
    private static final String CANCEL = "cancel.confirmMessageDialog";

    @Test
    public void confirmsSafetyChangesThroughTheChecksumDialog() {
        // The checksum dialog opens before the apply dialog. After confirmSafetyChanges, the
        // checksum dialog's arrow key must be the last button pushed, and the apply dialog must be
        // gone.
        PolyScope.showDialog("safetyChecksumMayChange", "rightArrowKey.MessageDialogPanel");
        PolyScope.showDialog("applySafetyConfiguration", CONFIRM, CANCEL);
        // isDialogShown accepts both a DialogWithName constant here and a raw dialog name a few
        // lines below.
        assertTrue(polyScope.isDialogShown(APPLY_SAFETY_CONFIGURATION));
        polyScope.confirmSafetyChanges();
        assertEquals("safetyChecksumMayChange/rightArrowKey.MessageDialogPanel", lastEvent());
        assertFalse(polyScope.isDialogShown("applySafetyConfiguration"));
        PolyScope.showDialog("confirmSafetyConfiguration", CONFIRM, CANCEL);
        polyScope.waitForConfirmSafetyConfigurationAndPushConfirm();
        assertEquals("confirmSafetyConfiguration/" + CONFIRM, lastEvent());
    }

    @Test
    public void revertsSafetyChangesAndDeclinesTheConfiguration() {
        // Reverting must answer the apply dialog with its cancel button, and declining the
        // confirmation dialog must also push cancel.
        PolyScope.showDialog("applySafetyConfiguration", CONFIRM, CANCEL);
        polyScope.revertSafetyChanges();
        assertEquals("applySafetyConfiguration/" + CANCEL, lastEvent());
        PolyScope.showDialog("confirmSafetyConfiguration", CONFIRM, CANCEL);
        polyScope.waitForConfirmSafetyConfigurationAndPushDecline();
        assertEquals("confirmSafetyConfiguration/" + CANCEL, lastEvent());
    }

    @Test
    public void eachPushOfAConfirmationDialogPushesItsButton() {
        // Each push method is run against the same dialog, which offers only the button that
        // method is expected to press. Several methods resolve to the same CONFIRM or CANCEL
        // button, so this table records which button name each one uses.
        assertPushes("rightArrowKey.MessageDialogPanel", ConfirmationDialogDriver::pushRightButton);
        assertPushes("notNow.MessageDialogPanel", ConfirmationDialogDriver::pushNotNow);
        assertPushes(CONFIRM, ConfirmationDialogDriver::pushConfirmSafetyConfiguration);
        assertPushes(CONFIRM, ConfirmationDialogDriver::pushAdaptSafetyConfiguration);
        assertPushes(CONFIRM, ConfirmationDialogDriver::pushUpdateProgramAndWaitUntilDialogClosed);
        assertPushes(CONFIRM, ConfirmationDialogDriver::pushLoadInstallation);
        assertPushes(CONFIRM, ConfirmationDialogDriver::pushConfirm);
        assertPushes(CONFIRM, ConfirmationDialogDriver::pushSetInstallation);
        assertPushes(CONFIRM, ConfirmationDialogDriver::pushLoadWithoutSave);
        assertPushes(CANCEL, ConfirmationDialogDriver::pushCancel);
        assertPushes(CANCEL, ConfirmationDialogDriver::pushDeclineSafety);
        assertPushes(CANCEL, ConfirmationDialogDriver::pushResetSafety);
        assertPushes("SafetyModeDialog.DEFAULT_SAFETY_BUTTON", ConfirmationDialogDriver::pushOK);
        assertPushes("SafetyModeDialog.LOG_BUTTON", ConfirmationDialogDriver::pushGoToLog);
        assertPushes("no.saveProgramChangesDialog", ConfirmationDialogDriver::pushDiscardChanges);
        // inDialog also takes a raw dialog name, and pushing confirm must close the dialog.
        PolyScope.showDialog("setInstallationForProgram", CONFIRM);
        polyScope.inDialog("setInstallationForProgram").pushConfirm();
        assertFalse(polyScope.isDialogShown(DialogWithName.SET_INSTALLATION_FOR_PROGRAM));
    }

    @Test
    public void closesPopupAndRuntimeExceptionDialogs() {
        PolyScope.showDialog("runtimeException", "leftArrowKey.MessageDialogPanel");
        polyScope.closeRuntimeExceptionDialog();
        assertEquals("runtimeException/leftArrowKey.MessageDialogPanel", lastEvent());
        PolyScope.showDialog("unsavedInstallationChanges", "rightArrowKey.MessageDialogPanel");
        polyScope.clickOKOnPopupDialog(DialogWithName.UNSAVED_INSTALLATION_CHANGES);
        assertEquals("unsavedInstallationChanges/rightArrowKey.MessageDialogPanel", lastEvent());
    }

    @Test
    public void confirmIfShownAnswersWhetherTheDialogShowed() {
        ConfirmSafetyConfigurationDialogDriver confirmation = new ConfirmSafetyConfigurationDialogDriver();
        // With no dialog open, confirmIfShown must return false and record nothing; the event
        // count is taken before the call and compared after it.
        int events = PolyScope.events().size();
        assertFalse(confirmation.confirmIfShown());
        assertEquals(events, PolyScope.events().size());
        // The dialog offers only a cancel button, yet confirmIfShown must return true once it
        // shows. The cancel push afterwards closes it, because later tests use the same PolyScope.
        PolyScope.showDialog("confirmSafetyConfiguration", CANCEL);
        assertTrue(confirmation.confirmIfShown());
        polyScope.inDialog(CONFIRM_SAFETY_CONFIGURATION).pushCancel();
    }

    /**
     * Opens setInstallationForProgram with just the given button, runs the push through a driver
     * for that dialog, and expects that button as the newest event. Example: assertPushes(CANCEL,
     * pushResetSafety) expects "setInstallationForProgram/cancel.confirmMessageDialog".
     */
    private static void assertPushes(String button, Consumer<ConfirmationDialogDriver> push) {
        PolyScope.showDialog("setInstallationForProgram", button);
        push.accept(polyScope.inDialog(DialogWithName.SET_INSTALLATION_FOR_PROGRAM));
        assertEquals("setInstallationForProgram/" + button, lastEvent());
    }

    /**
     * Per the List.get contract, this throws IndexOutOfBoundsException when no event has been
     * recorded yet, because the index would be -1.
     */
    private static String lastEvent() {
        List<String> events = PolyScope.events();
        return events.get(events.size() - 1);
    }
}
