// Stand-in for the PolyScope driver API's base driver: named lookups over every showing window.
package com.ur.polyscope.driver.api;

import com.ur.swing.ComponentDriver;
import com.ur.util.Waiting;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.netbeans.jemmy.TimeoutExpiredException;
import org.netbeans.jemmy.operators.AbstractButtonOperator;
import org.netbeans.jemmy.operators.ComponentOperator;
import org.netbeans.jemmy.operators.JComboBoxOperator;
import org.netbeans.jemmy.operators.JLabelOperator;
import org.netbeans.jemmy.operators.JMenuItemOperator;
import org.netbeans.jemmy.operators.JPopupMenuOperator;
import org.netbeans.jemmy.operators.JSliderOperator;
import org.netbeans.jemmy.operators.JTextFieldOperator;

public abstract class BaseDriver {

    private final String driverShowingComponentName;

    protected BaseDriver(MainScreen mainScreen, String driverShowingComponentName) {
        this.driverShowingComponentName = driverShowingComponentName;
    }

    protected boolean isShowing() {
        return isShowing(driverShowingComponentName);
    }

    protected boolean isShowing(String name) {
        return isShowing(null, name);
    }

    protected boolean isShowing(String container, String name) {
        return find(container, name) != null;
    }

    protected AbstractButtonOperator buttonNamed(String name) {
        return buttonNamed(null, name);
    }

    protected AbstractButtonOperator buttonNamed(String container, String name) {
        return new AbstractButtonOperator((AbstractButton) waitFor(container, name));
    }

    protected JTextFieldOperator textFieldNamed(String name) {
        return textFieldNamed(null, name);
    }

    protected JTextFieldOperator textFieldNamed(String container, String name) {
        return new JTextFieldOperator((JTextField) waitFor(container, name));
    }

    protected JComboBoxOperator comboBoxNamed(String name) {
        return new JComboBoxOperator((JComboBox) waitFor(null, name));
    }

    protected JSliderOperator sliderNamed(String name) {
        return new JSliderOperator((JSlider) waitFor(null, name));
    }

    protected JLabelOperator labelNamed(String name) {
        return new JLabelOperator((JLabel) waitFor(null, name));
    }

    protected void push(AbstractButtonOperator button) {
        button.push();
    }

    protected Waiting.ItHappens isEnabled(ComponentOperator component) {
        return component::isEnabled;
    }

    protected Waiting.ItHappens isDisabled(ComponentOperator component) {
        return () -> !component.isEnabled();
    }

    protected void pushPopupMenuItem(JPopupMenuOperator menu, String itemName) {
        new JMenuItemOperator(menu, ComponentDriver.aComponent(itemName)).push();
    }

    private static Component waitFor(String container, String name) {
        Component[] found = new Component[1];
        if (!Waiting.until(() -> (found[0] = find(container, name)) != null, 5, TimeUnit.SECONDS)) {
            throw new TimeoutExpiredException("No showing component named '" + name + "'");
        }
        return found[0];
    }

    private static Component find(String container, String name) {
        for (Window window : Window.getWindows()) {
            Component found = findIn(window, container == null ? name : container);
            if (found != null && container != null) {
                found = findIn(found, name);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Component findIn(Component component, String name) {
        if (name.equals(component.getName()) && component.isShowing()) {
            return component;
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                Component found = findIn(child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
