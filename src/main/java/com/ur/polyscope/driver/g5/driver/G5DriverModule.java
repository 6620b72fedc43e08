/*
 * Guice module that maps the driver interfaces to their G5 implementations and collects driver
 * sets through multibinders.
 */
package com.ur.polyscope.driver.g5.driver;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.Multibinder;
import com.ur.polyscope.driver.api.MainScreen;
import com.ur.polyscope.driver.api.header.CreateProgramDriver;
import com.ur.polyscope.driver.api.header.LoadInstallationDriver;
import com.ur.polyscope.driver.api.installation.InstallationItemDriver;
import com.ur.polyscope.driver.api.installation.InstallationScreenDriver;
import com.ur.polyscope.driver.api.installation.InstallationSection;
import com.ur.polyscope.driver.g5.driver.header.CreateProgramDriverImpl;
import com.ur.polyscope.driver.g5.driver.header.LoadInstallationDriverImpl;
import com.ur.polyscope.driver.g5.driver.installation.InstallationScreenDriverImpl;
import com.ur.polyscope.driver.g5.driver.installation.InstallationSectionImpl;

public class G5DriverModule extends AbstractModule {

    @Override
    protected void configure() {
        // Anything that injects MainScreen receives a PolyScopeDriver.
        bind(MainScreen.class).to(PolyScopeDriver.class);
        bind(InstallationScreenDriver.class).to(InstallationScreenDriverImpl.class);
        bind(CreateProgramDriver.class).to(CreateProgramDriverImpl.class);
        bind(LoadInstallationDriver.class).to(LoadInstallationDriverImpl.class);
        // Every constant of the InstallationSectionImpl enum is added as an instance, so an
        // injected Set<InstallationSection> holds one entry per constant.
        Multibinder<InstallationSection> sections = Multibinder.newSetBinder(binder(), InstallationSection.class);
        for (InstallationSectionImpl section : InstallationSectionImpl.values()) {
            sections.addBinding().toInstance(section);
        }
        // Declares the set with no members here, so an injected Set<InstallationItemDriver>
        // resolves to an empty set instead of failing when no module adds items. Other modules can
        // still contribute to it.
        Multibinder.newSetBinder(binder(), InstallationItemDriver.class);
    }
}
