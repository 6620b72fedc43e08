// Stand-in for PolyScope's on-screen number keypad operator: it works the number field itself.
package com.ur.swing.number.driver;

import com.ur.swing.text.driver.TextPickerOperator;

import org.netbeans.jemmy.operators.JTextFieldOperator;

public class NumberKeyPadOperator {

    private final TextPickerOperator keypad;

    public NumberKeyPadOperator(JTextFieldOperator field) {
        keypad = new TextPickerOperator(field);
    }

    public void clickClear() {
        keypad.typeFullText("");
    }

    public void punchInKeypad(String value) {
        keypad.type(value);
    }
}
