// Stand-in for PolyScope's installation: its components, made on first use.
package gui.installation;

import java.util.HashMap;
import java.util.Map;

public class Installation {

    private final Map<Class<?>, Object> components = new HashMap<>();

    public synchronized Object getComponent(Class<?> type) {
        return components.computeIfAbsent(type, key -> {
            try {
                return key.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot make installation component " + key, e);
            }
        });
    }
}
