/*
 * Checks the settings screen reached through selectSettingsScreen. It covers each item's page, the
 * before-and-after screenshots a settings step takes, enabling and disabling remote control, and
 * the safety and operational-mode passwords. Pages are found by name: a SetupPanel constant or
 * class name plus ".page". The screenshot test points the screenshot.dir system property at a
 * JUnit temporary folder that the rule creates and deletes for each test.
 */
package com.ur.polyscope.driver.g5.driver.settings;

import com.ur.polyscope.driver.g5.driver.G5DriverModule;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;
import com.ur.polyscope.settings.SetupPanel;

import gui.polyscope.PolyScope;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingsTest {

	private static final PolyScopeDriver polyScope = PolyScope.start(new G5DriverModule()).get(PolyScopeDriver.class);
	/**
	 * The remote-control panel's enable and disable buttons are named "enable." and "disable."
	 * followed by this class name.
	 */
	private static final String REMOTE_CONTROL = "com.ur.polyscope.safety.remotecontrol.ui.SetupRemoteControlPanel";

	@Rule
	public TemporaryFolder screenshots = new TemporaryFolder();

	@Test
	public void eachItemShowsItsPageAndExitGoesBack() {
		// Starting from the program screen lets the final exit be checked: exit must bring
		// programScreen back.
		polyScope.selectProgramScreen();
		OldSettingsScreenDriver settings = polyScope.selectSettingsScreen();
		settings.selectLanguageScreen();
		assertShowing(SetupPanel.LANGUAGE_AND_UNITS + ".page");
		settings.selectSetTimeScreen();
		assertShowing(SetupPanel.SET_TIME + ".page");
		settings.selectSetupRunScreenTab();
		assertShowing(SetupPanel.RUN_SCREEN_SETUP + ".page");
		settings.selectSetupNetworkScreen();
		assertShowing(SetupPanel.SETUP_NETWORK + ".page");
		settings.selectUpdateScreen();
		assertShowing(SetupPanel.UPDATE_ROBOT + ".page");
		settings.selectManageURCapsScreen();
		// This name equals Class.toString() of the URCaps view class, including the "class "
		// prefix.
		assertShowing("class com.ur.urcap.osgi.infrastructure.ManageURCapsView.page");
		settings.exit();
		assertShowing("programScreen");
	}

	@Test
	public void aSettingsStepTakesScreenshotsBeforeAndAfter() {
		OldSettingsScreenDriver settings = polyScope.selectSettingsScreen();
		// screenshot.dir is set only around this one step and cleared in finally, so the property
		// does not leak into later tests.
		System.setProperty("screenshot.dir", screenshots.getRoot().getPath());
		try {
			settings.selectSetTimeScreen();
		} finally {
			System.clearProperty("screenshot.dir");
		}
		// exit runs after the property is cleared, and the assertion below allows only the two
		// files of selectSetTimeScreen.
		settings.exit();
		File[] files = screenshots.getRoot().listFiles();
		// A leading number and dash are stripped before comparing, so
		// "12-selectSetTimeScreen-before.png" becomes "selectSetTimeScreen-before.png". Sorting
		// puts "after" ahead of "before".
		String[] names = Arrays.stream(files).map(file -> file.getName().replaceFirst("^[0-9]+-", "")).sorted().toArray(String[]::new);
		assertArrayEquals(new String[]{"selectSetTimeScreen-after.png", "selectSetTimeScreen-before.png"}, names);
		// listFiles gives no order, so files[0] may be either screenshot. Either one must be
		// non-empty.
		assertTrue(files[0].length() > 0);
	}

	@Test
	public void enablesThenDisablesRemoteControl() {
		OldSettingsScreenDriver settings = polyScope.selectSettingsScreen();
		EnableRemoteControlDriver remoteControl = settings.select(EnableRemoteControlDriver.class);
		// The enable and disable buttons must swap their enabled states on each call.
		remoteControl.enableRemoteControl();
		assertFalse(PolyScope.component("enable." + REMOTE_CONTROL).isEnabled());
		assertTrue(PolyScope.component("disable." + REMOTE_CONTROL).isEnabled());
		remoteControl.disableRemoteControl();
		assertTrue(PolyScope.component("enable." + REMOTE_CONTROL).isEnabled());
		assertFalse(PolyScope.component("disable." + REMOTE_CONTROL).isEnabled());
		settings.exit();
	}

	@Test
	public void aSetSafetyPasswordIsKept() {
		polyScope.setSafetyPassword("safety");
		// The first call must record exactly one apply event on SetSafetyPasswordPanel. A second
		// call with another password must add none, so the password first set is kept.
		long applied = PolyScope.events().stream().filter("SetSafetyPasswordPanel/apply"::equals).count();
		assertEquals(1, applied);
		polyScope.setSafetyPassword("another");
		assertEquals(applied, PolyScope.events().stream().filter("SetSafetyPasswordPanel/apply"::equals).count());
	}

	@Test
	public void clearsTheOperationalModePasswordOnlyWithTheRightOne() {
		// A wrong password must leave the current-password field visible. Only "operator" clears
		// it, after which the field is hidden.
		polyScope.setOperationalModePassword("operator");
		assertTrue(PolyScope.component("currentPassword.SetOperationalModePasswordPanel").isVisible());
		polyScope.clearOperationalModePassword("wrong");
		assertTrue(PolyScope.component("currentPassword.SetOperationalModePasswordPanel").isVisible());
		polyScope.clearOperationalModePassword("operator");
		assertFalse(PolyScope.component("currentPassword.SetOperationalModePasswordPanel").isVisible());
	}

	private static void assertShowing(String name) {
		assertTrue(name + " is not showing", PolyScope.component(name).isShowing());
	}
}
