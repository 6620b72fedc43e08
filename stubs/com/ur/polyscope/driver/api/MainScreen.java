// Stand-in for the PolyScope driver API's main screen: the operator of the frame titled PolyScope.
package com.ur.polyscope.driver.api;

import com.ur.injection.Builder;
import com.ur.polyscope.driver.api.dialog.DialogRegistry;

import org.netbeans.jemmy.JemmyProperties;
import org.netbeans.jemmy.TestOut;
import org.netbeans.jemmy.operators.JFrameOperator;
import org.netbeans.jemmy.operators.Operator;
import org.netbeans.jemmy.util.DefaultVisualizer;

public class MainScreen extends JFrameOperator {

    private final ScreenComponentRegistry screenComponentRegistry;

    protected MainScreen(Builder builder) {
        super(quietWithShortTimeouts("PolyScope"));
        screenComponentRegistry = new ScreenComponentRegistry(builder);
    }

    private static String quietWithShortTimeouts(String title) {
        JemmyProperties.setCurrentOutput(TestOut.getNullOutput());
        JemmyProperties.setCurrentTimeout("ComponentOperator.WaitComponentTimeout", 5000);
        JemmyProperties.setCurrentTimeout("DialogWaiter.WaitDialogTimeout", 5000);
        JemmyProperties.setCurrentTimeout("FrameWaiter.WaitFrameTimeout", 5000);
        // Without a window manager, Jemmy would activate a window by clicking into it
        DefaultVisualizer visualizer = new DefaultVisualizer();
        visualizer.activateWindow(false);
        Operator.setDefaultComponentVisualizer(visualizer);
        return title;
    }

    public DialogRegistry getDialogRegistry() {
        return new DialogRegistry();
    }

    public ScreenComponentRegistry getScreenComponentRegistry() {
        return screenComponentRegistry;
    }
}
