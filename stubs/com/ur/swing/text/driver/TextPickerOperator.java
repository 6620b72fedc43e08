// Stand-in for PolyScope's on-screen keyboard operator: it works the text field itself.
package com.ur.swing.text.driver;

import com.ur.swing.SwingUtil;

import javax.swing.JTextField;

import org.netbeans.jemmy.operators.JTextComponentOperator;

public class TextPickerOperator {

    private final JTextComponentOperator field;

    public TextPickerOperator(JTextComponentOperator field) {
        this.field = field;
    }

    public void typeFullText(String text) {
        field.setText(text);
    }

    public void clickOk() {
        SwingUtil.invokeAndWait(((JTextField) field.getSource())::postActionEvent);
    }

    public void type(String text) {
        typeFullText(text);
        clickOk();
    }
}
