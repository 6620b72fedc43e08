/*
 * Drives the remote-control setting in automated UI tests. select opens it by pushing the system
 * settings tab and then the remote-control entry. enableRemoteControl and disableRemoteControl
 * each push their button and wait up to two seconds for it to turn disabled, pushing once more if
 * it does not. Each of these methods is wrapped in before and after screenshots, with the
 * after-shot in a finally block.
 */
package com.ur.polyscope.driver.g5.driver.settings;

import com.ur.polyscope.driver.api.aspects.ScreenShotTakerAspect;
import com.ur.polyscope.driver.api.settings.SettingsItemDriver;
import com.ur.polyscope.driver.g5.driver.BaseDriver;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;
import com.ur.polyscope.settings.SetupPanel;
import com.ur.util.Waiting;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EnableRemoteControlDriver extends BaseDriver implements SettingsItemDriver {

	/**
	 * Component names of the two toggle buttons; ENABLE is also the name passed to the base
	 * driver.
	 */
	private static final String ENABLE = "enable.com.ur.polyscope.safety.remotecontrol.ui.SetupRemoteControlPanel";
	private static final String DISABLE = "disable.com.ur.polyscope.safety.remotecontrol.ui.SetupRemoteControlPanel";

	/**
	 * Built by dependency injection from the shared PolyScopeDriver.
	 */
	@Inject
	public EnableRemoteControlDriver(PolyScopeDriver polyScopeUI) {
		super(polyScopeUI, ENABLE);
	}

	@Override
	public void select() {
		JoinPoint point = Factory.makeJP(jpSelect, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			// The tab must be opened first, since the remote-control entry is pushed by name on
			// that tab.
			push(buttonNamed("SystemTab.G5SettingsTab"));
			push(buttonNamed(SetupPanel.ENABLE_REMOTE_CONTROL));
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}
	
	public void enableRemoteControl() {
		JoinPoint point = Factory.makeJP(jpEnableRemoteControl, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			push(buttonNamed(ENABLE));
			// The button turning disabled is taken as the sign that the press took effect. If it
			// is still enabled after two seconds, it is pushed a second time and the method
			// returns without waiting again, so at most two pushes are made.
			if (!Waiting.until(isDisabled(buttonNamed(ENABLE)), 2, TimeUnit.SECONDS)) {
				push(buttonNamed(ENABLE));
			}
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}
	
	public void disableRemoteControl() {
		JoinPoint point = Factory.makeJP(jpDisableRemoteControl, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			push(buttonNamed(DISABLE));
			// Same two-second wait and single repeat push as in enableRemoteControl, applied to
			// the disable button.
			if (!Waiting.until(isDisabled(buttonNamed(DISABLE)), 2, TimeUnit.SECONDS)) {
				push(buttonNamed(DISABLE));
			}
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}
	
	static {
		// Runs before the descriptor fields are declared; because those fields have no
		// initializers, the values set here are the ones that remain.
		initJoinPoints();
	}

	private static JoinPoint.StaticPart jpSelect;
	private static JoinPoint.StaticPart jpEnableRemoteControl;
	private static JoinPoint.StaticPart jpDisableRemoteControl;

	/**
	 * One method-execution descriptor per wrapped public method, each naming its method, declaring
	 * class and void return type.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("EnableRemoteControlDriver.java", EnableRemoteControlDriver.class);
		jpSelect = factory.makeSJP("method-execution", factory.makeMethodSig("1", "select", "com.ur.polyscope.driver.g5.driver.settings.EnableRemoteControlDriver", "", "", "", "void"), 23);
		jpEnableRemoteControl = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableRemoteControl", "com.ur.polyscope.driver.g5.driver.settings.EnableRemoteControlDriver", "", "", "", "void"), 28);
		jpDisableRemoteControl = factory.makeSJP("method-execution", factory.makeMethodSig("1", "disableRemoteControl", "com.ur.polyscope.driver.g5.driver.settings.EnableRemoteControlDriver", "", "", "", "void"), 35);
	}

}
