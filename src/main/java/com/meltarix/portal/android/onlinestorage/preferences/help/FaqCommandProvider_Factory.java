/*
 * Creates FaqCommandProvider objects from seven providers: context, account manager, package
 * information, FAQ config, developer preferences, OkHttp client and app settings preferences.
 * get() reads all seven on each call and passes them to newInstance, which calls the constructor.
 * The metadata marks the binding as Singleton-scoped, yet get() itself builds a new object every
 * time. A single shared instance therefore exists only if the caller wraps this factory in a
 * caching provider.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * Records the Singleton scope and a qualifier that one of the dependencies carries. That
 * dependency is looked up only under the qualifier, so an unqualified binding of its type would
 * not satisfy it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
public final class FaqCommandProvider_Factory implements Factory<FaqCommandProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<PackageInformation> packageInformationProvider;

  private final Provider<FaqConfig> faqConfigProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<OkHttpClient> okhttpClientProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private FaqCommandProvider_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<FaqConfig> faqConfigProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<OkHttpClient> okhttpClientProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.packageInformationProvider = packageInformationProvider;
    this.faqConfigProvider = faqConfigProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.okhttpClientProvider = okhttpClientProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public FaqCommandProvider get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: context
    // first and app settings preferences last. Any side effects of creating those dependencies
    // happen in that sequence.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get(), packageInformationProvider.get(), faqConfigProvider.get(), developerPreferencesProvider.get(), okhttpClientProvider.get(), appSettingsPreferencesProvider.get());
  }

  public static FaqCommandProvider_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<FaqConfig> faqConfigProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<OkHttpClient> okhttpClientProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new FaqCommandProvider_Factory(contextProvider, onlineStorageAccountManagerProvider, packageInformationProvider, faqConfigProvider, developerPreferencesProvider, okhttpClientProvider, appSettingsPreferencesProvider);
  }

  /**
   * Parameter order mirrors the FaqCommandProvider constructor one for one. No instance is cached
   * and no argument is checked, so null values pass straight through.
   */
  public static FaqCommandProvider newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager,
      PackageInformation packageInformation, FaqConfig faqConfig,
      DeveloperPreferences developerPreferences, OkHttpClient okhttpClient,
      AppSettingsPreferences appSettingsPreferences) {
    return new FaqCommandProvider(context, onlineStorageAccountManager, packageInformation, faqConfig, developerPreferences, okhttpClient, appSettingsPreferences);
  }
}
