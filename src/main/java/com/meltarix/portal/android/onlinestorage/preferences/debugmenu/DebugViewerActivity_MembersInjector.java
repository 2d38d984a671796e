/*
 * Fills the injected fields of a DebugViewerActivity from three providers. injectMembers first
 * sets the account manager through the static helper of AccountStateAwareActivity_MembersInjector.
 * It then sets the purchase debug tools and the settings module through this class's own static
 * setters. Each setter assigns the field directly, which is possible because the fields are
 * protected and this injector is in the activity's package.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DebugViewerActivity_MembersInjector implements MembersInjector<DebugViewerActivity> {
  /**
   * The activity receives this dependency through the account-aware activity injector's helper
   * rather than a setter of this class.
   */
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider;

  private final Provider<AppSettingsModule> appSettingsModuleProvider;

  private DebugViewerActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider,
      Provider<AppSettingsModule> appSettingsModuleProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.inAppPurchaseFacadeDebugToolsProvider = inAppPurchaseFacadeDebugToolsProvider;
    this.appSettingsModuleProvider = appSettingsModuleProvider;
  }

  public static MembersInjector<DebugViewerActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider,
      Provider<AppSettingsModule> appSettingsModuleProvider) {
    return new DebugViewerActivity_MembersInjector(accountManagerProvider, inAppPurchaseFacadeDebugToolsProvider, appSettingsModuleProvider);
  }

  /**
   * Each provider is read once per call, so injecting another activity reads them all again; the
   * setters only assign, so no field depends on another being set first.
   */
  @Override
  public void injectMembers(DebugViewerActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectInAppPurchaseFacadeDebugTools(instance, inAppPurchaseFacadeDebugToolsProvider.get());
    injectAppSettingsModule(instance, appSettingsModuleProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this static setter writes.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity.inAppPurchaseFacadeDebugTools")
  public static void injectInAppPurchaseFacadeDebugTools(DebugViewerActivity instance,
      InAppPurchaseFacadeDebugTools inAppPurchaseFacadeDebugTools) {
    instance.inAppPurchaseFacadeDebugTools = inAppPurchaseFacadeDebugTools;
  }

  /**
   * The same pattern as the setter above: a plain assignment to the protected settings module
   * field, with no null check on the value.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity.appSettingsModule")
  public static void injectAppSettingsModule(DebugViewerActivity instance,
      AppSettingsModule appSettingsModule) {
    instance.appSettingsModule = appSettingsModule;
  }
}
