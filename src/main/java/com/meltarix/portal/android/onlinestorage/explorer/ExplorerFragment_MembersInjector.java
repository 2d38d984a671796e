/*
 * Fills the injected fields of an ExplorerFragment that already exists, instead of constructing
 * one. create captures six providers. injectMembers then reads each provider once and writes the
 * result into the matching fragment field through a static inject method. The static methods
 * assign the fields directly, so those fields must be visible from this package. Each static
 * method can also be called on its own to set a single dependency.
 */
package com.meltarix.portal.android.onlinestorage.explorer;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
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
public final class ExplorerFragment_MembersInjector implements MembersInjector<ExplorerFragment> {
  /**
   * There is one provider per injected field. The providers are stored unread, and nothing is
   * resolved until injectMembers runs.
   */
  private final Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  private ExplorerFragment_MembersInjector(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    this.explorerViewModelFactoryProvider = explorerViewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.hostApiProvider = hostApiProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
  }

  /**
   * This returns the MembersInjector interface rather than the concrete class, so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<ExplorerFragment> create(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider) {
    return new ExplorerFragment_MembersInjector(explorerViewModelFactoryProvider, analyticsProvider, exceptionHelperProvider, cloudSnackbarProvider, hostApiProvider, resourceOpenerProvider);
  }

  /**
   * Calling this again on the same fragment fetches six new values and overwrites every field. A
   * null instance fails on the first field write, after one provider has been read and before the
   * other five are.
   */
  @Override
  public void injectMembers(ExplorerFragment instance) {
    // Fields are set in this fixed order. If a provider throws partway through, the fields already
    // set keep their new values and the later fields stay as they were.
    injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
  }

  /**
   * InjectedFieldSignature records the fully qualified name of the field this method writes; each
   * inject method below carries the same annotation for its own field.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.explorerViewModelFactory")
  public static void injectExplorerViewModelFactory(ExplorerFragment instance,
      ExplorerViewModelFactory explorerViewModelFactory) {
    instance.explorerViewModelFactory = explorerViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.analytics")
  public static void injectAnalytics(ExplorerFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.exceptionHelper")
  public static void injectExceptionHelper(ExplorerFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.cloudSnackbar")
  public static void injectCloudSnackbar(ExplorerFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.hostApi")
  public static void injectHostApi(ExplorerFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment.resourceOpener")
  public static void injectResourceOpener(ExplorerFragment instance, ResourceOpener resourceOpener) {
    // The value is stored as given with no null check, so passing null leaves the field empty.
    instance.resourceOpener = resourceOpener;
  }
}
