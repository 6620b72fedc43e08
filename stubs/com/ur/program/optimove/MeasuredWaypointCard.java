// Stand-in for PolyScope's measured waypoint card: the names of its components.
package com.ur.program.optimove;

public class MeasuredWaypointCard {

    public static final String BLEND_RADIUS = "blendRadius.MeasuredWaypointCard";
}
