/*
 * Declares the singleton-scoped Dagger component for the live app, combining seven modules with
 * the bindings exposed by DispatcherComponent. Its Builder takes the dependency component and the
 * modules that need instances made by the caller; Dagger creates the other listed modules itself,
 * and build() fails if a required piece was not set.
 */
package com.meltarix.portal.android.onlinestorage.injection;

import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.CoroutineScopeModule;
import com.meltarix.portal.android.onlinestorage.injection.module.PremiumTrackingModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.apps.android.core.notifications.di.NotificationModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application-wide Dagger component of the live app.
 */
@Singleton
@Component(
        dependencies = {DispatcherComponent.class},
        modules = {ApplicationModule.class,
                TrackerModule.class,
                SmartDriveModule.class,
                AppMonModule.class,
                PremiumTrackingModule.class,
                NotificationModule.class,
                CoroutineScopeModule.class
        }
)
public interface LiveApplicationComponent extends ApplicationComponent {

    // Each setter returns the same builder, so calls can be chained in any order before build().
    @Component.Builder
    interface Builder {

        /**
         * ApplicationModule has a constructor with arguments, so it has to be supplied here.
         */
        Builder applicationModule(ApplicationModule module);

        Builder dispatcherComponent(DispatcherComponent component);

        Builder trackerModule(TrackerModule trackerModule);

        Builder smartDriveModule(SmartDriveModule smartDriveModule);

        Builder premiumTrackingModule(PremiumTrackingModule premiumTrackingModule);

        LiveApplicationComponent build();
    }
}
