/*
 * Fills the nine injected fields of an AccountInfoActivity for Dagger. create stores one provider
 * per field, and injectMembers pulls a value from each provider and hands it to a static setter
 * that assigns the field directly. The accountManager field declared on the parent
 * AccountStateAwareActivity is set first, through that class's injector, and the activity's own
 * fields follow. The setters are public and static so other injectors can reuse them, as this one
 * reuses AccountStateAwareActivity's setter.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.di.async.Dispatcher;
import com.meltarix.portal.android.lib.di.async.UipDispatchers;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * The listed qualifier is the one on the main-dispatcher dependency, and every other dependency is
 * matched by type alone.
 */
@DaggerGenerated
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
public final class AccountInfoActivity_MembersInjector implements MembersInjector<AccountInfoActivity> {
  /**
   * Serves the accountManager field inherited from AccountStateAwareActivity.
   */
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  /**
   * A second provider of the same type, for this class's own onlineStorageAccountManager field.
   * The two may return the same object or different ones, depending on how the binding is scoped.
   */
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<AccountSettingsAnalyticsHelper> analyticsHelperProvider;

  private final Provider<UpsellingPerformer> upsellingPerformerProvider;

  private final Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  private final Provider<AccountInfoActivityViewModelFactory> viewModelFactoryProvider;

  /**
   * Must deliver the context that matches the Dispatcher qualifier with uipDispatcher Main, which
   * is declared on injectMainDispatcher.
   */
  private final Provider<CoroutineContext> mainDispatcherProvider;

  private AccountInfoActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<AccountSettingsAnalyticsHelper> analyticsHelperProvider,
      Provider<UpsellingPerformer> upsellingPerformerProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
      Provider<AccountInfoActivityViewModelFactory> viewModelFactoryProvider,
      Provider<CoroutineContext> mainDispatcherProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.upsellingPerformerProvider = upsellingPerformerProvider;
    this.quotaNotificationBuilderProvider = quotaNotificationBuilderProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public void injectMembers(AccountInfoActivity instance) {
    // The parent's field is assigned before the subclass's fields, following Dagger's rule of
    // injecting supertype members first.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    // Each call draws a value from its provider at injection time, so calling injectMembers twice
    // replaces every field, possibly with new objects from unscoped bindings.
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectUpsellingPerformer(instance, upsellingPerformerProvider.get());
    injectQuotaNotificationBuilder(instance, quotaNotificationBuilderProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectUpsellingLabelBuilder(instance, upsellingLabelBuilderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  /**
   * Argument order must match the constructor. Swapping the two OnlineStorageAccountManager
   * providers would still compile, yet each field would then be fed from the other's binding.
   */
  public static MembersInjector<AccountInfoActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<AccountSettingsAnalyticsHelper> analyticsHelperProvider,
      Provider<UpsellingPerformer> upsellingPerformerProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
      Provider<AccountInfoActivityViewModelFactory> viewModelFactoryProvider,
      Provider<CoroutineContext> mainDispatcherProvider) {
    return new AccountInfoActivity_MembersInjector(accountManagerProvider, onlineStorageAccountManagerProvider, analyticsHelperProvider, upsellingPerformerProvider, quotaNotificationBuilderProvider, customTabsLauncherProvider, upsellingLabelBuilderProvider, viewModelFactoryProvider, mainDispatcherProvider);
  }

  /**
   * Writes the field directly, so the field must be visible from this package and not private. The
   * same holds for every setter below.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(AccountInfoActivity instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.analyticsHelper")
  public static void injectAnalyticsHelper(AccountInfoActivity instance,
      AccountSettingsAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.upsellingPerformer")
  public static void injectUpsellingPerformer(AccountInfoActivity instance,
      UpsellingPerformer upsellingPerformer) {
    instance.upsellingPerformer = upsellingPerformer;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.quotaNotificationBuilder")
  public static void injectQuotaNotificationBuilder(AccountInfoActivity instance,
      QuotaNotificationBuilder quotaNotificationBuilder) {
    instance.quotaNotificationBuilder = quotaNotificationBuilder;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(AccountInfoActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.upsellingLabelBuilder")
  public static void injectUpsellingLabelBuilder(AccountInfoActivity instance,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    instance.upsellingLabelBuilder = upsellingLabelBuilder;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.viewModelFactory")
  public static void injectViewModelFactory(AccountInfoActivity instance,
      AccountInfoActivityViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The Dispatcher annotation on the setter records the qualifier for this parameter, marking that
   * the Main entry of UipDispatchers belongs here and not just any CoroutineContext.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity.mainDispatcher")
  @Dispatcher(
      uipDispatcher = UipDispatchers.Main
  )
  public static void injectMainDispatcher(AccountInfoActivity instance,
      CoroutineContext mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
