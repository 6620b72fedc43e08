// Stand-in for PolyScope's waypoint program node.
package gui.program.position;

public class WaypointNode {
}
