/*
 * Fills the injectable fields of a ShareDetailActivity from six providers. create stores the
 * providers without calling them. injectMembers then asks each provider for one value and writes
 * it into the activity. The account manager is set through
 * AccountStateAwareActivity_MembersInjector, and the other five fields are set by this class's own
 * static methods. Each static inject method writes one field and can be called alone, so a single
 * field can be set without building an injector.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Holds only providers, never fetched values, so every injectMembers call asks all six providers
 * again.
 */
@QualifierMetadata
@DaggerGenerated
public final class ShareDetailActivity_MembersInjector implements MembersInjector<ShareDetailActivity> {
  /**
   * The only provider not used with a local inject method; its value goes to
   * AccountStateAwareActivity_MembersInjector.injectAccountManager instead.
   */
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ShareDetailViewModelFactory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ShareLabelsProvider> shareLabelsProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Private, so instances come only from create; it stores the providers and calls none of them.
   */
  private ShareDetailActivity_MembersInjector(Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareDetailViewModelFactory> viewModelFactoryProvider, Provider<Analytics> analyticsProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.shareLabelsProvider = shareLabelsProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  @Override
  public void injectMembers(ShareDetailActivity instance) {
    // The account manager is written first, and then the five fields that belong to this activity,
    // in the order their providers are declared. Nothing in the shown code reads one injected
    // field while another is being set.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  /**
   * Returns a fresh injector on each call; the six providers must be passed in constructor order,
   * and each is kept as given.
   */
  public static MembersInjector<ShareDetailActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareDetailViewModelFactory> viewModelFactoryProvider, Provider<Analytics> analyticsProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new ShareDetailActivity_MembersInjector(accountManagerProvider, viewModelFactoryProvider, analyticsProvider, shareExpirityDeciderProvider, shareLabelsProvider, customTabsLauncherProvider);
  }

  /**
   * The annotation names the exact target field. The write is a plain assignment with no null
   * check, so a null factory is stored as it is.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity.viewModelFactory")
  public static void injectViewModelFactory(ShareDetailActivity instance,
      ShareDetailViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity.analytics")
  public static void injectAnalytics(ShareDetailActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity.shareExpirityDecider")
  public static void injectShareExpirityDecider(ShareDetailActivity instance,
      ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity.shareLabelsProvider")
  public static void injectShareLabelsProvider(ShareDetailActivity instance,
      ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }

  /**
   * The last field written by injectMembers; like the other setters, it overwrites any value
   * already in the field.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(ShareDetailActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
