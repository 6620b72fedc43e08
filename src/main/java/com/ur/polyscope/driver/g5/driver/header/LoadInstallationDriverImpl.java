/*
 * Supplies the load-installation steps for the shared LoadInstallationDriver. press picks the load
 * item from the Open menu and loads without saving if the unsaved-changes dialog shows.
 * chooseInstallation hands back the open-file dialog driver used to pick the file.
 * chooseInstallation does not open anything itself, so press must come first.
 */
package com.ur.polyscope.driver.g5.driver.header;

import com.ur.polyscope.application.driver.filemanager.OpenFileDialogDriver;
import com.ur.polyscope.driver.api.dialog.DialogWithName;
import com.ur.polyscope.driver.api.header.LoadInstallationDriver;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;
import com.ur.view.polyscope.persistence.installation.InstallationFilePersistence;

import javax.inject.Inject;

import org.netbeans.jemmy.operators.JPopupMenuOperator;

public class LoadInstallationDriverImpl extends LoadInstallationDriver
{
    private final PolyScopeDriver polyScopeUI;

    @Inject
    public LoadInstallationDriverImpl(PolyScopeDriver polyScopeUI)
    {
        super(polyScopeUI, InstallationFilePersistence.LOAD_INSTALLATION);
        this.polyScopeUI = polyScopeUI;
    }


    @Override
    public void press()
    {
        JPopupMenuOperator menu = polyScopeUI.getHeaderMenuDriver().selectOpenMenu();
        pushPopupMenuItem(menu, InstallationFilePersistence.LOAD_INSTALLATION);

        if (polyScopeUI.isDialogShown(DialogWithName.UNSAVED_INSTALLATION_CHANGES)) {
            polyScopeUI.inDialog(DialogWithName.UNSAVED_INSTALLATION_CHANGES).pushLoadWithoutSave();
        }
    }


    @Override
    public OpenFileDialogDriver chooseInstallation()
    {
        // Returns the driver without selecting or opening a file; the caller does both.
        return polyScopeUI.getOpenFileDialogDriver();
    }
}
