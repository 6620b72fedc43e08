/*
 * Extends the save-as driver with save, load, new and query actions on installations through the
 * header menus. Each action picks a menu item, then answers the dialogs that may follow.
 * pushSetInstallation pushes the set-installation-for-program dialog's button only when that
 * dialog is shown, so the actions can call it at several points whether or not the dialog is up.
 * Safety changes are confirmed through the PolyScope driver. getLoadedInstallation reads the
 * active installation name from the header label.
 */
package com.ur.polyscope.driver.g5.driver.header;

import com.ur.g5.polyscope.programandinstallation.infrastructure.ActiveProgramAndInstallationDisplay;
import com.ur.polyscope.application.driver.filemanager.OpenFileDialogDriver;
import com.ur.polyscope.driver.api.dialog.DialogWithName;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;
import com.ur.swing.text.driver.TextPickerOperator;
import com.ur.view.polyscope.persistence.installation.InstallationFilePersistence;

import org.netbeans.jemmy.operators.JPopupMenuOperator;

public class InstallationPersistenceDriver extends SaveInstallationAsDriver
{

    private final PolyScopeDriver polyScopeDriver;


    public InstallationPersistenceDriver(PolyScopeDriver polyScopeDriver)
    {
        super(polyScopeDriver);
        this.polyScopeDriver = polyScopeDriver;
    }


    public void saveInstallation(String installationName)
    {
        // Opens the save-as flow with the inherited press, then types the name; the two calls must
        // run in this order.
        super.press();
        super.specifyName(installationName);
    }


    public void loadInstallation(String installationName)
    {
        // Select the load menu item
        JPopupMenuOperator menu = polyScopeDriver.getHeaderMenuDriver().selectOpenMenu();
        pushPopupMenuItem(menu, InstallationFilePersistence.LOAD_INSTALLATION);

        if (polyScopeDriver.isDialogShown(DialogWithName.UNSAVED_INSTALLATION_CHANGES)) {
            polyScopeDriver.inDialog(DialogWithName.UNSAVED_INSTALLATION_CHANGES).pushLoadWithoutSave();
        }

        // Called both before and after the file is chosen, so the set-installation dialog is
        // covered at either point; each call does nothing when the dialog is absent.
        pushSetInstallation();

        // Choose the installation from the dialog
        OpenFileDialogDriver openFileDialogDriver = polyScopeDriver.getOpenFileDialogDriver();
        openFileDialogDriver.selectFile(installationName);
        openFileDialogDriver.openFile();

        pushSetInstallation();

        polyScopeDriver.confirmSafetyChanges();
    }


    /**
     * Unlike loadInstallation, this skips the unsaved-changes check and the first set-installation
     * step, and it confirms safety changes before the set-installation dialog, not after.
     */
    public void loadInstallationFromDefault(String installationName)
    {
        // Select the load menu item
        JPopupMenuOperator menu = polyScopeDriver.getHeaderMenuDriver().selectOpenMenu();
        pushPopupMenuItem(menu, InstallationFilePersistence.LOAD_INSTALLATION);

        // Choose the installation from the dialog
        OpenFileDialogDriver openFileDialogDriver = polyScopeDriver.getOpenFileDialogDriver();
        openFileDialogDriver.selectFile(installationName);
        openFileDialogDriver.openFile();

        polyScopeDriver.confirmSafetyChanges();

        pushSetInstallation();
    }


    /**
     * Confirms the new-installation safety dialog if shown, then handles the set-installation
     * dialog both before and after the safety confirmation and the unsaved-changes check.
     */
    public void newInstallation()
    {
        JPopupMenuOperator menu = polyScopeDriver.getHeaderMenuDriver().selectNewMenu();
        pushPopupMenuItem(menu, InstallationFilePersistence.NEW_INSTALLATION);
        if (polyScopeDriver.isDialogShown(DialogWithName.NEW_INSTALLATION_SAFETY_CONFIGURATION)) {
            polyScopeDriver.inDialog(DialogWithName.NEW_INSTALLATION_SAFETY_CONFIGURATION).pushConfirm();
        }

        pushSetInstallation();

        polyScopeDriver.confirmSafetyChanges();

        if (polyScopeDriver.isDialogShown(DialogWithName.UNSAVED_INSTALLATION_CHANGES)) {
            polyScopeDriver.inDialog(DialogWithName.UNSAVED_INSTALLATION_CHANGES).pushLoadWithoutSave();
        }

        pushSetInstallation();
    }


    /**
     * Cancels the new-installation safety dialog, types the password into the field named
     * passwordField.EnterPasswordPanel, and confirms safety twice. When that first dialog does not
     * show, nothing happens after the menu choice.
     */
    public void newInstallationAndResetSafety(String safetyPassword)
    {
        JPopupMenuOperator menu = polyScopeDriver.getHeaderMenuDriver().selectNewMenu();
        pushPopupMenuItem(menu, InstallationFilePersistence.NEW_INSTALLATION);
        if (polyScopeDriver.isDialogShown(DialogWithName.NEW_INSTALLATION_SAFETY_CONFIGURATION)) {
            polyScopeDriver.inDialog(DialogWithName.NEW_INSTALLATION_SAFETY_CONFIGURATION).pushCancel();

            TextPickerOperator safetyPasswordInput = new TextPickerOperator(
                    textFieldNamed("passwordField.EnterPasswordPanel"));
            safetyPasswordInput.typeFullText(safetyPassword);

            safetyPasswordInput.clickOk();

            pushSetInstallation();

            polyScopeUI.confirmSafetyChanges();
            // Unlike the other dialog pushes here, this one is not preceded by an isDialogShown
            // check.
            polyScopeUI.inDialog(DialogWithName.CONFIRM_SAFETY_CONFIGURATION).pushConfirmSafetyConfiguration();
        }
    }


    private void pushSetInstallation()
    {
        if (polyScopeDriver.isDialogShown(DialogWithName.SET_INSTALLATION_FOR_PROGRAM)) {
            polyScopeDriver.inDialog(DialogWithName.SET_INSTALLATION_FOR_PROGRAM).pushSetInstallation();
        }
    }


    public String getLoadedInstallation()
    {
        // Returns the current text of the active-installation label in the header.
        return labelNamed(ActiveProgramAndInstallationDisplay.ACTIVE_INSTALLATION_HEADER_LABEL).getText();
    }

}
