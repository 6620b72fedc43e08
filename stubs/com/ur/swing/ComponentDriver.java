// Stand-in for PolyScope's Jemmy component choosers.
package com.ur.swing;

import java.awt.Component;
import java.util.function.Predicate;

import org.netbeans.jemmy.ComponentChooser;

public class ComponentDriver {

    public static ComponentChooser aComponent(String name, ComponentChooser... also) {
        return chooser("component named " + name, component -> {
            boolean chosen = withName(name).checkComponent(component);
            for (ComponentChooser each : also) {
                chosen = chosen && each.checkComponent(component);
            }
            return chosen;
        });
    }

    public static ComponentChooser showing() {
        return chooser("showing", Component::isShowing);
    }

    public static ComponentChooser withName(String name) {
        return chooser("named " + name, component -> name.equals(component.getName()));
    }

    private static ComponentChooser chooser(String description, Predicate<Component> check) {
        return new ComponentChooser() {
            @Override
            public boolean checkComponent(Component component) {
                return check.test(component);
            }

            @Override
            public String getDescription() {
                return description;
            }
        };
    }
}
