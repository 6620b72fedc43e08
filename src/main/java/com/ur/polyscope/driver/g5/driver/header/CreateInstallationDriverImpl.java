/*
 * Drives the header menu to create a new installation, then answers the dialogs that may follow.
 * createInstallation runs the shared steps: it picks the new-installation item, loads without
 * saving and resets safety if those dialogs show, then types the stored safety password. After
 * that, press confirms the set-installation-for-program dialog, while createInstallationToUseLater
 * cancels it instead.
 */
package com.ur.polyscope.driver.g5.driver.header;

import com.ur.polyscope.driver.api.dialog.DialogWithName;
import com.ur.polyscope.driver.api.header.CreateInstallationDriver;
import com.ur.polyscope.driver.g5.driver.EnterPasswordPanelDriver;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;
import com.ur.view.polyscope.persistence.installation.InstallationFilePersistence;

import javax.inject.Inject;

import org.netbeans.jemmy.operators.JPopupMenuOperator;

public class CreateInstallationDriverImpl extends CreateInstallationDriver
{

    private final PolyScopeDriver polyScopeUI;

    /**
     * Password typed into the password panel after every creation; it is set once, through the
     * constructor.
     */
    private String safetyPassword;


    @Inject
    public CreateInstallationDriverImpl(PolyScopeDriver polyScopeUI, String safetyPassword)
    {
        // The superclass gets the same PolyScope driver and the new-installation menu key that
        // createInstallation pushes.
        super(polyScopeUI, InstallationFilePersistence.NEW_INSTALLATION);
        this.polyScopeUI = polyScopeUI;
        this.safetyPassword = safetyPassword;
    }


    @Override
    public void press()
    {
        createInstallation();

        if (polyScopeUI.isDialogShown(DialogWithName.SET_INSTALLATION_FOR_PROGRAM)) {
            polyScopeUI.inDialog(DialogWithName.SET_INSTALLATION_FOR_PROGRAM).pushConfirm();
        }
    }


    private void createInstallation()
    {
        JPopupMenuOperator menu = polyScopeUI.getHeaderMenuDriver().selectNewMenu();

        pushPopupMenuItem(menu, InstallationFilePersistence.NEW_INSTALLATION);
        // Each dialog is handled only if it is shown, so the same sequence runs whether or not
        // either dialog appears.
        if (polyScopeUI.isDialogShown(DialogWithName.UNSAVED_INSTALLATION_CHANGES)) {
            polyScopeUI.inDialog(DialogWithName.UNSAVED_INSTALLATION_CHANGES).pushLoadWithoutSave();
        }
        if (polyScopeUI.isDialogShown(DialogWithName.NEW_INSTALLATION_SAFETY_CONFIGURATION)) {
            polyScopeUI.inDialog(DialogWithName.NEW_INSTALLATION_SAFETY_CONFIGURATION).pushResetSafety();
        }

        EnterPasswordPanelDriver enterPasswordPanelDriver = new EnterPasswordPanelDriver(polyScopeUI);
        // The password panel is driven without any check, so it must be present at this point in
        // every creation.
        enterPasswordPanelDriver.enterPassword(safetyPassword);
    }


    @Override
    public void createInstallationToUseLater()
    {
        createInstallation();

        if (polyScopeUI.isDialogShown(DialogWithName.SET_INSTALLATION_FOR_PROGRAM)) {
            polyScopeUI.inDialog(DialogWithName.SET_INSTALLATION_FOR_PROGRAM).pushCancel();
        }
    }

}
