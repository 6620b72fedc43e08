// Stand-in for PolyScope's OptiMove parameters panel: the names of its components.
package com.ur.program.optimove;

public class OptiMoveParametersPanel {

    public static final String OPTIMOVE_SLIDER = "slider.OptiMoveParametersPanel";
    public static final String OPTIMOVE_SPEED = "speed.OptiMoveParametersPanel";
    public static final String OPTIMOVE_ACCELERATION = "acceleration.OptiMoveParametersPanel";
}
