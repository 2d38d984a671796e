/*
 * Constructs CloudIapConfigProvider for Dagger from four dependencies: an Android Context, the
 * online storage account manager, package information and app settings preferences. get resolves
 * the four providers in that order and hands the results to newInstance, which calls the
 * constructor. Nothing is cached, so every get yields a separate CloudIapConfigProvider.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This binding is unscoped here, unlike the reusable enqueuer binding in this package, so whether
 * one config provider is shared depends on how the calling component wraps this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudIapConfigProvider_Factory implements Factory<CloudIapConfigProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<PackageInformation> packageInformationProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  /**
   * Each field keeps its provider for the life of this factory. The constructor is private, so
   * create is the only way to obtain a factory.
   */
  private CloudIapConfigProvider_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.packageInformationProvider = packageInformationProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public CloudIapConfigProvider get() {
    // A single get makes exactly four provider calls, one for each constructor parameter.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get(), packageInformationProvider.get(), appSettingsPreferencesProvider.get());
  }

  public static CloudIapConfigProvider_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new CloudIapConfigProvider_Factory(contextProvider, onlineStorageAccountManagerProvider, packageInformationProvider, appSettingsPreferencesProvider);
  }

  public static CloudIapConfigProvider newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager,
      PackageInformation packageInformation,
      AppSettingsPreferences appSettingsPreferences) {
    // Arguments are forwarded in declaration order with no null checks.
    return new CloudIapConfigProvider(context, onlineStorageAccountManager, packageInformation, appSettingsPreferences);
  }
}
