/*
 * Builds CrashTrackingManager objects from four providers: context, crash tracking config, crash
 * tracking preferences and installation. get() asks each provider for a value and passes the
 * results to the constructor in that fixed order. create wraps a set of providers in a new
 * factory. newInstance skips the providers and calls the constructor with values the caller
 * supplies directly. Whether the values are shared between managers depends on what the providers
 * return, since the factory stores nothing but the providers.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashTrackingManager_Factory implements Factory<CrashTrackingManager> {
    private final Provider<Context> contextProvider;

    private final Provider<CrashTrackingConfig> crashTrackingConfigProvider;

    private final Provider<CrashTrackingPreferences> crashTrackingPreferencesProvider;

    private final Provider<Installation> installationProvider;

    public CrashTrackingManager_Factory(
            Provider<Context> contextProvider,
            Provider<CrashTrackingConfig> crashTrackingConfigProvider,
            Provider<CrashTrackingPreferences> crashTrackingPreferencesProvider,
            Provider<Installation> installationProvider) {
        this.contextProvider = contextProvider;
        this.crashTrackingConfigProvider = crashTrackingConfigProvider;
        this.crashTrackingPreferencesProvider = crashTrackingPreferencesProvider;
        this.installationProvider = installationProvider;
    }

    /**
     * Each call builds a new CrashTrackingManager; this factory caches nothing. The providers are
     * called in argument order, so if one throws, the ones after it are never asked.
     */
    @Override
    public CrashTrackingManager get() {
        return new CrashTrackingManager(
                contextProvider.get(),
                crashTrackingConfigProvider.get(),
                crashTrackingPreferencesProvider.get(),
                installationProvider.get());
    }

    /**
     * Equivalent to the constructor. It lets callers get a factory without naming the class's
     * constructor.
     */
    public static CrashTrackingManager_Factory create(
            Provider<Context> contextProvider,
            Provider<CrashTrackingConfig> crashTrackingConfigProvider,
            Provider<CrashTrackingPreferences> crashTrackingPreferencesProvider,
            Provider<Installation> installationProvider) {
        return new CrashTrackingManager_Factory(contextProvider, crashTrackingConfigProvider,
                crashTrackingPreferencesProvider, installationProvider);
    }

    /**
     * Proxies {@link CrashTrackingManager#CrashTrackingManager(Context, CrashTrackingConfig,
     * CrashTrackingPreferences, Installation)}.
     */
    public static CrashTrackingManager newInstance(Context context,
                                                   CrashTrackingConfig crashTrackingConfig, CrashTrackingPreferences crashTrackingPreferences,
                                                   Installation installation) {
        // The argument order must match the constructor's order: context, config, preferences,
        // installation.
        return new CrashTrackingManager(context, crashTrackingConfig, crashTrackingPreferences,
                installation);
    }
}
