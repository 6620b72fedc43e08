// Stand-in for PolyScope's waypoint command card: the names of its components.
package gui.commandpanels;

public class WaypointCard {

    public static final String SELECT_WAYPOINT_TYPE = "waypointType.WaypointCard";
    public static final String SET_WAYPOINT = "setWaypoint.WaypointCard";
    public static final String EDIT_POSE = "editPose.WaypointCard";
    public static final String SPEED_FIELD = "speed.WaypointCard";
    public static final String ACCELERATION_FIELD = "acceleration.WaypointCard";
    public static final String MOVE_ROBOT_HERE = "moveRobotHere.WaypointCard";
}
