/*
 * Drives the main PolyScope window from UI tests. It finds dialogs and buttons by component name
 * through Jemmy operators and hands out a driver for each screen. It also wraps multi-step flows
 * such as confirming safety changes and setting passwords. Some screen drivers come from the
 * injected Builder (run, program, initialize, open-file); others are built directly around this
 * driver and the screen component registry inherited from MainScreen. Dialog helpers poll with
 * Waiting.until under fixed timeouts. The password flows open the settings screen and call exit on
 * it at the end.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.injection.Builder;
import com.ur.lang.naming.NamingService;
import com.ur.polyscope.application.driver.filemanager.OpenFileDialogDriver;
import com.ur.polyscope.application.driver.logging.LogTabDriver;
import com.ur.polyscope.driver.api.MainScreen;
import com.ur.polyscope.driver.api.dialog.Dialog;
import com.ur.polyscope.driver.api.dialog.DialogDriver;
import com.ur.polyscope.driver.api.dialog.DialogDriverFactory;
import com.ur.polyscope.driver.api.dialog.DialogWithName;
import com.ur.polyscope.driver.api.init.InitializeScreenDriver;
import com.ur.polyscope.driver.g5.driver.header.OldHeaderMenuDriver;
import com.ur.polyscope.driver.g5.driver.settings.OldSettingsScreenDriver;
import com.ur.polyscope.driver.g5.driver.settings.SetOperationalModePasswordDriver;
import com.ur.polyscope.driver.g5.driver.settings.SetSafetyPasswordDriver;
import com.ur.polyscope.program.monitor.ProgramState;
import com.ur.swing.ComponentDriver;
import com.ur.util.Waiting;

import gui.polyscope.DashBoard;
import gui.program.position.WaypointNode;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.netbeans.jemmy.operators.AbstractButtonOperator;
import org.netbeans.jemmy.operators.JButtonOperator;
import org.netbeans.jemmy.operators.JDialogOperator;

import static com.ur.polyscope.driver.api.dialog.DialogWithName.APPLY_SAFETY_CONFIGURATION;
import static com.ur.polyscope.driver.api.dialog.DialogWithName.CONFIRM_SAFETY_CONFIGURATION;
import static com.ur.polyscope.driver.api.dialog.DialogWithName.SAFETY_CHECKSUM_MAY_CHANGE;
import static com.ur.swing.ComponentDriver.aComponent;
import static com.ur.swing.ComponentDriver.showing;
import static com.ur.swing.ComponentDriver.withName;

/**
 * One instance per injector. The Builder passed to the superclass is also kept here, so later
 * screen lookups can resolve their drivers from it.
 */
@Singleton
public class PolyScopeDriver extends MainScreen {

    /**
     * Component name of the log-screen header button, read by canNavigateToLogScreenScreen.
     */
    public static final String LOG_SCREEN = "logScreen.HeaderMenu";
    private final NamingService namingService;
    private final Builder builder;

    @Inject
    PolyScopeDriver(NamingService namingService, Builder builder) {
        super(builder);
        this.namingService = namingService;
        this.builder = builder;
    }

    /**
     * Pairs this driver with a dialog driver that DialogDriverFactory creates for the given
     * dialog, so confirmation pushes can be made on it.
     */
    public ConfirmationDialogDriver inDialog(Dialog dialog) {
        return new ConfirmationDialogDriver(this, DialogDriverFactory.createDriver(dialog));
    }

    /**
     * Use inDialog(Dialog dialog) instead
     *
     * @param titleText the title of the dialog
     * @return a ConfirmationDialogDriver
     */
    @Deprecated
    public ConfirmationDialogDriver inDialog(String titleText) {
        return new ConfirmationDialogDriver(this, getDialogRegistry().inDialog(titleText));
    }

    /**
     * Use isDialogShown(Dialog dialog) instead
     *
     * @param dialog the name of the dialog
     * @return true if a dialog with the given name is shown, false otherwise
     */
    @Deprecated
    public boolean isDialogShown(String dialog) {
        return getDialogRegistry().isDialogShown(dialog);
    }

    public boolean isDialogShown(Dialog dialog) {
        return DialogDriverFactory.isDialogShown(dialog);
    }

    /**
     * Acts only while the apply-safety dialog is shown, so callers may call it whether or not that
     * dialog appeared. Clicking confirm is followed by the checksum popup, which
     * clickOKOnPopupDialog dismisses if it shows within its three-second wait.
     */
    public void confirmSafetyChanges() {
        if (isDialogShown(DialogWithName.APPLY_SAFETY_CONFIGURATION)) {
            buttonInDialogWithName("confirm.confirmMessageDialog", APPLY_SAFETY_CONFIGURATION).doClick();
            clickOKOnPopupDialog(SAFETY_CHECKSUM_MAY_CHANGE);
        }
    }

