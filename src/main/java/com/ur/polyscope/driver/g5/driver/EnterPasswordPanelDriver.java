/*
 * Drives the password prompt: construction asserts the password field is already showing, and
 * enterPassword types the whole text into it and confirms with OK.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;
import com.ur.swing.text.driver.TextPickerOperator;

public class EnterPasswordPanelDriver extends BaseDriver {

    private static final String PASSWORD_FIELD = "passwordField.EnterPasswordPanel";

    @ScreenShotTaker
    public EnterPasswordPanelDriver(PolyScopeDriver polyScopeUI) {
        super(polyScopeUI, PASSWORD_FIELD);
        assertTrue("The EnterPasswordPanel was not shown", isShowing());
    }

    @ScreenShotTaker
    public void enterPassword(String password) {
        // Looks up the field by the same name passed to the base driver, so both refer to one
        // component.
        TextPickerOperator passwordInput = new TextPickerOperator(textFieldNamed(PASSWORD_FIELD));
        passwordInput.typeFullText(password);
        passwordInput.clickOk();
    }
}
