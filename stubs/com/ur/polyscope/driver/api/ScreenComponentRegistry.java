// Stand-in for the PolyScope driver API's registry of screen drivers.
package com.ur.polyscope.driver.api;

import com.ur.injection.Builder;

public class ScreenComponentRegistry {

    private final Builder builder;

    ScreenComponentRegistry(Builder builder) {
        this.builder = builder;
    }

    public <T> T selectComponent(Class<T> type) {
        return builder.get(type);
    }
}
