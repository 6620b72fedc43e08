// Stand-in for PolyScope's polling waits.
package com.ur.util;

import java.util.concurrent.TimeUnit;

public class Waiting {

    public interface ItHappens {
        boolean itHappened();
    }

    public static boolean until(ItHappens condition, long timeout, TimeUnit unit) {
        return until(condition, unit.toMillis(timeout), 100, TimeUnit.MILLISECONDS);
    }

    public static boolean until(ItHappens condition, long timeout, long pollInterval, TimeUnit unit) {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!condition.itHappened()) {
            if (System.nanoTime() > end) {
                return false;
            }
            pause(pollInterval, unit);
        }
        return true;
    }

    public static void pause(long time, TimeUnit unit) {
        try {
            unit.sleep(time);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
