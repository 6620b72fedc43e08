// Stand-in for PolyScope's wizard page: the names of its buttons.
package com.ur.swing.wizard;

public class AbstractWizardPage {

    public static final String BUTTON_CANCEL = "cancel.AbstractWizardPage";
    public static final String BUTTON_PREV = "previous.AbstractWizardPage";
    public static final String BUTTON_NEXT = "next.AbstractWizardPage";
    public static final String BUTTON_FINISH = "finish.AbstractWizardPage";
}
