package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;
import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies CocosPCLConfiguration through ApplicationModule.pclConfiguration. Unscoped: every get()
 * builds a new PclSetup.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_PclConfigurationFactory implements Factory<CocosPCLConfiguration> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<PackageInformation> packageInformationProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private ApplicationModule_PclConfigurationFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.packageInformationProvider = packageInformationProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public CocosPCLConfiguration get() {
    return pclConfiguration(module, contextProvider.get(), accountManagerProvider.get(), packageInformationProvider.get(), developerPreferencesProvider.get(), appSettingsPreferencesProvider.get());
  }

  public static ApplicationModule_PclConfigurationFactory create(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new ApplicationModule_PclConfigurationFactory(module, contextProvider, accountManagerProvider, packageInformationProvider, developerPreferencesProvider, appSettingsPreferencesProvider);
  }

  public static CocosPCLConfiguration pclConfiguration(ApplicationModule instance, Context context,
      OnlineStorageAccountManager accountManager, PackageInformation packageInformation,
      DeveloperPreferences developerPreferences, AppSettingsPreferences appSettingsPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.pclConfiguration(context, accountManager, packageInformation, developerPreferences, appSettingsPreferences));
  }
}
