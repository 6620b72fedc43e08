/*
 * Drives the expression picker: checks on construction that it is shown, types an expression into
 * its text field and confirms it with the OK button, all found inside the
 * ExpressionPicker.TEXT_PICKER component.
 */
package com.ur.polyscope.driver.g5.driver;

import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;
import com.ur.swing.expression.field.ExpressionPicker;

import org.netbeans.jemmy.operators.JTextFieldOperator;

public class ExpressionEditorDriver extends BaseDriver {

    @ScreenShotTaker
    public ExpressionEditorDriver(PolyScopeDriver polyScopeUI) {
        super(polyScopeUI, ExpressionPicker.OK_BUTTON);
        // Construction fails with RuntimeException if the picker's text picker and OK button are
        // not both showing.
        assertTrue("The ExpressionPicker was not shown", isShowing());
    }

    @Override
    protected boolean isShowing() {
        return isShowing(ExpressionPicker.TEXT_PICKER, ExpressionPicker.OK_BUTTON);
    }

    @ScreenShotTaker
    public void okExpressionEditor() {
        push(buttonNamed(ExpressionPicker.TEXT_PICKER, ExpressionPicker.OK_BUTTON));
    }

    @ScreenShotTaker
    public void inputExpression(String expression) {
        JTextFieldOperator expressionEditorJTextField = textFieldNamed(ExpressionPicker.TEXT_PICKER, "expressionTextField.ExpressionEditorPanel");
        // Types into the field without clearing it first.
        expressionEditorJTextField.typeText(expression);
    }

}
