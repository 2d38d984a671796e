package com.meltarix.portal.android.onlinestorage.application.injection;

import android.app.Application;

import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.onlinestorage.application.injection.module.HostModule;

/**
 * Holds the host's Dagger graph. SmartDriveApplication.onCreate builds it with init() before
 * anything injects from it.
 */
public final class HostComponentProvider {

    private static volatile LiveHostComponent hostComponent;

    private HostComponentProvider() {
    }

    /**
     * The application hands out the one DispatcherComponent of the process.
     */
    public static void init(Application application) {
        hostComponent = DaggerLiveHostComponent.builder()
                .hostModule(new HostModule(application))
                .dispatcherComponent(((DispatcherComponent.Provider) application).provideComponent())
                .build();
    }

    /**
     * @throws IllegalStateException before init() has run
     */
    public static LiveHostComponent getHostComponent() {
        LiveHostComponent component = hostComponent;
        if (component == null) {
            throw new IllegalStateException("HostComponentProvider.init() has not run yet");
        }
        return component;
    }

    public static boolean isComponentReady() {
        return hostComponent != null;
    }
}
