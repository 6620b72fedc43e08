// Stand-in for PolyScope's names of its own dialogs.
package com.ur.view;

public class DialogWithName {

    public static final String RUNTIME_EXCEPTION = "runtimeException";
}
