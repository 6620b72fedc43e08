// Stand-in for the PolyScope host program: a plain Swing window with the components the drivers operate.
package gui.polyscope;

import com.google.inject.Module;
import com.ur.g5.polyscope.programandinstallation.infrastructure.ActiveProgramAndInstallationDisplay;
import com.ur.injection.Builder;
import com.ur.polyscope.settings.SetupPanel;
import com.ur.polyscope.viewfacade.move.wizard.SelectPoseWizardPage;
import com.ur.polyscope.visualizer.canvas.RobotCanvas3D;
import com.ur.polyscope.visualizer.j3dcomponents.J3DButton;
import com.ur.polyscope.visualizer.j3dcomponents.J3DPanel;
import com.ur.program.optimove.MeasuredWaypointCard;
import com.ur.program.optimove.OptiMoveParametersPanel;
import com.ur.safety.SafetyControlsCard;
import com.ur.safety.security.SafetyPasswordPanel;
import com.ur.swing.SwingUtil;
import com.ur.swing.expression.field.ExpressionPicker;
import com.ur.swing.wizard.AbstractWizardPage;
import com.ur.urcap.osgi.infrastructure.ManageURCapsView;
import com.ur.view.geometric.feature.EditGeomFeatureCardPanel;
import com.ur.view.polyscope.persistence.installation.InstallationFilePersistence;

import gui.commandpanels.WaypointCard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

public class PolyScope {

    private static final String[] SCREENS = {"runScreen", "initRobotScreen", "programScreen", "installationScreen",
            "moveScreen", "ioScreen", "logScreen", "settingsScreen", "expertScreen"};
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Component> COMPONENTS = new ConcurrentHashMap<>();
    private static final Map<String, String> PASSWORDS = new ConcurrentHashMap<>();
    private static final Set<String> SAVED_INSTALLATIONS = new LinkedHashSet<>();
    private static final String REMOTE_CONTROL = "com.ur.polyscope.safety.remotecontrol.ui.SetupRemoteControlPanel";
    private static final String CONFIRM = "confirm.confirmMessageDialog";
    private static final String CANCEL = "cancel.confirmMessageDialog";
    private static JFrame frame;
    private static JPanel screens;
    private static boolean programUnsaved;
    private static String shown = "runScreen";
    private static String before = "runScreen";

    public static synchronized Builder start(Module... modules) {
        if (frame == null) {
            SwingUtil.invokeAndWait(PolyScope::build);
        }
        return new Builder(modules);
    }

    public static void showDialog(String name, String... buttons) {
        SwingUtil.invokeAndWait(() -> dialog(name, buttons));
    }

    public static List<String> events() {
        return new ArrayList<>(EVENTS);
    }

    public static Component component(String name) {
        return COMPONENTS.get(name);
    }

    private static void build() {
        frame = new JFrame("PolyScope");
        JPanel header = new JPanel(new GridLayout(1, 0));
        ButtonGroup screenToggles = new ButtonGroup();
        screens = new JPanel(new CardLayout());
        for (String screen : SCREENS) {
            JToggleButton toggle = named(screen + ".HeaderMenu", new JToggleButton(screen));
            toggle.addActionListener(e -> show(screen));
            screenToggles.add(toggle);
            header.add(toggle);
            screens.add(named(screen, new JPanel()), screen);
        }
        header.add(menu("new.HeaderMenu", item("newProgram.ProgramFilePersistence", PolyScope::newProgram),
                item(InstallationFilePersistence.NEW_INSTALLATION, PolyScope::newInstallation)));
        header.add(menu("open.HeaderMenu", item(InstallationFilePersistence.LOAD_INSTALLATION, PolyScope::openInstallation)));
        header.add(menu("save.HeaderMenu", item("saveInstallationAs.InstallationFilePersistence", PolyScope::saveInstallationAs)));
        header.add(named(ActiveProgramAndInstallationDisplay.ACTIVE_INSTALLATION_HEADER_LABEL, new JLabel("default")));
        screens.add(named("editPoseScreen", new JPanel()), "editPoseScreen");
        screens.add(named("autoMoveScreen", new JPanel()), "autoMoveScreen");
        JTextField user = named("user.ExpertScreen", new JTextField(12));
        JLabel loggedIn = named("loggedIn.ExpertScreen", new JLabel());
        user.addActionListener(e -> loggedIn.setText(user.getText()));
        add("expertScreen", user, loggedIn);
        settings();
        programScreen();
        add("moveScreen", named("robotCanvas.MoveScreen", new RobotCanvas3D(new J3DPanel("zoom",
                new J3DButton("zoomIn", new Rectangle(0, 0, 40, 40), () -> EVENTS.add("robotCanvas.MoveScreen/zoomIn")),
                new J3DButton("zoomOut", new Rectangle(40, 0, 40, 40), () -> EVENTS.add("robotCanvas.MoveScreen/zoomOut"))))));
        installationScreen();
        frame.add(header, BorderLayout.NORTH);
        frame.add(screens, BorderLayout.CENTER);
        frame.add(named("speedSlider.SpeedPanel", new JSlider()), BorderLayout.SOUTH);
        frame.setSize(1280, 900);
        frame.setVisible(true);
        show("runScreen");
    }

