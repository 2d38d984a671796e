/*
 * Builds a SettingsViewModel from the same four dependencies that SettingsViewModelFactory_Factory
 * uses: development config, analytics helper, host API and account manager. create keeps one
 * provider for each. get() queries them in that order and passes the values to newInstance, which
 * constructs a new view model each time. This class and the view-model factory's factory hold
 * separate provider fields, so nothing is shared between them unless the providers passed to
 * create are.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<DevelopmentConfig> developmentConfigProvider;

  private final Provider<SettingsAnalyticsHelper> analyticsHelperProvider;

  private final Provider<HostApi> hostApiProvider;

  // The activity, the view-model factory and the view model see one account manager only if their
  // providers return the same object.
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private SettingsViewModel_Factory(Provider<DevelopmentConfig> developmentConfigProvider,
      Provider<SettingsAnalyticsHelper> analyticsHelperProvider,
      Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.developmentConfigProvider = developmentConfigProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.hostApiProvider = hostApiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // A provider failure stops construction before the later providers are queried, so the view
    // model is never built with some arguments missing.
    return newInstance(developmentConfigProvider.get(), analyticsHelperProvider.get(), hostApiProvider.get(), accountManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<DevelopmentConfig> developmentConfigProvider,
      Provider<SettingsAnalyticsHelper> analyticsHelperProvider, Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new SettingsViewModel_Factory(developmentConfigProvider, analyticsHelperProvider, hostApiProvider, accountManagerProvider);
  }

  public static SettingsViewModel newInstance(DevelopmentConfig developmentConfig,
      SettingsAnalyticsHelper analyticsHelper, HostApi hostApi,
      OnlineStorageAccountManager accountManager) {
    // Callable with dependencies already resolved; each argument has a distinct type, so a
    // reordered call fails to compile instead of mixing values up.
    return new SettingsViewModel(developmentConfig, analyticsHelper, hostApi, accountManager);
  }
}
