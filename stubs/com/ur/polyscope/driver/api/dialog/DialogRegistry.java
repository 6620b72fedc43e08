// Stand-in for the PolyScope driver API's registry of shown dialogs.
package com.ur.polyscope.driver.api.dialog;

import org.netbeans.jemmy.operators.JDialogOperator;

public class DialogRegistry {

    public DialogDriver inDialog(String title) {
        return new DialogDriver(new JDialogOperator(title));
    }

    public boolean isDialogShown(String name) {
        return DialogDriverFactory.isDialogShown(name);
    }
}