    private static void programScreen() {
        JButton moveHere = button(WaypointCard.MOVE_ROBOT_HERE, e -> show("autoMoveScreen"));
        JSlider optiMove = named(OptiMoveParametersPanel.OPTIMOVE_SLIDER, new JSlider(0, 100, 0));
        JTextField optiMoveSpeed = named(OptiMoveParametersPanel.OPTIMOVE_SPEED, new JTextField(4));
        JTextField optiMoveAcceleration = named(OptiMoveParametersPanel.OPTIMOVE_ACCELERATION, new JTextField(4));
        optiMove.addChangeListener(e -> {
            optiMoveSpeed.setText(String.valueOf(optiMove.getValue() / 100.0));
            optiMoveAcceleration.setText(String.valueOf(optiMove.getValue() / 100.0));
        });
        add("programScreen", named(WaypointCard.SELECT_WAYPOINT_TYPE, new JComboBox<>(new String[]{"Fixed", "Relative", "Variable"})),
                button(WaypointCard.SET_WAYPOINT, e -> {
                    moveHere.setEnabled(true);
                    programUnsaved = true;
                }), button(WaypointCard.EDIT_POSE, e -> show("editPoseScreen")), named(WaypointCard.SPEED_FIELD, new JTextField(4)),
                named(WaypointCard.ACCELERATION_FIELD, new JTextField(4)), named(MeasuredWaypointCard.BLEND_RADIUS, new JTextField(4)),
                moveHere, optiMove, optiMoveSpeed, optiMoveAcceleration);
        JButton ifNode = button("expression.IfNode", null);
        ifNode.addActionListener(e -> {
            JTextField expression = named("expressionTextField.ExpressionEditorPanel", new JTextField(16));
            window(ExpressionPicker.TEXT_PICKER, expression, button(ExpressionPicker.OK_BUTTON, ok -> {
                ifNode.setText(expression.getText());
                close(ok);
            }));
        });
        add("programScreen", ifNode);
        resetProgram();
    }

    private static void installationScreen() {
        JPanel pages = new JPanel(new CardLayout());
        add("installationScreen", pages);
        section(pages, "generalTab.G5InstallationTab");
        section(pages, "generalTab.G5MotionTab", button("showSmoothTransitionAction.G5SmoothTransitionPanel", null));
        JTextField password = named(SafetyPasswordPanel.PASSWORD_FIELD, new JTextField(8));
        ActionListener unlock = e -> {
            if (password.getText().equals(PASSWORDS.get("SetSafetyPasswordPanel"))) {
                safetyLock(false);
            }
        };
        password.addActionListener(unlock);
        section(pages, "safetyTab.G5InstallationTab", password, button(SafetyPasswordPanel.UNLOCK, unlock),
                button(SafetyPasswordPanel.LOCK, e -> safetyLock(true)), button(SafetyControlsCard.APPLY_SETTINGS, null));
        safetyLock(true);
        JButton setThisPoint = button(EditGeomFeatureCardPanel.SET_THIS_POINT, e -> poseWizard());
        setThisPoint.setVisible(false);
        section(pages, "featuresTab.G5InstallationTab", button("addPlaneFeature.G5FeaturesTab", e -> setThisPoint.setVisible(true)), setThisPoint);
        JLabel modbusClient = named("modbusClient.ModbusSetupTab", new JLabel("Modbus client"));
        modbusClient.setVisible(false);
        JToggleButton showModbus = named("showModbusAction.ModbusSetupTab", new JToggleButton("Modbus"));
        showModbus.addActionListener(e -> modbusClient.setVisible(true));
        new ButtonGroup().add(showModbus);
        section(pages, "fieldbusTab.G5InstallationTab", showModbus, modbusClient);
        section(pages, "urCapsTab.G5URCapInstallationHeaderMenuExtension");
    }

