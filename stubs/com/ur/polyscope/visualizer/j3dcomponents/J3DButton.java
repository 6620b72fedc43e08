// Stand-in for PolyScope's button drawn in the 3D view: a click runs its action.
package com.ur.polyscope.visualizer.j3dcomponents;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

public class J3DButton extends J3DComponent {

    private final Rectangle bounds;
    private final Runnable action;

    public J3DButton(String name, Rectangle bounds, Runnable action) {
        super(name);
        this.bounds = bounds;
        this.action = action;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public void dispatchEvent(MouseEvent event) {
        if (event.getID() == MouseEvent.MOUSE_CLICKED) {
            action.run();
        }
    }
}
