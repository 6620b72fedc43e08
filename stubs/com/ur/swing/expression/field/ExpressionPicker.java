// Stand-in for PolyScope's expression picker: the names of its components.
package com.ur.swing.expression.field;

public class ExpressionPicker {

    public static final String TEXT_PICKER = "ExpressionPicker";
    public static final String OK_BUTTON = "ok.ExpressionPicker";
}
