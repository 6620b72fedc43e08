// Stand-in for PolyScope's safety password panel: the names of its components.
package com.ur.safety.security;

public class SafetyPasswordPanel {

    public static final String PASSWORD_FIELD = "passwordField.SafetyPasswordPanel";
    public static final String UNLOCK = "unlock.SafetyPasswordPanel";
    public static final String LOCK = "lock.SafetyPasswordPanel";
}
