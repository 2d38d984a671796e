/*
 * Builds CloudPushPreferences from a Context and an AppSettingsPreferences, each taken from its
 * own provider at request time. create() wraps the two providers. get() asks them for their
 * current values and hands these to newInstance(), which calls the constructor directly. The
 * factory keeps no built object, so each get() yields a new CloudPushPreferences.
 */
package com.meltarix.portal.android.onlinestorage.push;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudPushPreferences_Factory implements Factory<CloudPushPreferences> {
  /**
   * The provider is stored without a null check, so a null provider only fails, with a
   * NullPointerException, once get() dereferences it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private CloudPushPreferences_Factory(Provider<Context> contextProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public CloudPushPreferences get() {
    // Java evaluates arguments left to right, so the context provider is asked before the settings
    // provider on every call.
    return newInstance(contextProvider.get(), appSettingsPreferencesProvider.get());
  }

  public static CloudPushPreferences_Factory create(Provider<Context> contextProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new CloudPushPreferences_Factory(contextProvider, appSettingsPreferencesProvider);
  }

  public static CloudPushPreferences newInstance(Context context,
      AppSettingsPreferences appSettingsPreferences) {
    return new CloudPushPreferences(context, appSettingsPreferences);
  }
}
