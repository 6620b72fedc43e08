/*
 * Exercises installation files and program creation from PolyScope's header.
 * InstallationPersistenceDriver saves, loads and creates installations,
 * CreateInstallationDriverImpl creates one with a given safety password, and
 * LoadInstallationDriver loads through the open-file dialog. Outcomes are read from
 * getLoadedInstallation and from the newest entry of PolyScope.events(). The PolyScope instance is
 * static and shared, so each test saves under names no other test uses (cell-a to cell-f).
 */
package com.ur.polyscope.driver.g5.driver.header;

import com.ur.polyscope.application.driver.filemanager.OpenFileDialogDriver;
import com.ur.polyscope.driver.api.header.CreateProgramDriver;
import com.ur.polyscope.driver.api.header.LoadInstallationDriver;
import com.ur.polyscope.driver.g5.driver.EnterPasswordPanelDriver;
import com.ur.polyscope.driver.g5.driver.G5DriverModule;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;
import com.ur.polyscope.driver.g5.driver.programnode.WaypointCommandCardDriver;

import gui.commandpanels.WaypointCard;
import gui.polyscope.PolyScope;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HeaderTest
{

    private static final PolyScopeDriver polyScope = PolyScope.start(new G5DriverModule()).get(PolyScopeDriver.class);
    /**
     * A new persistence driver is made for each test instance, but all of them drive the same
     * PolyScope.
     */
    private final InstallationPersistenceDriver installations = new InstallationPersistenceDriver(polyScope);


    @Test
    public void savedInstallationsLoadBack()
    {
        // After each save, the saved installation is the loaded one, so cell-b is loaded after the
        // second save. Both load methods then have to switch to the named file.
        installations.saveInstallation("cell-a");
        installations.saveInstallation("cell-b");
        assertEquals("cell-b", installations.getLoadedInstallation());
        installations.loadInstallation("cell-a");
        assertEquals("cell-a", installations.getLoadedInstallation());
        installations.loadInstallationFromDefault("cell-b");
        assertEquals("cell-b", installations.getLoadedInstallation());
        // The same load again, through the header button and the open-file dialog: select the file
        // by name, then push open.
        LoadInstallationDriver load = polyScope.getBuilder().get(LoadInstallationDriver.class);
        load.press();
        OpenFileDialogDriver files = load.chooseInstallation();
        files.selectFile("cell-a");
        files.openFile();
        assertEquals("cell-a", installations.getLoadedInstallation());
    }


    @Test
    public void newInstallationKeepingSafety()
    {
        installations.saveInstallation("cell-c");
        // The newest event must be confirm on the newInstallationSafetyConfiguration dialog, and
        // the loaded installation must become "default".
        installations.newInstallation();
        assertEquals("default", installations.getLoadedInstallation());
        assertEquals("newInstallationSafetyConfiguration/confirm.confirmMessageDialog", lastEvent());
    }


    @Test
    public void newInstallationResettingSafetyTakesTheSafetyPassword()
    {
        // With a safety password set, creating an installation with that password still needs the
        // confirm-safety dialog answered before "default" is loaded. newInstallationAndResetSafety
        // must reach the same result in one call.
        polyScope.setSafetyPassword("safety");
        installations.saveInstallation("cell-d");
        new CreateInstallationDriverImpl(polyScope, "safety").press();
        polyScope.waitForConfirmSafetyConfigurationAndPushConfirm();
        assertEquals("default", installations.getLoadedInstallation());
        installations.saveInstallation("cell-e");
        installations.newInstallationAndResetSafety("safety");
        assertEquals("default", installations.getLoadedInstallation());
    }


    @Test
    public void aWrongSafetyPasswordLeavesTheInstallation()
    {
        polyScope.setSafetyPassword("safety");
        installations.saveInstallation("cell-f");
        // A wrong password must leave the password panel showing and cell-f loaded. Entering the
        // right one raises the confirmation dialog, and declining it keeps cell-f.
        new CreateInstallationDriverImpl(polyScope, "wrong").createInstallationToUseLater();
        assertTrue(PolyScope.component("passwordField.EnterPasswordPanel").isShowing());
        assertEquals("cell-f", installations.getLoadedInstallation());
        new EnterPasswordPanelDriver(polyScope).enterPassword("safety");
        polyScope.waitForConfirmSafetyConfigurationAndPushDecline();
        assertEquals("cell-f", installations.getLoadedInstallation());
    }


    @Test
    public void newProgramDiscardsUnsavedChanges()
    {
        // Setting a waypoint leaves unsaved program changes, so creating a program must answer the
        // save prompt with "no". The new program's Move here button must then be disabled.
        polyScope.selectProgramScreen();
        new WaypointCommandCardDriver(polyScope).setWaypoint();
        polyScope.getBuilder().get(CreateProgramDriver.class).press();
        assertEquals("programHasNotBeenSaved/no.saveProgramChangesDialog", lastEvent());
        assertFalse(PolyScope.component(WaypointCard.MOVE_ROBOT_HERE).isEnabled());
    }


    private static String lastEvent()
    {
        List<String> events = PolyScope.events();
        return events.get(events.size() - 1);
    }
}
