// Stand-in for the PolyScope driver API's factory of dialog drivers.
package com.ur.polyscope.driver.api.dialog;

import com.ur.swing.ComponentDriver;
import com.ur.util.Waiting;

import java.awt.Window;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;

import org.netbeans.jemmy.operators.JDialogOperator;

public class DialogDriverFactory {

    public static DialogDriver createDriver(Dialog dialog) {
        return new DialogDriver(new JDialogOperator(ComponentDriver.aComponent(dialog.getName(), ComponentDriver.showing())));
    }

    public static boolean isDialogShown(Dialog dialog) {
        return isDialogShown(dialog.getName());
    }

    public static boolean isDialogShown(Dialog dialog, long timeout, TimeUnit unit) {
        return Waiting.until(() -> isDialogShown(dialog), timeout, unit);
    }

    static boolean isDialogShown(String name) {
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing() && name.equals(window.getName())) {
                return true;
            }
        }
        return false;
    }
}
