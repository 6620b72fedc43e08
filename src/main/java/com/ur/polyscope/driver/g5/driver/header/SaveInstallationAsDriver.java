/*
 * Saves the installation under a new name. press opens the header save menu and picks the save-as
 * item, then specifyName types the file name into the save dialog and confirms.
 */
package com.ur.polyscope.driver.g5.driver.header;

import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;
import com.ur.polyscope.driver.g5.driver.BaseDriver;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;

import org.netbeans.jemmy.operators.JPopupMenuOperator;

public class SaveInstallationAsDriver extends BaseDriver
{

    @ScreenShotTaker
    public SaveInstallationAsDriver(PolyScopeDriver polyScopeUI)
    {
        super(polyScopeUI, "save.HeaderMenu");
    }


    @ScreenShotTaker
    public void press()
    {
        JPopupMenuOperator menu = polyScopeUI.getHeaderMenuDriver().selectSaveMenu();
        pushPopupMenuItem(menu, "saveInstallationAs.InstallationFilePersistence");
    }


    @ScreenShotTaker
    public void specifyName(String installationName)
    {
        // Expects the save dialog opened by press to be showing.
        typeAndClickOk(installationName, textFieldNamed("fileName.SaveFileDialog"));
    }
}
