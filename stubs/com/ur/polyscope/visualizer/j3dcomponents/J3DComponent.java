// Stand-in for PolyScope's component drawn in the 3D view.
package com.ur.polyscope.visualizer.j3dcomponents;

public abstract class J3DComponent {

    private final String name;

    protected J3DComponent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
