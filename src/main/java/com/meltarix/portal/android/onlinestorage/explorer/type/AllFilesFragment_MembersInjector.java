/*
 * Fills the injectable fields of an AllFilesFragment that Dagger does not construct itself, using
 * ten providers captured by create. injectMembers writes the six fields shared with other explorer
 * fragments through ExplorerFragment_MembersInjector's static setters. It then writes the four
 * fields specific to this fragment through the static inject methods below. Each injectMembers
 * call reads every provider again, so injecting the same fragment twice replaces all ten fields
 * with whatever the providers return at that moment.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.scan.ScanIntentLauncher;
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
public final class AllFilesFragment_MembersInjector implements MembersInjector<AllFilesFragment> {
  // Ten providers, one per injected field. The first six serve the fields handled by
  // ExplorerFragment_MembersInjector, and the last four serve the fields assigned in this class.
  private final Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  private final Provider<PclDisplayer> pclDisplayerProvider;

  private final Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider;

  private final Provider<PhotoIntentLauncher> photoIntentLauncherProvider;

  private final Provider<ScanIntentLauncher> scanIntentLauncherProvider;

  // Only stores the providers without calling them, so no dependency is created until
  // injectMembers runs.
  private AllFilesFragment_MembersInjector(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider, Provider<PclDisplayer> pclDisplayerProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider,
      Provider<ScanIntentLauncher> scanIntentLauncherProvider) {
    this.explorerViewModelFactoryProvider = explorerViewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.hostApiProvider = hostApiProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.pclDisplayerProvider = pclDisplayerProvider;
    this.onlineStoragePclActionExecutorProvider = onlineStoragePclActionExecutorProvider;
    this.photoIntentLauncherProvider = photoIntentLauncherProvider;
    this.scanIntentLauncherProvider = scanIntentLauncherProvider;
  }

  @Override
  public void injectMembers(AllFilesFragment instance) {
    // The shared explorer fields go first, through ExplorerFragment_MembersInjector, whose setters
    // accept an AllFilesFragment as their instance argument. The ten steps are independent
    // assignments that never read each other, so their order only decides the sequence in which
    // the providers are called.
    ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    ExplorerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelperProvider.get());
    ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    ExplorerFragment_MembersInjector.injectHostApi(instance, hostApiProvider.get());
    ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpenerProvider.get());
    // Fields declared on AllFilesFragment itself are set after the shared ones, through this
    // class's own static setters.
    injectPclDisplayer(instance, pclDisplayerProvider.get());
    injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutorProvider.get());
    injectPhotoIntentLauncher(instance, photoIntentLauncherProvider.get());
    injectScanIntentLauncher(instance, scanIntentLauncherProvider.get());
  }

  // Returns the injector typed as MembersInjector<AllFilesFragment>, so callers depend only on
  // injectMembers and not on this class.
  public static MembersInjector<AllFilesFragment> create(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider, Provider<PclDisplayer> pclDisplayerProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider,
      Provider<ScanIntentLauncher> scanIntentLauncherProvider) {
    return new AllFilesFragment_MembersInjector(explorerViewModelFactoryProvider, analyticsProvider, exceptionHelperProvider, cloudSnackbarProvider, hostApiProvider, resourceOpenerProvider, pclDisplayerProvider, onlineStoragePclActionExecutorProvider, photoIntentLauncherProvider, scanIntentLauncherProvider);
  }

  // Writes the field directly, so AllFilesFragment.pclDisplayer must stay visible to this package.
  // The annotation names that field by its full path.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment.pclDisplayer")
  public static void injectPclDisplayer(AllFilesFragment instance, PclDisplayer pclDisplayer) {
    instance.pclDisplayer = pclDisplayer;
  }

  // The same direct write for onlineStoragePclActionExecutor. There is no null check, so a null
  // argument simply leaves the field null.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment.onlineStoragePclActionExecutor")
  public static void injectOnlineStoragePclActionExecutor(AllFilesFragment instance,
      OnlineStoragePclActionExecutor onlineStoragePclActionExecutor) {
    instance.onlineStoragePclActionExecutor = onlineStoragePclActionExecutor;
  }

  // Assigns photoIntentLauncher without any check, replacing any value set by an earlier
  // injection.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment.photoIntentLauncher")
  public static void injectPhotoIntentLauncher(AllFilesFragment instance,
      PhotoIntentLauncher photoIntentLauncher) {
    instance.photoIntentLauncher = photoIntentLauncher;
  }

  // Assigns scanIntentLauncher, the last field that injectMembers sets.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment.scanIntentLauncher")
  public static void injectScanIntentLauncher(AllFilesFragment instance,
      ScanIntentLauncher scanIntentLauncher) {
    instance.scanIntentLauncher = scanIntentLauncher;
  }
}