    /**
     * Cancels the apply-safety dialog if it is shown. Unlike confirmSafetyChanges, it handles no
     * follow-up popup.
     */
    public void revertSafetyChanges() {
        if (isDialogShown(DialogWithName.APPLY_SAFETY_CONFIGURATION)) {
            buttonInDialogWithName("cancel.confirmMessageDialog", APPLY_SAFETY_CONFIGURATION).doClick();
        }
    }

    public void waitForConfirmSafetyConfigurationAndPushDecline() {
        // Waits up to five seconds for the confirmation dialog. The check that follows makes the
        // decline push happen only when the dialog is actually shown.
        Waiting.until(() -> isDialogShown(CONFIRM_SAFETY_CONFIGURATION), 5, TimeUnit.SECONDS);
        if (isDialogShown(DialogWithName.CONFIRM_SAFETY_CONFIGURATION)) {
            inDialog(CONFIRM_SAFETY_CONFIGURATION).pushDeclineSafety();
        }
    }

    public void waitForConfirmSafetyConfigurationAndPushConfirm() {
        // Same five-second wait as the decline variant. The confirm push happens only if the
        // dialog is present after it.
        Waiting.until(() -> isDialogShown(CONFIRM_SAFETY_CONFIGURATION), 5, TimeUnit.SECONDS);
        if (isDialogShown(DialogWithName.CONFIRM_SAFETY_CONFIGURATION)) {
            inDialog(CONFIRM_SAFETY_CONFIGURATION).pushConfirmSafetyConfiguration();
        }
    }

    public void clickOKOnPopupDialog(Dialog dialog) {
        // The condition both tests and acts. The first time the dialog is seen, it pushes the
        // right-arrow-key button and returns true to end the wait. Otherwise it returns false, so
        // polling continues for up to three seconds.
        Waiting.until(() -> {
            if (isDialogShown(dialog)) {
                DialogDriver dialogDriver = DialogDriverFactory.createDriver(dialog);
                dialogDriver.pushButton("rightArrowKey.MessageDialogPanel");
                return true;
            } else {
                return false;
            }
        }, 3, TimeUnit.SECONDS);
    }

    public void closeRuntimeExceptionDialog() {
        // Dismisses the runtime-exception dialog through its left-arrow-key button. The dialog
        // name constant comes from com.ur.view.DialogWithName, not the API class imported above.
        buttonInDialogWithName("leftArrowKey.MessageDialogPanel", com.ur.view.DialogWithName.RUNTIME_EXCEPTION).doClick();
    }

    public RunScreenDriver selectRunScreen() {
        return builder.get(RunScreenDriver.class);
    }

    public InitializeScreenDriver selectInitializeRobotScreen() {
        return builder.get(InitializeScreenDriver.class);
    }

    public MoveScreenDriver gotoMoveScreen(boolean assertMoveScreenShowing) {
        // Passes true to the constructor, whereas getMoveScreenDriver passes false. The showing
        // check runs only when the caller asks for it.
        MoveScreenDriver moveScreenDriver = new MoveScreenDriver(this, true);
        if (assertMoveScreenShowing)
            BaseDriver.assertTrue("The MoveScreen was not shown", moveScreenDriver.isShowing());
        return moveScreenDriver;
    }

    public MoveScreenDriver getMoveScreenDriver() {
        return new MoveScreenDriver(this, false);
    }


    public EditPoseScreenDriver getEditPoseScreenDriver() {
        return new EditPoseScreenDriver(this);
    }

    public IOScreenDriver selectIOScreen() {
        return new IOScreenDriver(this);
    }

    public OldSettingsScreenDriver selectSettingsScreen() {
        // Each call builds a new settings driver over the shared screen component registry.
        return new OldSettingsScreenDriver(this, getScreenComponentRegistry());
    }

    public LogTabDriver selectLogScreen() {
        return getScreenComponentRegistry().selectComponent(LogTabDriver.class);
    }

    public ProgramScreenDriver selectProgramScreen() {
        return builder.get(ProgramScreenDriver.class);
    }

    public OldInstallationScreenDriver selectInstallationScreen() {
        // Delegates to the installation driver's factory method, which receives this driver and
        // the registry.
        return OldInstallationScreenDriver.createAndNavigate(this, getScreenComponentRegistry());
    }

    public OldHeaderMenuDriver getHeaderMenuDriver() {
        return new OldHeaderMenuDriver(this, getScreenComponentRegistry());
    }


    public OpenFileDialogDriver getOpenFileDialogDriver() {
        return builder.get(OpenFileDialogDriver.class);
    }

    public ComponentSizeDriver getComponentSizeDriver(){
        return new ComponentSizeDriver(this);
    }

    public ExpertScreenDriver selectExpertScreen(boolean logInAsUroot) {
        // Passes the "uroot" user name when requested. Otherwise the single-argument constructor
        // is used.
        if (logInAsUroot) {
            return new ExpertScreenDriver(this, "uroot");
        }
        return new ExpertScreenDriver(this);
    }

    public JButtonOperator buttonInDialogWithName(String buttonName, String dialogName) {
        // Locates the dialog by its component name, then the button inside it by the button's
        // component name.
        JDialogOperator dialogDriver = new JDialogOperator(withName(dialogName));
        return new JButtonOperator(dialogDriver, aComponent(buttonName));
    }

