/*
 * Drives the waypoint command card in automated UI tests, finding each control by its component
 * name: the type combo, the set-waypoint, edit-pose and move-here buttons, the speed, acceleration
 * and blend fields, and the OptiMove slider and fields. Most public methods build a join point
 * from a static descriptor plus this and any argument. They call the screenshot aspect before the
 * action and again in a finally block, so the second shot is taken whether the action returns or
 * throws. The descriptors are static, shared by all instances, and set once when the class loads.
 * moveToWaypoint hands control to an AutoMoveScreenDriver on the same PolyScopeDriver.
 */
package com.ur.polyscope.driver.g5.driver.programnode;

import com.ur.lang.PrimitiveUtils;
import com.ur.polyscope.driver.api.aspects.ScreenShotTakerAspect;
import com.ur.polyscope.driver.g5.driver.AutoMoveScreenDriver;
import com.ur.polyscope.driver.g5.driver.BaseDriver;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;
import com.ur.program.optimove.MeasuredWaypointCard;
import com.ur.program.optimove.OptiMoveParametersPanel;

import gui.commandpanels.WaypointCard;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.netbeans.jemmy.operators.JComboBoxOperator;

public class WaypointCommandCardDriver extends BaseDriver implements CommandCardDriver {

	public enum WaypointType {
		FIXED,
		RELATIVE,
		VARIABLE;
		
		/**
		 * The result goes straight to setSelectedIndex on the type combo, so these positions must
		 * follow the order of the combo's entries; VARIABLE and any constant added later fall
		 * through to 2.
		 */
		public int getIndex() {
			switch (this) {
				case FIXED: return 0;
				case RELATIVE: return 1;
				default: return 2;
			}
		}
	}
	
	/**
	 * Passes the waypoint-type combo's name to the base driver, the same name that setWaypointType
	 * looks up.
	 */
	public WaypointCommandCardDriver(PolyScopeDriver polyScopeUI) {
		super(polyScopeUI, WaypointCard.SELECT_WAYPOINT_TYPE);
		isShowing();
	}

	public void setWaypointType(WaypointType waypointType) {
		JoinPoint point = Factory.makeJP(jpSetWaypointType, this, this, waypointType);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			JComboBoxOperator waypointTypeOperator = comboBoxNamed(WaypointCard.SELECT_WAYPOINT_TYPE);

			// For example, RELATIVE gives index 1, which selects the second entry of the combo.
			waypointTypeOperator.setSelectedIndex(waypointType.getIndex());
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}
	
