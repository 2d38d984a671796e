/*
 * Fills the injectable fields of a BrowserFragment from eight providers captured by create.
 * injectMembers first sets the six explorer fields shared with other fragments via
 * ExplorerFragment_MembersInjector. It then sets this fragment's own analyticsHelper and
 * shareNotificationsManager fields via the two static setters below. Every call reads each
 * provider again and overwrites all eight fields, and nothing here is null-checked.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.explorer.tracker.BrowserAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BrowserFragment_MembersInjector implements MembersInjector<BrowserFragment> {
  private final Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  // BrowserAnalyticsHelper_Factory builds this helper from an Analytics and a
  // FeatureFlagsConfigStore. The fragment therefore reaches Analytics both directly and through
  // the helper.
  private final Provider<BrowserAnalyticsHelper> analyticsHelperProvider;

  private final Provider<ShareNotificationsManager> shareNotificationsManagerProvider;

  // Only stores the providers; none is called until injectMembers runs, so no dependency is built
  // when the injector is created.
  private BrowserFragment_MembersInjector(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<BrowserAnalyticsHelper> analyticsHelperProvider,
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider) {
    this.explorerViewModelFactoryProvider = explorerViewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.hostApiProvider = hostApiProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.shareNotificationsManagerProvider = shareNotificationsManagerProvider;
  }

  @Override
  public void injectMembers(BrowserFragment instance) {
    // These six calls reuse the parent explorer setters, which accept a BrowserFragment as their
    // instance argument. The steps are independent assignments, so their order only affects the
    // sequence of provider calls.
    ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    ExplorerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelperProvider.get());
    ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    ExplorerFragment_MembersInjector.injectHostApi(instance, hostApiProvider.get());
    ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpenerProvider.get());
    // Fields declared on BrowserFragment itself are set after the shared ones.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectShareNotificationsManager(instance, shareNotificationsManagerProvider.get());
  }

  // Hands back the injector as MembersInjector<BrowserFragment>, so callers need only
  // injectMembers.
  public static MembersInjector<BrowserFragment> create(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<BrowserAnalyticsHelper> analyticsHelperProvider,
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider) {
    return new BrowserFragment_MembersInjector(explorerViewModelFactoryProvider, analyticsProvider, exceptionHelperProvider, cloudSnackbarProvider, hostApiProvider, resourceOpenerProvider, analyticsHelperProvider, shareNotificationsManagerProvider);
  }

  // Direct field write, so BrowserFragment.analyticsHelper must remain visible to this package for
  // this to compile. The annotation records the field's full name.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment.analyticsHelper")
  public static void injectAnalyticsHelper(BrowserFragment instance,
      BrowserAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  // Sets shareNotificationsManager with no null check, replacing any earlier value.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment.shareNotificationsManager")
  public static void injectShareNotificationsManager(BrowserFragment instance,
      ShareNotificationsManager shareNotificationsManager) {
    instance.shareNotificationsManager = shareNotificationsManager;
  }
}
