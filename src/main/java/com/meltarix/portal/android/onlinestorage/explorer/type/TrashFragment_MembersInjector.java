/*
 * Fills the dependencies of a TrashFragment from seven providers kept since construction. The six
 * values it shares with the explorer fragment are set through the static setters of
 * ExplorerFragment_MembersInjector. The seventh, a TrashAnalyticsHelper, is set through this
 * class's own injectAnalyticsHelper. Callers get an injector from create and call injectMembers
 * once per fragment instance.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.explorer.tracker.TrashAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrashFragment_MembersInjector implements MembersInjector<TrashFragment> {
  // The providers are only stored here; none is queried until injectMembers runs.
  private final Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  // Supplies the trash-specific analytics helper, separate from the general Analytics provider
  // above.
  private final Provider<TrashAnalyticsHelper> analyticsHelperProvider;

  // Private, so instances come only from create; the body does nothing but store the providers.
  private TrashFragment_MembersInjector(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<TrashAnalyticsHelper> analyticsHelperProvider) {
    this.explorerViewModelFactoryProvider = explorerViewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.hostApiProvider = hostApiProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  // Calls get() once on each provider in declaration order, so one injection asks each provider
  // for exactly one value. The trash analytics helper is set last. An exception from any provider
  // leaves the later fields unset.
  @Override
  public void injectMembers(TrashFragment instance) {
    ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    ExplorerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelperProvider.get());
    ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    ExplorerFragment_MembersInjector.injectHostApi(instance, hostApiProvider.get());
    ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpenerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  // Parameters are passed on positionally to the constructor, so their order must stay aligned
  // with it.
  public static MembersInjector<TrashFragment> create(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<TrashAnalyticsHelper> analyticsHelperProvider) {
    return new TrashFragment_MembersInjector(explorerViewModelFactoryProvider, analyticsProvider, exceptionHelperProvider, cloudSnackbarProvider, hostApiProvider, resourceOpenerProvider, analyticsHelperProvider);
  }

  // Assigns the field directly, so TrashFragment.analyticsHelper must be reachable from this
  // package. It is static so that it can be used without an injector instance.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TrashFragment instance,
      TrashAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
