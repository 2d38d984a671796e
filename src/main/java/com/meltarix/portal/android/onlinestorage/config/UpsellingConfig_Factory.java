/*
 * Builds UpsellingConfig objects for Dagger from three suppliers: a Context, DeveloperPreferences
 * and a HostApi. create only records them; get resolves all three in that order and passes them to
 * newInstance, so each call yields a new config with freshly requested dependencies.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpsellingConfig_Factory implements Factory<UpsellingConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  // Resolved per get call like the others; the HostApi is not requested when the factory is built.
  private final Provider<HostApi> hostApiProvider;

  private UpsellingConfig_Factory(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<HostApi> hostApiProvider) {
    this.contextProvider = contextProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public UpsellingConfig get() {
    // The argument order must match newInstance: context, developer preferences, host API.
    return newInstance(contextProvider.get(), developerPreferencesProvider.get(), hostApiProvider.get());
  }

  public static UpsellingConfig_Factory create(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<HostApi> hostApiProvider) {
    return new UpsellingConfig_Factory(contextProvider, developerPreferencesProvider, hostApiProvider);
  }

  // Static route for callers who already hold all three dependencies.
  public static UpsellingConfig newInstance(Context context,
      DeveloperPreferences developerPreferences, HostApi hostApi) {
    return new UpsellingConfig(context, developerPreferences, hostApi);
  }
}
