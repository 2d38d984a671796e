/*
 * Fills the injectable fields of a TargetOperationActivity from five Dagger providers. create
 * stores the providers, and injectMembers then takes one value from each provider and writes it
 * into the activity. The account manager and the first login helper go through the static
 * injectors of AccountStateAwareActivity and BaseFileListActivity. The other three fields go
 * through this class's own static methods. Two separate LoginHelper providers feed two different
 * fields, so each field keeps its own binding.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TargetOperationActivity_MembersInjector implements MembersInjector<TargetOperationActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  /**
   * Feeds the login helper set through BaseFileListActivity's injector; loginHelperProvider below
   * is a separate provider for this activity's own loginHelper field.
   */
  private final Provider<LoginHelper> baseLoginHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  /**
   * Private, so instances come only from create; it only stores the providers, so no dependency is
   * fetched until injectMembers runs.
   */
  private TargetOperationActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> baseLoginHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<Analytics> analyticsProvider, Provider<CloudSnackbar> cloudSnackbarProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.baseLoginHelperProvider = baseLoginHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
  }

  @Override
  public void injectMembers(TargetOperationActivity instance) {
    // Fields set through the AccountStateAwareActivity and BaseFileListActivity injectors are
    // written first, then this class's three fields; each call makes one get() per field.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseFileListActivity_MembersInjector.injectLoginHelper(instance, baseLoginHelperProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
  }

  public static MembersInjector<TargetOperationActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> baseLoginHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<Analytics> analyticsProvider, Provider<CloudSnackbar> cloudSnackbarProvider) {
    return new TargetOperationActivity_MembersInjector(accountManagerProvider, baseLoginHelperProvider, loginHelperProvider, analyticsProvider, cloudSnackbarProvider);
  }

  /**
   * Static, so the field can be set on an activity without building an injector; the annotation
   * records which field this method writes.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.loginHelper")
  public static void injectLoginHelper(TargetOperationActivity instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.analytics")
  public static void injectAnalytics(TargetOperationActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.cloudSnackbar")
  public static void injectCloudSnackbar(TargetOperationActivity instance,
      CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }
}