	/**
	 * Pushes once and returns without waiting for the card to react; setPose works the same way on
	 * the edit-pose button.
	 */
	public void setWaypoint() {
		JoinPoint point = Factory.makeJP(jpSetWaypoint, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			buttonNamed(WaypointCard.SET_WAYPOINT).push();
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}
	
	public void setPose(){
		JoinPoint point = Factory.makeJP(jpSetPose, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			buttonNamed(WaypointCard.EDIT_POSE).push();
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}
	
	/**
	 * Reads the text shown in the speed field on each call, without caching. It parses that text
	 * with PrimitiveUtils.parseInteger, passing Integer.MAX_VALUE as the second argument;
	 * getAcceleration does the same for its field.
	 */
	public int getSpeed() {
		JoinPoint point = Factory.makeJP(jpGetSpeed, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			String value = textFieldNamed(WaypointCard.SPEED_FIELD).getText();
			
			return PrimitiveUtils.parseInteger(value, Integer.MAX_VALUE);
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}
	
	public int getAcceleration() {
		JoinPoint point = Factory.makeJP(jpGetAcceleration, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			String value = textFieldNamed(WaypointCard.ACCELERATION_FIELD).getText();
			
			return PrimitiveUtils.parseInteger(value, Integer.MAX_VALUE);
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}
	
	/**
	 * The blend field is looked up by the name from MeasuredWaypointCard, not WaypointCard, unlike
	 * the speed and acceleration fields.
	 */
	public int getBlendRadius() {
		JoinPoint point = Factory.makeJP(jpGetBlendRadius, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			String value = textFieldNamed(MeasuredWaypointCard.BLEND_RADIUS).getText();
			
			return PrimitiveUtils.parseInteger(value, Integer.MAX_VALUE);
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}	
	
	/**
	 * Checks the button's enabled state once, through itHappened on the condition, and is not
	 * wrapped in screenshots.
	 */
	public boolean isMoveHereEnabled() {
		return isEnabled(buttonNamed(WaypointCard.MOVE_ROBOT_HERE)).itHappened();
	}
	
	public AutoMoveScreenDriver moveToWaypoint() {
		JoinPoint point = Factory.makeJP(jpMoveToWaypoint, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			push(buttonNamed(WaypointCard.MOVE_ROBOT_HERE));
			// The new driver is built before the finally block runs, so the after-shot is taken
			// once the auto-move driver exists; a failure in its constructor still triggers that
			// shot.
			return new AutoMoveScreenDriver(polyScopeUI);
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}

	/**
	 * True only when both the acceleration and the speed fields are showing; if either is hidden,
	 * the result is false.
	 */
	public boolean isAbsoluteShown() {
		if (textFieldNamed(WaypointCard.ACCELERATION_FIELD).isShowing() && textFieldNamed(WaypointCard.SPEED_FIELD).isShowing()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the slider's current integer position as read at the moment of the call.
	 */
	public int getOptiMoveSliderValue() {
		JoinPoint point = Factory.makeJP(jpGetOptiMoveSliderValue, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			return sliderNamed(OptiMoveParametersPanel.OPTIMOVE_SLIDER).getValue();
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}

	/**
	 * Reports visibility only and takes no screenshots, so it can be polled cheaply.
	 */
	public boolean isOptiMoveShown() {
		return sliderNamed(OptiMoveParametersPanel.OPTIMOVE_SLIDER).isShowing();
	}

	/**
	 * Double.parseDouble throws NumberFormatException on empty or non-numeric text, unlike the
	 * integer getters above; the after-shot is still taken by the finally block.
	 */
	public double getOptiMoveSpeed() {
		JoinPoint point = Factory.makeJP(jpGetOptiMoveSpeed, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			return Double.parseDouble(textFieldNamed(OptiMoveParametersPanel.OPTIMOVE_SPEED).getText());
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}
	
	public double getOptiMoveAcceleration() {
		JoinPoint point = Factory.makeJP(jpGetOptiMoveAcceleration, this, this);
		try {
			ScreenShotTakerAspect.aspectOf().screenShotBeforeMethodExecution(point);
			return Double.parseDouble(textFieldNamed(OptiMoveParametersPanel.OPTIMOVE_ACCELERATION).getText());
		} finally {
			ScreenShotTakerAspect.aspectOf().screenShotAfterMethodExecution(point);
		}
	}
	
	static {
		// This block runs before the field declarations below. Those fields have no initializers,
		// so the values assigned here are kept; giving them an initializer such as null would
		// overwrite the values set here.
		initJoinPoints();
	}

	/**
	 * One descriptor per screenshot-wrapped method. makeJP pairs a descriptor with the current
	 * instance and arguments on every call.
	 */
	private static JoinPoint.StaticPart jpSetWaypointType;
	private static JoinPoint.StaticPart jpSetWaypoint;
	private static JoinPoint.StaticPart jpSetPose;
	private static JoinPoint.StaticPart jpGetSpeed;
	private static JoinPoint.StaticPart jpGetAcceleration;
	private static JoinPoint.StaticPart jpGetBlendRadius;
	private static JoinPoint.StaticPart jpMoveToWaypoint;
	private static JoinPoint.StaticPart jpGetOptiMoveSliderValue;
	private static JoinPoint.StaticPart jpGetOptiMoveSpeed;
	private static JoinPoint.StaticPart jpGetOptiMoveAcceleration;

	/**
	 * Builds each descriptor as a method-execution signature: modifier code 1 (public), method
	 * name, declaring class, parameter types and names, exceptions (none) and return type. The
	 * names must match the methods they describe, or the aspect will report the wrong method.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("WaypointCommandCardDriver.java", WaypointCommandCardDriver.class);
		jpSetWaypointType = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWaypointType", "com.ur.polyscope.driver.g5.driver.programnode.WaypointCommandCardDriver", "com.ur.polyscope.driver.g5.driver.programnode.WaypointCommandCardDriver$WaypointType", "waypointType", "", "void"), 37);
		jpSetWaypoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWaypoint", "com.ur.polyscope.driver.g5.driver.programnode.WaypointCommandCardDriver", "", "", "", "void"), 42);
		jpSetPose = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPose", "com.ur.polyscope.driver.g5.driver.programnode.WaypointCommandCardDriver", "", "", "", "void"), 46);
		jpGetSpeed = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSpeed", "com.ur.polyscope.driver.g5.driver.programnode.WaypointCommandCardDriver", "", "", "", "int"), 50);
		jpGetAcceleration = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAcceleration", "com.ur.polyscope.driver.g5.driver.programnode.WaypointCommandCardDriver", "", "", "", "int"), 55);
		jpGetBlendRadius = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBlendRadius", "com.ur.polyscope.driver.g5.driver.programnode.WaypointCommandCardDriver", "", "", "", "int"), 60);
		jpMoveToWaypoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "moveToWaypoint", "com.ur.polyscope.driver.g5.driver.programnode.WaypointCommandCardDriver", "", "", "", "com.ur.polyscope.driver.g5.driver.AutoMoveScreenDriver"), 69);
		jpGetOptiMoveSliderValue = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOptiMoveSliderValue", "com.ur.polyscope.driver.g5.driver.programnode.WaypointCommandCardDriver", "", "", "", "int"), 78);
		jpGetOptiMoveSpeed = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOptiMoveSpeed", "com.ur.polyscope.driver.g5.driver.programnode.WaypointCommandCardDriver", "", "", "", "double"), 86);
		jpGetOptiMoveAcceleration = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOptiMoveAcceleration", "com.ur.polyscope.driver.g5.driver.programnode.WaypointCommandCardDriver", "", "", "", "double"), 90);
	}
}
