// Stand-in for PolyScope's driver of the open-file dialog.
package com.ur.polyscope.application.driver.filemanager;

import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;
import com.ur.swing.ComponentDriver;

import javax.inject.Inject;

import org.netbeans.jemmy.operators.JDialogOperator;
import org.netbeans.jemmy.operators.JListOperator;

public class OpenFileDialogDriver extends BaseDriver {

    @Inject
    public OpenFileDialogDriver(MainScreen mainScreen) {
        super(mainScreen, "OpenFileDialog");
    }

    public void selectFile(String fileName) {
        JDialogOperator dialog = new JDialogOperator(ComponentDriver.aComponent("OpenFileDialog", ComponentDriver.showing()));
        new JListOperator(dialog, ComponentDriver.aComponent("fileList.OpenFileDialog")).setSelectedValue(fileName, true);
    }

    public void openFile() {
        push(buttonNamed("open.OpenFileDialog"));
    }
}
