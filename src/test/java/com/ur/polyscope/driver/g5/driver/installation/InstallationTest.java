/*
 * Drives the installation screen through InstallationScreenDriver. It checks each section's page,
 * the custom safe home, the safety password lock and the three-point plane wizard, then the motion
 * and Modbus pages. Each test starts with the installation screen selected. Results are read from
 * Swing components by name, from the installation model through LookupServiceFacade, or from the
 * event log.
 */
package com.ur.polyscope.driver.g5.driver.installation;

import com.ur.polyscope.driver.api.installation.InstallationScreenDriver;
import com.ur.polyscope.driver.api.installation.InstallationSectionName;
import com.ur.polyscope.driver.g5.driver.G5DriverModule;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;
import com.ur.view.polyscope.persistence.installation.safehome.SafeHomeSettings;

import gui.installation.services.LookupServiceFacade;
import gui.polyscope.PolyScope;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InstallationTest {

    private static final PolyScopeDriver polyScope = PolyScope.start(new G5DriverModule()).get(PolyScopeDriver.class);
    /**
     * Resolved from the driver's builder for each test instance. setCustomHome is called through a
     * cast to InstallationScreenDriverImpl.
     */
    private final InstallationScreenDriver installation = polyScope.getBuilder().get(InstallationScreenDriver.class);

    @Before
    public void selectInstallationScreen() {
        polyScope.selectInstallationScreen();
    }

    @Test
    public void eachSectionShowsItsPage() {
        // The general tab's page must show before any section is chosen.
        assertShowing("generalTab.G5InstallationTab.page");
        // Each InstallationSectionImpl is selected by its section name. Its page component is
        // named with its button name plus ".page".
        for (InstallationSectionImpl section : InstallationSectionImpl.values()) {
            installation.select(section.getSectionName());
            assertShowing(section.getButtonName() + ".page");
        }
    }

    @Test
    public void setsAndEnablesTheCustomSafeHome() {
        ((InstallationScreenDriverImpl) installation).setCustomHome(0, -1.5, 1.5, 0, 1.5, 0);
        // The model must be enabled and hold the six values in the order given, printed as
        // doubles, for example 0 as 0.0.
        SafeHomeSettings safeHome = (SafeHomeSettings) LookupServiceFacade.robotInstallationLookupService()
                .getInstallation().getComponent(SafeHomeSettings.class);
        assertTrue(safeHome.isEnabled());
        assertEquals("[0.0, -1.5, 1.5, 0.0, 1.5, 0.0]", safeHome.getPosition().toString());
    }

    @Test
    public void theSafetyPasswordUnlocksSafetyAndLockLocksIt() {
        // A wrong password keeps safety locked and Apply disabled, and the right one unlocks it
        // and enables Apply. The test ends with lock, so the shared PolyScope is left locked.
        polyScope.setSafetyPassword("safety");
        installation.select(InstallationSectionName.SAFETY);
        SafetyPasswordDriver safety = new SafetyPasswordDriver(polyScope);
        safety.enterPassword("wrong");
        assertTrue(safety.isSafetyLocked());
        assertFalse(safety.isApplyEnabled());
        safety.enterPassword("safety");
        assertTrue(safety.isSafetyUnlocked());
        assertTrue(safety.isApplyEnabled());
        safety.lock();
        assertTrue(safety.isSafetyLocked());
        safety.unlock();
        assertTrue(safety.isSafetyUnlocked());
        safety.lock();
    }

    @Test
    public void teachesAPlaneThroughThreePoints() {
        installation.select(InstallationSectionName.FEATURES);
        PlaneTeachDriver plane = new PlaneTeachDriver(polyScope);
        // Next and Finish stay disabled until the current point is set. It takes three setPosition
        // rounds, with next after the first two, before Finish enables.
        assertTrue(plane.isNextButtonDisabled());
        plane.setPosition();
        plane.next();
        assertTrue(plane.isPreviousButtonEnabled());
        assertTrue(plane.isNextButtonDisabled());
        plane.setPosition();
        plane.next();
        assertTrue(plane.isFinishButtonDisabled());
        plane.setPosition();
        assertTrue(plane.isFinishButtonEnabled());
        plane.finish();
        List<String> events = PolyScope.events();
        assertEquals("poseWizard/finish", events.get(events.size() - 1));
        // A fresh wizard is cancelled. The dialog must be gone, and PolyScope.events() must still
        // equal the list taken after finish.
        new PlaneTeachDriver(polyScope).cancel();
        assertFalse(polyScope.isDialogShown("poseWizard"));
        assertEquals(events, PolyScope.events());
    }

    @Test
    public void showsMotionAndModbus() {
        // Constructing MotionScreenDriver alone is expected to bring up the smooth-transition
        // panel.
        new MotionScreenDriver(polyScope);
        assertShowing("showSmoothTransitionAction.G5SmoothTransitionPanel");
        new FieldbusScreenDriver(polyScope).selectModbusSettings();
        assertShowing("modbusClient.ModbusSetupTab");
    }

    private static void assertShowing(String name) {
        assertTrue(name + " is not showing", PolyScope.component(name).isShowing());
    }
}
