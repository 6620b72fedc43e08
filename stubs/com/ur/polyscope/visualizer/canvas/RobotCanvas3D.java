// Stand-in for PolyScope's 3D view of the robot: a component holding 3D components.
package com.ur.polyscope.visualizer.canvas;

import com.ur.polyscope.visualizer.j3dcomponents.J3DComponent;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;

public class RobotCanvas3D extends JComponent {

    private final List<J3DComponent> components;

    public RobotCanvas3D(J3DComponent... components) {
        this.components = Arrays.asList(components);
    }

    public List<J3DComponent> getJ3DComponents() {
        return components;
    }
}
