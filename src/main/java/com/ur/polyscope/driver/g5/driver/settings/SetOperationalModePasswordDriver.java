/*
 * Drives the operational-mode password item of the settings. select opens it from the password
 * tab, and the other methods type, apply or clear the password, finding each component by name.
 */
package com.ur.polyscope.driver.g5.driver.settings;

import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;
import com.ur.polyscope.driver.api.settings.SettingsItemDriver;
import com.ur.polyscope.driver.g5.driver.BaseDriver;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;

import javax.inject.Inject;

public class SetOperationalModePasswordDriver extends BaseDriver implements SettingsItemDriver {

	private static final String CURRENT_PASSWORD = "currentPassword.SetOperationalModePasswordPanel";
	private static final String PASSWORD = "password.SetOperationalModePasswordPanel";
	private static final String APPLY = "apply.SetOperationalModePasswordPanel";
	private static final String CLEAR = "clear.SetOperationalModePasswordPanel";

	@ScreenShotTaker
	@Inject
	public SetOperationalModePasswordDriver(PolyScopeDriver polyScopeUI) {
		super(polyScopeUI, PASSWORD);
	}

	@ScreenShotTaker
	@Override
	public void select() {
		push(buttonNamed("PasswordTab.G5SettingsTab"));
		push(buttonNamed("operationalModePassword.SetupPanel"));
	}

	/**
	 * Reports a password as set when the current-password field is showing.
	 */
	public boolean isPasswordSet() {
		return isShowing(CURRENT_PASSWORD);
	}

	@ScreenShotTaker
	public void setOperationalModePassword(String password) {
		typeAndClickOk(password, textFieldNamed(PASSWORD));
	}

	@ScreenShotTaker
	public void applyOperationalModePassword() {
		push(buttonNamed(APPLY));
	}

	@ScreenShotTaker
	public void clearOperationalModePassword(String password) {
		typeAndClickOk(password, textFieldNamed(CURRENT_PASSWORD));
		push(buttonNamed(CLEAR));
	}
}
