package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.SharedPreferences;

import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.internal.FileAnalytics;
import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Analytics of the module: pixels go out through {@link FileAnalytics}; the tracker store keeps
 * its state in the default preferences.
 */
@Module
public class TrackerModule {

    @Provides
    @Singleton
    public Analytics provideAnalytics() {
        return new FileAnalytics();
    }

    @Provides
    @Singleton
    public TrackerStore provideTrackerStore(SharedPreferences preferences) {
        return new TrackerStore(preferences);
    }
}
