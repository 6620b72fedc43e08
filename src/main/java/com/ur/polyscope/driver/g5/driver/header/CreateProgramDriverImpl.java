/*
 * Creates a new program from the header's New menu. When the program-has-not-been-saved dialog
 * appears, the pending changes are discarded.
 */
package com.ur.polyscope.driver.g5.driver.header;

import com.ur.polyscope.driver.api.dialog.DialogWithName;
import com.ur.polyscope.driver.api.header.CreateProgramDriver;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;

import javax.inject.Inject;

import org.netbeans.jemmy.operators.JPopupMenuOperator;

public class CreateProgramDriverImpl extends CreateProgramDriver
{

    private PolyScopeDriver polyScopeUI;

    @Inject
    protected CreateProgramDriverImpl(PolyScopeDriver polyScopeUI)
    {
        // The same menu key is passed to the superclass and pushed in press, so both must change
        // together.
        super(polyScopeUI, "newProgram.ProgramFilePersistence");
        this.polyScopeUI = polyScopeUI;

    }


    @Override
    public void press()
    {
        JPopupMenuOperator menu = polyScopeUI.getHeaderMenuDriver().selectNewMenu();
        pushPopupMenuItem(menu, "newProgram.ProgramFilePersistence");

        if (polyScopeUI.isDialogShown(DialogWithName.PROGRAM_HAS_NOT_BEEN_SAVED)) {
            polyScopeUI.inDialog(DialogWithName.PROGRAM_HAS_NOT_BEEN_SAVED).pushDiscardChanges();
        }

    }

}
