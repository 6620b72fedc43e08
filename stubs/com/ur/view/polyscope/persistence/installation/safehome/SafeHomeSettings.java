// Stand-in for PolyScope's safe home settings of the installation.
package com.ur.view.polyscope.persistence.installation.safehome;

import com.ur.monitor.model.JointPositionVector;

public class SafeHomeSettings {

    private JointPositionVector position;
    private boolean enabled;

    public JointPositionVector getPosition() {
        return position;
    }

    public void setPosition(JointPositionVector position) {
        this.position = position;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
