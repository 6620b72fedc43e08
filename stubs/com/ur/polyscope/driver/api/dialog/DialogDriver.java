// Stand-in for the PolyScope driver API's driver of one dialog.
package com.ur.polyscope.driver.api.dialog;

import com.ur.swing.ComponentDriver;

import org.netbeans.jemmy.operators.JButtonOperator;
import org.netbeans.jemmy.operators.JDialogOperator;

public class DialogDriver {

    private final JDialogOperator dialog;

    DialogDriver(JDialogOperator dialog) {
        this.dialog = dialog;
    }

    public void pushButton(String buttonName) {
        new JButtonOperator(dialog, ComponentDriver.aComponent(buttonName)).push();
    }
}
