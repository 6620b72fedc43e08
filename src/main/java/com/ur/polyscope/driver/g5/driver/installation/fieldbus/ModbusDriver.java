/*
 * Opens the Modbus client by pushing the show button on the Modbus setup tab. It then asserts the
 * client is showing and fails with a message otherwise.
 */
package com.ur.polyscope.driver.g5.driver.installation.fieldbus;

import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;
import com.ur.polyscope.driver.g5.driver.BaseDriver;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;

public class ModbusDriver extends BaseDriver {

    @ScreenShotTaker
    public ModbusDriver(PolyScopeDriver polyScopeUI) {
        super(polyScopeUI, "modbusClient.ModbusSetupTab");
        push(buttonNamed("showModbusAction.ModbusSetupTab"));
        assertTrue("The Modbus client is not showing", isShowing());
    }
}
