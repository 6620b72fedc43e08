// Stand-in for PolyScope's builder: a Guice injector that also hands out itself.
package com.ur.injection;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Builder {

    private final Injector injector;

    public Builder(Module... modules) {
        List<Module> all = new ArrayList<>(Arrays.asList(modules));
        all.add(binder -> binder.bind(Builder.class).toInstance(this));
        injector = Guice.createInjector(all);
    }

    public <T> T get(Class<T> type) {
        return injector.getInstance(type);
    }
}
