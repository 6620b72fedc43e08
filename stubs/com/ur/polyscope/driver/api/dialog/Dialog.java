// Stand-in for the PolyScope driver API's dialog, known by its name.
package com.ur.polyscope.driver.api.dialog;

public interface Dialog {

    String getName();
}
