// Stand-in for the PolyScope host program: a plain Swing window with the components the drivers operate.
package gui.polyscope;

import com.google.inject.Module;
import com.ur.g5.polyscope.programandinstallation.infrastructure.ActiveProgramAndInstallationDisplay;
import com.ur.injection.Builder;
import com.ur.swing.SwingUtil;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class PolyScope {

    private static final String[] SCREENS = {"runScreen", "initRobotScreen", "programScreen", "installationScreen",
            "moveScreen", "ioScreen", "logScreen", "settingsScreen", "expertScreen"};
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Component> COMPONENTS = new ConcurrentHashMap<>();
    private static JFrame frame;
    private static JPanel screens;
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
        header.add(menu("new.HeaderMenu"));
        header.add(menu("open.HeaderMenu"));
        header.add(menu("save.HeaderMenu"));
        header.add(named(ActiveProgramAndInstallationDisplay.ACTIVE_INSTALLATION_HEADER_LABEL, new JLabel("default")));
        screens.add(named("editPoseScreen", new JPanel()), "editPoseScreen");
        screens.add(named("autoMoveScreen", new JPanel()), "autoMoveScreen");
        JTextField user = named("user.ExpertScreen", new JTextField(12));
        JLabel loggedIn = named("loggedIn.ExpertScreen", new JLabel());
        user.addActionListener(e -> loggedIn.setText(user.getText()));
        add("expertScreen", user, loggedIn);
        frame.add(header, BorderLayout.NORTH);
        frame.add(screens, BorderLayout.CENTER);
        frame.add(named("speedSlider.SpeedPanel", new JSlider()), BorderLayout.SOUTH);
        frame.setSize(1280, 900);
        frame.setVisible(true);
        show("runScreen");
    }

    private static void show(String screen) {
        if (!screen.equals(shown)) {
            before = shown;
            shown = screen;
        }
        ((CardLayout) screens.getLayout()).show(screens, screen);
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
        JButton button = named(name, new JButton(name.replaceAll("\\..*", "")));
        button.addActionListener(action);
        return button;
    }

    private static <T extends Component> T named(String name, T component) {
        component.setName(name);
        COMPONENTS.put(name, component);
        return component;
    }

    private static JDialog dialog(String name, String[] buttons, Runnable... actions) {
        JDialog dialog = new JDialog(frame, name, false);
        dialog.setName(name);
        dialog.setLayout(new GridLayout(0, 1));
        for (int i = 0; i < buttons.length; i++) {
            String button = buttons[i];
            Runnable action = i < actions.length ? actions[i] : () -> { };
            dialog.add(button(button, e -> {
                dialog.dispose();
                EVENTS.add(name + "/" + button);
                action.run();
            }));
        }
        dialog.pack();
        dialog.setLocationRelativeTo(frame);
        dialog.setVisible(true);
        return dialog;
    }
}
