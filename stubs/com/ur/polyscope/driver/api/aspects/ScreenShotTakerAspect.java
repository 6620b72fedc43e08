// Stand-in for the PolyScope driver API's screenshot aspect: PNGs of the screen around a step.
package com.ur.polyscope.driver.api.aspects;

import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.aspectj.lang.JoinPoint;

public class ScreenShotTakerAspect {

    private static final ScreenShotTakerAspect INSTANCE = new ScreenShotTakerAspect();
    private final AtomicInteger count = new AtomicInteger();

    public static ScreenShotTakerAspect aspectOf() {
        return INSTANCE;
    }

    public void screenShotBeforeMethodExecution(JoinPoint point) {
        screenShot(point, "before");
    }

    public void screenShotAfterMethodExecution(JoinPoint point) {
        screenShot(point, "after");
    }

    private void screenShot(JoinPoint point, String when) {
        String dir = System.getProperty("screenshot.dir");
        if (dir == null) {
            return;
        }
        String name = count.incrementAndGet() + "-" + point.getSignature().getName() + "-" + when + ".png";
        try {
            Rectangle screen = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
            ImageIO.write(new Robot().createScreenCapture(screen), "png", new File(dir, name));
        } catch (Exception e) {
            throw new IllegalStateException("Could not write screenshot " + name, e);
        }
    }
}
