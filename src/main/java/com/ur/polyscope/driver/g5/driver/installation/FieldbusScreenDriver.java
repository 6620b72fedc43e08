/*
 * Opens the installation's fieldbus tab and hands out a Modbus driver; the constructor pushes the
 * tab button, waits, then asserts the screen is showing.
 */
package com.ur.polyscope.driver.g5.driver.installation;

import com.ur.polyscope.driver.g5.driver.BaseDriver;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;
import com.ur.polyscope.driver.g5.driver.installation.fieldbus.ModbusDriver;
import com.ur.util.Waiting;

import java.util.concurrent.TimeUnit;

public class FieldbusScreenDriver extends BaseDriver {

    public FieldbusScreenDriver(PolyScopeDriver polyScopeUI) {
        super(polyScopeUI, "showModbusAction.ModbusSetupTab");
        showScreen();
        assertTrue("FieldbusScreen is not showing", isShowing());
    }

    private void showScreen() {
        push(buttonNamed("fieldbusTab.G5InstallationTab"));
        // The wait's result is ignored; the constructor's assert is what fails when the screen
        // never appears.
        Waiting.until(this::isShowing, 3, TimeUnit.SECONDS);
    }

    public ModbusDriver selectModbusSettings() {
        return new ModbusDriver(polyScopeUI);
    }
}