    public JButtonOperator buttonInDialogWithName(String buttonName, Dialog dialog) {
        // Resolves the dialog to its name and reuses the string-based lookup.
        return buttonInDialogWithName(buttonName, dialog.getName());
    }

    public boolean canNavigateToRunScreenScreen(){
        return canNavigateTo(button("runScreen.HeaderMenu"));
    }
    
    public boolean canNavigateToInitializeRobotScreen(){
        return canNavigateTo(button ("initRobotScreen.HeaderMenu"));
    }

    public boolean canNavigateToSettingsScreen(){
        return canNavigateTo(button("settingsScreen.HeaderMenu"));
    }

    public boolean canNavigateToEditProgramScreen(){
        return canNavigateTo(button("programScreen.HeaderMenu"));
    }

    public boolean canNavigateToInstallationScreen(){
        return canNavigateTo(button("installationScreen.HeaderMenu"));
    }

    public boolean canNavigateToMoveTabScreen() {
        return canNavigateTo(button("moveScreen.HeaderMenu"));
    }

    public boolean canNavigateToIOScreen(){
        return canNavigateTo(button("ioScreen.HeaderMenu"));
    }

    public boolean canNavigateToLogScreenScreen(){
        return canNavigateTo(button(LOG_SCREEN));
    }

    /**
     * A header button counts as navigable when it is enabled. Since button matches only showing
     * components, a hidden button is never found here.
     */
    private boolean canNavigateTo(AbstractButtonOperator button){
        return button.isEnabled();
    }

    private AbstractButtonOperator button(String withName) {
        // Matches a component inside this main screen by name, restricted to showing components.
        return new AbstractButtonOperator(this, aComponent(withName, showing()));
    }

    public boolean isShowingRunScreen() {
        // The run screen counts as displayed when its header menu button is selected.
        return button("runScreen.HeaderMenu").isSelected();
    }

    public void setSafetyPassword(final String safetyPassword) {
        // The safety password is typed and applied only if none is set yet, so a later call leaves
        // an existing password unchanged. The settings screen is exited in either case.
        OldSettingsScreenDriver settingsScreen = selectSettingsScreen();
        SetSafetyPasswordDriver setSafetyPasswordScreen = settingsScreen.select(SetSafetyPasswordDriver.class);
        if (!setSafetyPasswordScreen.isPasswordSet()) {
            setSafetyPasswordScreen.setSafetyPassword(safetyPassword);
            setSafetyPasswordScreen.applySafetyPassword();
        }
        settingsScreen.exit();
    }

    public void setOperationalModePassword(final String operationalModePassword) {
        // Unlike setSafetyPassword, there is no isPasswordSet check, so each call sets and applies
        // the given password.
        OldSettingsScreenDriver settingsScreenDriver = selectSettingsScreen();
        SetOperationalModePasswordDriver operationalModePasswordDriver = settingsScreenDriver.select(SetOperationalModePasswordDriver.class);
        operationalModePasswordDriver.setOperationalModePassword(operationalModePassword);
        operationalModePasswordDriver.applyOperationalModePassword();
        settingsScreenDriver.exit();
    }

    public void clearOperationalModePassword(final String operationalModePassword) {
        // Clearing needs the current password and runs only when one is set. Otherwise the method
        // just opens and exits the settings screen.
        OldSettingsScreenDriver settingsScreen = selectSettingsScreen();
        SetOperationalModePasswordDriver setOperationalModePasswordScreen = settingsScreen.select(SetOperationalModePasswordDriver.class);
        if (setOperationalModePasswordScreen.isPasswordSet()) {
            setOperationalModePasswordScreen.clearOperationalModePassword(operationalModePassword);
        }
        settingsScreen.exit();
    }

    public static void waitProgramState(final ProgramState state) {
        // Polls the dashboard's program state every 100 ms for up to 5000 ms. It compares the
        // state by reference with ==.
        Waiting.until(() -> DashBoard.getProgramState() == state, 5000, 100, TimeUnit.MILLISECONDS);
    }

    public String makeUniqueWaypointVariableName(String name) {
        // A reserved name is first replaced by a unique one generated for the WaypointNode class.
        // Every name, changed or not, is then converted to variable-name form.
        if (namingService.isReservedName(name)) {
            name = namingService.makeUniqueName(WaypointNode.class, name);
        }

        return makeVariableName(name);
    }

    public SpeedPanelDriver getSpeedPanelDriver(){
        return new SpeedPanelDriver(this);
    }

    /**
     * Package-private conversion shared with makeUniqueWaypointVariableName, delegating to the
     * naming service.
     */
    String makeVariableName(String name) {
        return namingService.toVariableName(name);
    }

    /**
     * Exposes the same Builder used for screen lookups, so other drivers can resolve their own
     * dependencies.
     */
    public Builder getBuilder() {
        return builder;
    }
}
