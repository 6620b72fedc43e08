/*
 * Enters the safety password and locks or unlocks safety settings through the password panel. The
 * constructor asserts the panel is showing. Locked or unlocked state is read from whether the Lock
 * button is enabled.
 */
package com.ur.polyscope.driver.g5.driver.installation;

import com.ur.polyscope.driver.g5.driver.BaseDriver;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;
import com.ur.safety.SafetyControlsCard;
import com.ur.safety.security.SafetyPasswordPanel;
import com.ur.swing.JemmyUtils;
import com.ur.util.Waiting;

import java.util.concurrent.TimeUnit;

import org.netbeans.jemmy.operators.JTextFieldOperator;

public class SafetyPasswordDriver extends BaseDriver {
    public SafetyPasswordDriver(PolyScopeDriver polyScopeUI) {
        super(polyScopeUI, SafetyPasswordPanel.PASSWORD_FIELD);
        assertTrue("SafetyPasswordPanel is not showing", isShowing());
    }

    public void enterPassword(String safetyPassword) {
        JTextFieldOperator safetyPasswordField = textFieldNamed(SafetyPasswordPanel.PASSWORD_FIELD);
        typeAndClickOk(safetyPassword, safetyPasswordField);
        // Waits up to three seconds for the Lock button to become enabled, the sign of unlocked
        // safety, then for the UI to go idle. The wait's result is ignored.
        Waiting.until(this::isSafetyUnlocked, 3, TimeUnit.SECONDS);
        JemmyUtils.waitForIdle(3, TimeUnit.SECONDS);
    }

    public void unlock() {
        push(buttonNamed(SafetyPasswordPanel.UNLOCK));
    }

    public void lock() {
        push(buttonNamed(SafetyPasswordPanel.LOCK));
    }

    public boolean isSafetyUnlocked() {
        return Waiting.until(isEnabled(buttonNamed(SafetyPasswordPanel.LOCK)), 1, TimeUnit.SECONDS);
    }

    public boolean isSafetyLocked() {
        return Waiting.until(isDisabled(buttonNamed(SafetyPasswordPanel.LOCK)), 1, TimeUnit.SECONDS);
    }

    public boolean isApplyEnabled() {
        // Reads the Apply button's state once, without the polling the other queries use.
        return buttonNamed(SafetyControlsCard.APPLY_SETTINGS).isEnabled();
    }
}
