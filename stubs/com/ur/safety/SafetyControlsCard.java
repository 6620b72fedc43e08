// Stand-in for PolyScope's safety controls card: the names of its components.
package com.ur.safety;

public class SafetyControlsCard {

    public static final String APPLY_SETTINGS = "apply.SafetyControlsCard";
}
