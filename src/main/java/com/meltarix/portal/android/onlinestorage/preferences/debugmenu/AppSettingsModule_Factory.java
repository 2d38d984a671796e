/*
 * Builds AppSettingsModule objects for Dagger from seven providers. create wraps the providers in
 * a factory. get then pulls one value from each provider, in the same order as the constructor
 * parameters, and passes them to newInstance. newInstance calls the AppSettingsModule constructor
 * directly, so both get and direct callers end up in the same construction code.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.inapppurchase.IAPDevelopersHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope annotation carries no scope name, so the binding is unscoped: nothing here caches a
 * module, and each get call constructs a new one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppSettingsModule_Factory implements Factory<AppSettingsModule> {
  /**
   * The factory holds each provider rather than its value, so dependencies are resolved only when
   * get runs, not when create builds the factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperActions> developerActionsProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<IAPDevelopersHelper> iapDevelopersHelperProvider;

  private final Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider;

  /**
   * The constructor is private, so instances come only through create; it stores the seven
   * providers without calling any of them.
   */
  private AppSettingsModule_Factory(Provider<Context> contextProvider,
      Provider<DeveloperActions> developerActionsProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<IAPDevelopersHelper> iapDevelopersHelperProvider,
      Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider) {
    this.contextProvider = contextProvider;
    this.developerActionsProvider = developerActionsProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.iapDevelopersHelperProvider = iapDevelopersHelperProvider;
    this.inAppPurchaseFacadeDebugToolsProvider = inAppPurchaseFacadeDebugToolsProvider;
  }

  /**
   * Each call reads every provider exactly once, in constructor order; if any provider throws, no
   * module is built and the exception propagates to the caller.
   */
  @Override
  public AppSettingsModule get() {
    return newInstance(
        contextProvider.get(),
        developerActionsProvider.get(),
        developerPreferencesProvider.get(),
        appSettingsPreferencesProvider.get(),
        currentTimeProvider.get(),
        iapDevelopersHelperProvider.get(),
        inAppPurchaseFacadeDebugToolsProvider.get());
  }

  /**
   * This is the static entry point the component uses to wire the factory; its parameters are in
   * the same order as the private constructor and newInstance.
   */
  public static AppSettingsModule_Factory create(Provider<Context> contextProvider,
      Provider<DeveloperActions> developerActionsProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<IAPDevelopersHelper> iapDevelopersHelperProvider,
      Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider) {
    return new AppSettingsModule_Factory(contextProvider, developerActionsProvider, developerPreferencesProvider, appSettingsPreferencesProvider, currentTimeProvider, iapDevelopersHelperProvider, inAppPurchaseFacadeDebugToolsProvider);
  }

  /**
   * Callers that already hold the dependency values can build a module here without providers; get
   * delegates here, so there is a single constructor call site.
   */
  public static AppSettingsModule newInstance(Context context, DeveloperActions developerActions,
      DeveloperPreferences developerPreferences,
      AppSettingsPreferences appSettingsPreferences, CurrentTime currentTime,
      IAPDevelopersHelper iapDevelopersHelper,
      InAppPurchaseFacadeDebugTools inAppPurchaseFacadeDebugTools) {
    return new AppSettingsModule(context, developerActions, developerPreferences, appSettingsPreferences, currentTime, iapDevelopersHelper, inAppPurchaseFacadeDebugTools);
  }
}
