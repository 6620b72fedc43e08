// Stand-in for PolyScope's joint positions of the robot arm.
package com.ur.monitor.model;

import java.util.Arrays;

public class JointPositionVector {

    private final double[] joints;

    public JointPositionVector(double j0, double j1, double j2, double j3, double j4, double j5) {
        joints = new double[]{j0, j1, j2, j3, j4, j5};
    }

    @Override
    public String toString() {
        return Arrays.toString(joints);
    }
}
