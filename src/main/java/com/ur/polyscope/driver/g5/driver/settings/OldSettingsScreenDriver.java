/*
 * Drives the settings screen in automated UI tests through two-step navigation: each select method
 * pushes a settings tab and then one panel button by name. select and exit are passed on to a
 * SettingsScreenDriver taken from the component registry. The constructor waits up to five seconds
 * for the tab to show and then asserts it, and exit waits up to one second for it to disappear and
 * asserts that. Every public method is wrapped in before and after screenshots, with the
 * after-shot in a finally block.
 */
package com.ur.polyscope.driver.g5.driver.settings;

import com.ur.polyscope.driver.api.ScreenComponentRegistry;
import com.ur.polyscope.driver.api.aspects.ScreenShotTakerAspect;
import com.ur.polyscope.driver.api.settings.SettingsItemDriver;
import com.ur.polyscope.driver.api.settings.SettingsScreenDriver;
import com.ur.polyscope.driver.g5.driver.BaseDriver;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;
import com.ur.polyscope.settings.SetupPanel;
import com.ur.urcap.osgi.infrastructure.ManageURCapsView;
import com.ur.util.Waiting;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OldSettingsScreenDriver extends BaseDriver {

	/**
	 * Taken from the registry once in the constructor and used by select and exit.
	 */
	private final SettingsScreenDriver settingsScreenDriver;

	public OldSettingsScreenDriver(PolyScopeDriver polyScopeUI, ScreenComponentRegistry screenComponentRegistry) {
		super(polyScopeUI, "PreferencesTab.G5SettingsTab");
		settingsScreenDriver = screenComponentRegistry.selectComponent(SettingsScreenDriver.class);
		
		// The wait's result is not used: the assertion on the next line checks visibility
		// directly, so a timeout is reported by the assertion message.
		Waiting.until(this::isShowing, 5, TimeUnit.SECONDS);
		assertTrue("G5SettingsTab was NOT shown", isShowing());
	}
	
	static {
		// Placed before the descriptor fields; since they have no initializers, the values
		// assigned in initJoinPoints are kept.
		initJoinPoints();
	}

	/**
	 * One descriptor per wrapped method, shared by all instances.
	 */
	private static JoinPoint.StaticPart jpSelectLanguageScreen;
	private static JoinPoint.StaticPart jpSelectSetTimeScreen;
	private static JoinPoint.StaticPart jpSelectSetupRunScreenTab;
	private static JoinPoint.StaticPart jpSelectSetupNetworkScreen;
	private static JoinPoint.StaticPart jpSelectUpdateScreen;
	private static JoinPoint.StaticPart jpSelectManageURCapsScreen;
	private static JoinPoint.StaticPart jpSelect;
	private static JoinPoint.StaticPart jpExit;

	public void selectLanguageScreen() {
		JoinPoint point = Factory.makeJP(jpSelectLanguageScreen, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			// Language, time and run-screen panels are reached from the preferences tab, while
			// network, update and URCaps panels use the system tab.
			push(buttonNamed("PreferencesTab.G5SettingsTab"));
			push(buttonNamed(SetupPanel.LANGUAGE_AND_UNITS));
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}

	public void selectSetTimeScreen() {
		JoinPoint point = Factory.makeJP(jpSelectSetTimeScreen, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			push(buttonNamed("PreferencesTab.G5SettingsTab"));
			push(buttonNamed(SetupPanel.SET_TIME));
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}
	
	public void selectSetupRunScreenTab() {
		JoinPoint point = Factory.makeJP(jpSelectSetupRunScreenTab, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			push(buttonNamed("PreferencesTab.G5SettingsTab"));
			push(buttonNamed(SetupPanel.RUN_SCREEN_SETUP));
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}
	
	public void selectSetupNetworkScreen() {
		JoinPoint point = Factory.makeJP(jpSelectSetupNetworkScreen, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			// The system tab is pushed here, not the preferences tab the constructor waits for.
			push(buttonNamed("SystemTab.G5SettingsTab"));
			push(buttonNamed(SetupPanel.SETUP_NETWORK));
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}

	public void selectUpdateScreen() {
		JoinPoint point = Factory.makeJP(jpSelectUpdateScreen, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			push(buttonNamed("SystemTab.G5SettingsTab"));
			push(buttonNamed(SetupPanel.UPDATE_ROBOT));
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}
	
	public void selectManageURCapsScreen() {
		JoinPoint point = Factory.makeJP(jpSelectManageURCapsScreen, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			push(buttonNamed("SystemTab.G5SettingsTab"));
			// The component name comes from Class.toString, which puts "class " or "interface "
			// before the qualified name, unlike getName.
			push(buttonNamed(ManageURCapsView.class.toString()));
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}
	
	/**
	 * Passes the class straight to the delegate and returns whatever driver it gives back, typed
	 * as T.
	 */
	public <T extends SettingsItemDriver> T select(Class<T> reference) {
		JoinPoint point = Factory.makeJP(jpSelect, this, this, reference);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			return settingsScreenDriver.select(reference);
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}
	
	public void exit() {
		JoinPoint point = Factory.makeJP(jpExit, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			settingsScreenDriver.exit();

			// The assertion runs even if the one-second wait timed out, so a tab that is still
			// showing is reported with the "still shown" message.
			Waiting.until(this::isNotShowing, 1, TimeUnit.SECONDS);
			assertTrue("G5SettingsTab still shown", isNotShowing());
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}

	/**
	 * Negated isShowing, kept as a method so it can be used as a method reference in the wait
	 * above.
	 */
	private boolean isNotShowing() {
		return !isShowing();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("OldSettingsScreenDriver.java", OldSettingsScreenDriver.class);
		jpSelectLanguageScreen = factory.makeSJP("method-execution", factory.makeMethodSig("1", "selectLanguageScreen", "com.ur.polyscope.driver.g5.driver.settings.OldSettingsScreenDriver", "", "", "", "void"), 26);
		jpSelectSetTimeScreen = factory.makeSJP("method-execution", factory.makeMethodSig("1", "selectSetTimeScreen", "com.ur.polyscope.driver.g5.driver.settings.OldSettingsScreenDriver", "", "", "", "void"), 31);
		jpSelectSetupRunScreenTab = factory.makeSJP("method-execution", factory.makeMethodSig("1", "selectSetupRunScreenTab", "com.ur.polyscope.driver.g5.driver.settings.OldSettingsScreenDriver", "", "", "", "void"), 36);
		jpSelectSetupNetworkScreen = factory.makeSJP("method-execution", factory.makeMethodSig("1", "selectSetupNetworkScreen", "com.ur.polyscope.driver.g5.driver.settings.OldSettingsScreenDriver", "", "", "", "void"), 41);
		jpSelectUpdateScreen = factory.makeSJP("method-execution", factory.makeMethodSig("1", "selectUpdateScreen", "com.ur.polyscope.driver.g5.driver.settings.OldSettingsScreenDriver", "", "", "", "void"), 46);
		jpSelectManageURCapsScreen = factory.makeSJP("method-execution", factory.makeMethodSig("1", "selectManageURCapsScreen", "com.ur.polyscope.driver.g5.driver.settings.OldSettingsScreenDriver", "", "", "", "void"), 51);
		// The signature records the erased types, java.lang.Class for the parameter and
		// SettingsItemDriver for the return, because the generic T is not present at runtime.
		jpSelect = factory.makeSJP("method-execution", factory.makeMethodSig("1", "select", "com.ur.polyscope.driver.g5.driver.settings.OldSettingsScreenDriver", "java.lang.Class", "reference", "", "com.ur.polyscope.driver.api.settings.SettingsItemDriver"), 56);
		jpExit = factory.makeSJP("method-execution", factory.makeMethodSig("1", "exit", "com.ur.polyscope.driver.g5.driver.settings.OldSettingsScreenDriver", "", "", "", "void"), 60);
	}
}
