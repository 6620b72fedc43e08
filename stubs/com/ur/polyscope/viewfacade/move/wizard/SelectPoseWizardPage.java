// Stand-in for PolyScope's select-pose wizard page: the names of its buttons.
package com.ur.polyscope.viewfacade.move.wizard;

public class SelectPoseWizardPage {

    public static final String BUTTON_SET_POSITION = "setPosition.SelectPoseWizardPage";
}