    private static void section(JPanel pages, String sectionButton, Component... page) {
        pages.add(named(sectionButton + ".page", new JPanel()), sectionButton);
        add(sectionButton + ".page", page);
        add("installationScreen", button(sectionButton, e -> card(pages, sectionButton)));
    }

    private static void safetyLock(boolean locked) {
        component(SafetyPasswordPanel.LOCK).setEnabled(!locked);
        component(SafetyControlsCard.APPLY_SETTINGS).setEnabled(!locked);
    }

    private static void poseWizard() {
        int[] point = {1};
        boolean[] pointSet = new boolean[4];
        JButton previous = button(AbstractWizardPage.BUTTON_PREV, null);
        JButton next = button(AbstractWizardPage.BUTTON_NEXT, null);
        JButton finish = button(AbstractWizardPage.BUTTON_FINISH, e -> {
            EVENTS.add("poseWizard/finish");
            close(e);
        });
        Runnable refresh = () -> {
            previous.setEnabled(point[0] > 1);
            next.setEnabled(point[0] < 3 && pointSet[point[0]]);
            finish.setEnabled(point[0] == 3 && pointSet[3]);
        };
        previous.addActionListener(e -> {
            point[0]--;
            refresh.run();
        });
        next.addActionListener(e -> {
            point[0]++;
            refresh.run();
        });
        refresh.run();
        window("poseWizard", button(SelectPoseWizardPage.BUTTON_SET_POSITION, e -> {
            pointSet[point[0]] = true;
            refresh.run();
        }), previous, next, finish, button(AbstractWizardPage.BUTTON_CANCEL, PolyScope::close));
    }

    private static void newProgram() {
        if (programUnsaved) {
            dialog("programHasNotBeenSaved", new String[]{"no.saveProgramChangesDialog", CANCEL}, PolyScope::resetProgram);
        } else {
            resetProgram();
        }
    }

    private static void resetProgram() {
        programUnsaved = false;
        ((JComboBox<?>) component(WaypointCard.SELECT_WAYPOINT_TYPE)).setSelectedIndex(0);
        ((JTextField) component(WaypointCard.SPEED_FIELD)).setText("60");
        ((JTextField) component(WaypointCard.ACCELERATION_FIELD)).setText("80");
        ((JTextField) component(MeasuredWaypointCard.BLEND_RADIUS)).setText("0");
        ((JSlider) component(OptiMoveParametersPanel.OPTIMOVE_SLIDER)).setValue(50);
        component(WaypointCard.MOVE_ROBOT_HERE).setEnabled(false);
    }

    private static void newInstallation() {
        dialog("newInstallationSafetyConfiguration", new String[]{CONFIRM, CANCEL}, () -> activate("default"), () -> {
            JTextField password = named("passwordField.EnterPasswordPanel", new JTextField(12));
            password.addActionListener(e -> {
                if (password.getText().equals(PASSWORDS.get("SetSafetyPasswordPanel"))) {
                    close(e);
                    dialog("confirmSafetyConfiguration", new String[]{CONFIRM, CANCEL}, () -> activate("default"));
                }
            });
            window("EnterPasswordPanel", password);
        });
    }

    private static void openInstallation() {
        JList<String> files = named("fileList.OpenFileDialog", new JList<>(SAVED_INSTALLATIONS.toArray(new String[0])));
        window("OpenFileDialog", files, button("open.OpenFileDialog", e -> {
            close(e);
            activate(files.getSelectedValue());
        }));
    }

    private static void saveInstallationAs() {
        JTextField fileName = named("fileName.SaveFileDialog", new JTextField(12));
        fileName.addActionListener(e -> {
            close(e);
            SAVED_INSTALLATIONS.add(fileName.getText());
            activate(fileName.getText());
        });
        window("SaveFileDialog", fileName);
    }

    private static void activate(String installation) {
        ((JLabel) component(ActiveProgramAndInstallationDisplay.ACTIVE_INSTALLATION_HEADER_LABEL)).setText(installation);
    }

