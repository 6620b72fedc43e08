// Stand-in for PolyScope's Jemmy helpers: waiting for an idle event queue.
package com.ur.swing;

import com.ur.util.Waiting;

import java.awt.Toolkit;
import java.util.concurrent.TimeUnit;

public class JemmyUtils {

    public static void waitForIdle(long timeout, TimeUnit unit) {
        Waiting.until(() -> Toolkit.getDefaultToolkit().getSystemEventQueue().peekEvent() == null, timeout, unit);
    }
}
