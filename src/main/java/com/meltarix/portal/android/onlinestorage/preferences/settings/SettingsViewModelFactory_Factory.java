/*
 * Builds a SettingsViewModelFactory from four dependencies: development config, an analytics
 * helper, a host API and the account manager. create stores one provider per dependency. Each
 * get() asks all four in that order and hands the results to newInstance, which calls the
 * constructor, so every call returns a new object.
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
public final class SettingsViewModelFactory_Factory implements Factory<SettingsViewModelFactory> {
  private final Provider<DevelopmentConfig> developmentConfigProvider;

  // Whether separate view-model factories share one analytics helper depends entirely on what this
  // provider returns on each get().
  private final Provider<SettingsAnalyticsHelper> analyticsHelperProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private SettingsViewModelFactory_Factory(
      Provider<DevelopmentConfig> developmentConfigProvider,
      Provider<SettingsAnalyticsHelper> analyticsHelperProvider,
      Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.developmentConfigProvider = developmentConfigProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.hostApiProvider = hostApiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public SettingsViewModelFactory get() {
    // If any provider throws, the providers later in the argument list are not asked and no
    // factory is built.
    return newInstance(developmentConfigProvider.get(), analyticsHelperProvider.get(), hostApiProvider.get(), accountManagerProvider.get());
  }

  // Parameter order here must match the private constructor; because all four types differ, a
  // reordered call fails to compile rather than silently mixing providers.
  public static SettingsViewModelFactory_Factory create(
      Provider<DevelopmentConfig> developmentConfigProvider,
      Provider<SettingsAnalyticsHelper> analyticsHelperProvider, Provider<HostApi> hostApiProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new SettingsViewModelFactory_Factory(developmentConfigProvider, analyticsHelperProvider, hostApiProvider, accountManagerProvider);
  }

  public static SettingsViewModelFactory newInstance(DevelopmentConfig developmentConfig,
      SettingsAnalyticsHelper analyticsHelper, HostApi hostApi,
      OnlineStorageAccountManager accountManager) {
    return new SettingsViewModelFactory(developmentConfig, analyticsHelper, hostApi, accountManager);
  }
}
