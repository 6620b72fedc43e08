/*
 * Drives the wizard that teaches a plane feature from the features tab. The constructor pushes the
 * add-plane button, then the set-point button, then asserts the wizard is showing. setPosition
 * hands control to a move screen driver, and next advances a page. The is-queries each poll one
 * wizard button's state for up to one second.
 */
package com.ur.polyscope.driver.g5.driver.installation;

import com.ur.polyscope.driver.g5.driver.BaseDriver;
import com.ur.polyscope.driver.g5.driver.MoveScreenDriver;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;
import com.ur.polyscope.viewfacade.move.wizard.SelectPoseWizardPage;
import com.ur.swing.JemmyUtils;
import com.ur.swing.wizard.AbstractWizardPage;
import com.ur.util.Waiting;
import com.ur.view.geometric.feature.EditGeomFeatureCardPanel;

import java.util.concurrent.TimeUnit;

public class PlaneTeachDriver extends BaseDriver {
    public PlaneTeachDriver(PolyScopeDriver polyScopeUI) {
        super(polyScopeUI, AbstractWizardPage.BUTTON_CANCEL);
        showScreen();
        assertTrue("G5FeaturesTab is not showing", isShowing());
    }

    private void showScreen() {
        push(buttonNamed("addPlaneFeature.G5FeaturesTab"));
        push(buttonNamed(EditGeomFeatureCardPanel.SET_THIS_POINT));
        Waiting.until(this::isShowing, 3, TimeUnit.SECONDS);
    }

    public MoveScreenDriver setPosition() {
        // The wait's result is ignored, so this only gives the Next button up to a second to
        // become disabled before Set Position is pushed.
        Waiting.until(isDisabled(buttonNamed(AbstractWizardPage.BUTTON_NEXT)), 1, TimeUnit.SECONDS);
        push(buttonNamed(SelectPoseWizardPage.BUTTON_SET_POSITION));
        // Lets the Set Position press settle before the move screen driver is built.
        JemmyUtils.waitForIdle(3, TimeUnit.SECONDS);
        return new MoveScreenDriver(polyScopeUI, false);
    }

    public void next() {
        push(buttonNamed(AbstractWizardPage.BUTTON_NEXT));
        JemmyUtils.waitForIdle(3, TimeUnit.SECONDS);
    }

    public void finish() {
        push(buttonNamed(AbstractWizardPage.BUTTON_FINISH));
    }

    public void cancel() {
        push(buttonNamed(AbstractWizardPage.BUTTON_CANCEL));
    }

    /**
     * Returns the poll's result, so false means the button did not become disabled within the
     * second.
     */
    public boolean isNextButtonDisabled() {
        return Waiting.until(isDisabled(buttonNamed(AbstractWizardPage.BUTTON_NEXT)), 1, TimeUnit.SECONDS);
    }

    public boolean isFinishButtonDisabled() {
        return Waiting.until(isDisabled(buttonNamed(AbstractWizardPage.BUTTON_FINISH)), 1, TimeUnit.SECONDS);
    }

    public boolean isPreviousButtonEnabled() {
        return Waiting.until(isEnabled(buttonNamed(AbstractWizardPage.BUTTON_PREV)), 1, TimeUnit.SECONDS);
    }

    public boolean isFinishButtonEnabled() {
        return Waiting.until(isEnabled(buttonNamed(AbstractWizardPage.BUTTON_FINISH)), 1, TimeUnit.SECONDS);
    }
}