    private static void settings() {
        JPanel items = new JPanel(new CardLayout());
        JPanel pages = new JPanel(new CardLayout());
        tab(items, pages, "PreferencesTab", SetupPanel.LANGUAGE_AND_UNITS, SetupPanel.SET_TIME, SetupPanel.RUN_SCREEN_SETUP);
        tab(items, pages, "PasswordTab", "safetyPassword.SetupPanel", "operationalModePassword.SetupPanel");
        tab(items, pages, "SystemTab", SetupPanel.SETUP_NETWORK, SetupPanel.UPDATE_ROBOT,
                ManageURCapsView.class.toString(), SetupPanel.ENABLE_REMOTE_CONTROL);
        add("settingsScreen", button("exit.G5SettingsTab", e -> show(before)), items, pages);
        add(SetupPanel.ENABLE_REMOTE_CONTROL + ".page", button("enable." + REMOTE_CONTROL, e -> remoteControl(true)),
                button("disable." + REMOTE_CONTROL, e -> remoteControl(false)));
        remoteControl(false);
        passwordPage("safetyPassword.SetupPanel.page", "SetSafetyPasswordPanel");
        passwordPage("operationalModePassword.SetupPanel.page", "SetOperationalModePasswordPanel");
        JTextField current = (JTextField) component("currentPassword.SetOperationalModePasswordPanel");
        add("operationalModePassword.SetupPanel.page", button("clear.SetOperationalModePasswordPanel", e -> {
            if (current.getText().equals(PASSWORDS.get("SetOperationalModePasswordPanel"))) {
                PASSWORDS.remove("SetOperationalModePasswordPanel");
                current.setVisible(false);
            }
            current.setText("");
        }));
    }

    private static void tab(JPanel items, JPanel pages, String tab, String... itemNames) {
        JPanel tabItems = new JPanel(new GridLayout(0, 1));
        for (String item : itemNames) {
            pages.add(named(item + ".page", new JPanel()), item);
            tabItems.add(button(item, e -> card(pages, item)));
        }
        items.add(tabItems, tab);
        add("settingsScreen", button(tab + ".G5SettingsTab", e -> card(items, tab)));
    }

    private static void remoteControl(boolean enabled) {
        component("enable." + REMOTE_CONTROL).setEnabled(!enabled);
        component("disable." + REMOTE_CONTROL).setEnabled(enabled);
    }

    private static void passwordPage(String page, String panel) {
        JTextField current = named("currentPassword." + panel, new JTextField(8));
        JTextField password = named("password." + panel, new JTextField(8));
        current.setVisible(false);
        add(page, current, password, button("apply." + panel, e -> {
            String set = PASSWORDS.get(panel);
            if (set == null || set.equals(current.getText())) {
                PASSWORDS.put(panel, password.getText());
                EVENTS.add(panel + "/apply");
                current.setVisible(true);
            }
            current.setText("");
            password.setText("");
        }));
    }

    private static void card(JPanel cards, String key) {
        ((CardLayout) cards.getLayout()).show(cards, key);
    }

    private static void show(String screen) {
        if (!screen.equals(shown)) {
            before = shown;
            shown = screen;
        }
        card(screens, screen);
        Component toggle = COMPONENTS.get(screen + ".HeaderMenu");
        if (toggle != null) {
            ((AbstractButton) toggle).setSelected(true);
        }
    }

    private static void add(String panel, Component... children) {
        for (Component child : children) {
            ((JPanel) COMPONENTS.get(panel)).add(child);
        }
    }

    private static JButton menu(String name, Component... items) {
        JPopupMenu menu = new JPopupMenu();
        for (Component item : items) {
            menu.add(item);
        }
        return button(name, e -> menu.show((Component) e.getSource(), 0, ((Component) e.getSource()).getHeight()));
    }

    private static JButton button(String name, ActionListener action) {
        JButton button = named(name, new JButton(label(name)));
        button.addActionListener(action);
        return button;
    }

    private static <T extends Component> T named(String name, T component) {
        component.setName(name);
        COMPONENTS.put(name, component);
        return component;
    }

    private static JMenuItem item(String name, Runnable action) {
        JMenuItem item = named(name, new JMenuItem(label(name)));
        item.addActionListener(e -> action.run());
        return item;
    }

    private static String label(String name) {
        return name.replaceAll("class .*\\.|\\..*", "");
    }

    private static void dialog(String name, String[] buttons, Runnable... actions) {
        JButton[] children = new JButton[buttons.length];
        for (int i = 0; i < buttons.length; i++) {
            String button = buttons[i];
            Runnable action = i < actions.length ? actions[i] : () -> { };
            children[i] = button(button, e -> {
                close(e);
                EVENTS.add(name + "/" + button);
                action.run();
            });
        }
        window(name, children);
    }

    private static void window(String name, Component... children) {
        JDialog window = new JDialog(frame, name, false);
        window.setName(name);
        window.setLayout(new GridLayout(0, 1));
        for (Component child : children) {
            window.add(child);
        }
        window.pack();
        window.setLocationRelativeTo(frame);
        window.setVisible(true);
    }

    private static void close(ActionEvent event) {
        SwingUtilities.getWindowAncestor((Component) event.getSource()).dispose();
    }
}
