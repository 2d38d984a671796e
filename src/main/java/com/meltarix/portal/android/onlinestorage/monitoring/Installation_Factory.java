/*
 * Builds Installation objects for Dagger from an AppSettingsPreferences dependency. create wraps
 * the provider once. Each later get call asks that provider for the current preferences and passes
 * them to newInstance, so every get yields a fresh Installation rather than a cached one.
 * newInstance lets callers that already hold the preferences construct one directly.
 */
package com.meltarix.portal.android.onlinestorage.monitoring;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Installation_Factory implements Factory<Installation> {
  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private Installation_Factory(Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public Installation get() {
    return newInstance(appSettingsPreferencesProvider.get());
  }

  public static Installation_Factory create(
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new Installation_Factory(appSettingsPreferencesProvider);
  }

  public static Installation newInstance(AppSettingsPreferences appSettingsPreferences) {
    return new Installation(appSettingsPreferences);
  }
}
