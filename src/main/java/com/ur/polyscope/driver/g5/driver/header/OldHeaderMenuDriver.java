/*
 * Opens the new, open and save header menus. Each select method pushes the matching button and
 * returns an operator for the popup it shows.
 */
package com.ur.polyscope.driver.g5.driver.header;

import com.ur.polyscope.driver.api.ScreenComponentRegistry;
import com.ur.polyscope.driver.api.aspects.ScreenShotTaker;
import com.ur.polyscope.driver.g5.driver.BaseDriver;
import com.ur.polyscope.driver.g5.driver.PolyScopeDriver;

import org.netbeans.jemmy.operators.JPopupMenuOperator;

public class OldHeaderMenuDriver extends BaseDriver
{

    @ScreenShotTaker
    public OldHeaderMenuDriver(PolyScopeDriver polyScopeUI, ScreenComponentRegistry screenComponentRegistry)
    {
        super(polyScopeUI, "new.HeaderMenu");
    }


    @ScreenShotTaker
    public JPopupMenuOperator selectNewMenu()
    {
        return selectMenu("new.HeaderMenu");
    }


    @ScreenShotTaker
    public JPopupMenuOperator selectOpenMenu()
    {
        return selectMenu("open.HeaderMenu");
    }


    @ScreenShotTaker
    public JPopupMenuOperator selectSaveMenu()
    {
        return selectMenu("save.HeaderMenu");
    }


    /**
     * The popup operator is created only after the push, so the menu it looks for has already been
     * opened by that button.
     */
    private JPopupMenuOperator selectMenu(String menuButtonName)
    {
        push(buttonNamed(menuButtonName));
        return new JPopupMenuOperator();
    }
}
