// Stand-in for the PolyScope driver API's error for a component that is not enabled.
package com.ur.polyscope.driver.api;

public class NotEnabled extends RuntimeException {

    public NotEnabled(String message) {
        super(message);
    }
}
