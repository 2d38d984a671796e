package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;

import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;

/**
 * Holds the file module's Dagger graph. FileModule.onCreate builds it with init(); the module's
 * screens, services and workers take it from here.
 */
public final class ComponentProvider {

    private static volatile ApplicationComponent applicationComponent;

    private ComponentProvider() {
    }

    /**
     * The application object hands out the one DispatcherComponent of the process.
     */
    public static void init(Context context, FileModule fileModule, HostApi hostApi) {
        Context applicationContext = context.getApplicationContext();
        applicationComponent = DaggerLiveApplicationComponent.builder()
                .applicationModule(new ApplicationModule(applicationContext, fileModule, hostApi))
                .dispatcherComponent(((DispatcherComponent.Provider) applicationContext).provideComponent())
                .build();
    }

    /**
     * @throws IllegalStateException before init() has run
     */
    public static ApplicationComponent getApplicationComponent() {
        ApplicationComponent component = applicationComponent;
        if (component == null) {
            throw new IllegalStateException("ComponentProvider.init() has not run yet");
        }
        return component;
    }

    /**
     * False until the file module has started, e.g. for a receiver woken before the application.
     */
    public static boolean isComponentReady() {
        return applicationComponent != null;
    }
}
