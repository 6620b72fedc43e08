// Stand-in for PolyScope's panel of 3D components.
package com.ur.polyscope.visualizer.j3dcomponents;

import java.util.Arrays;
import java.util.List;

public class J3DPanel extends J3DComponent {

    private final List<J3DComponent> children;

    public J3DPanel(String name, J3DComponent... children) {
        super(name);
        this.children = Arrays.asList(children);
    }

    public List<J3DComponent> getChildren() {
        return children;
    }
}
