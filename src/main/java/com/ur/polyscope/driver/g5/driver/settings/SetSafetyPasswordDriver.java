/*
 * Drives the safety password item of the settings. select opens it from the password tab,
 * setSafetyPassword types the new password, and applySafetyPassword pushes apply as a separate
 * step.
 */
package com.ur.polyscope.driver.g5.driver.settings;

import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;
import com.ur.polyscope.driver.api.settings.SettingsItemDriver;
import com.ur.polyscope.driver.g5.driver.BaseDriver;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;

import javax.inject.Inject;

public class SetSafetyPasswordDriver extends BaseDriver implements SettingsItemDriver {

	private static final String CURRENT_PASSWORD = "currentPassword.SetSafetyPasswordPanel";
	private static final String PASSWORD = "password.SetSafetyPasswordPanel";
	private static final String APPLY = "apply.SetSafetyPasswordPanel";

	@ScreenShotTaker
	@Inject
	public SetSafetyPasswordDriver(PolyScopeDriver polyScopeUI) {
		// Hands the new-password field name to the base driver, so that field is the component
		// this driver is built around.
		super(polyScopeUI, PASSWORD);
	}

	@ScreenShotTaker
	@Override
	public void select() {
		push(buttonNamed("PasswordTab.G5SettingsTab"));
		push(buttonNamed("safetyPassword.SetupPanel"));
	}

	/**
	 * Treats a showing current-password field as the sign that a safety password already exists.
	 */
	public boolean isPasswordSet() {
		return isShowing(CURRENT_PASSWORD);
	}

	@ScreenShotTaker
	public void setSafetyPassword(String password) {
		typeAndClickOk(password, textFieldNamed(PASSWORD));
	}

	@ScreenShotTaker
	public void applySafetyPassword() {
		push(buttonNamed(APPLY));
	}
}
