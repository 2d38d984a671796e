/*
 * Builds ModulesManager for Dagger from three providers: the application context, the OAuth2 login
 * controller and the app data cleaner. get resolves all three and passes them to newInstance,
 * which calls the constructor directly.
 */
package com.meltarix.portal.android.onlinestorage.application.modules;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.application.authentication.login.OAuth2LoginController;
import com.meltarix.portal.android.onlinestorage.application.data.AppDataCleaner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is recorded only as metadata. get itself does no caching and builds a new
 * ModulesManager on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ModulesManager_Factory implements Factory<ModulesManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  private final Provider<AppDataCleaner> appDataCleanerProvider;

  /**
   * Private, so instances come only from create.
   */
  private ModulesManager_Factory(Provider<Context> appContextProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<AppDataCleaner> appDataCleanerProvider) {
    this.appContextProvider = appContextProvider;
    this.oAuth2LoginControllerProvider = oAuth2LoginControllerProvider;
    this.appDataCleanerProvider = appDataCleanerProvider;
  }

  @Override
  public ModulesManager get() {
    return newInstance(appContextProvider.get(), oAuth2LoginControllerProvider.get(), appDataCleanerProvider.get());
  }

  public static ModulesManager_Factory create(Provider<Context> appContextProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<AppDataCleaner> appDataCleanerProvider) {
    return new ModulesManager_Factory(appContextProvider, oAuth2LoginControllerProvider, appDataCleanerProvider);
  }

  /**
   * Lets a ModulesManager be built from ready values without going through providers.
   */
  public static ModulesManager newInstance(Context context,
      OAuth2LoginController oAuth2LoginController, AppDataCleaner appDataCleaner) {
    return new ModulesManager(context, oAuth2LoginController, appDataCleaner);
  }
}
