/*
 * Fills the sixteen dependency fields of an existing TimelineFragment from Dagger providers. The
 * static create method builds the injector from one provider per dependency. Each injectMembers
 * call then asks every provider for a value and passes it to the matching static inject method,
 * which assigns it straight to the fragment's field. The fragment itself is not constructed here:
 * the caller supplies an existing instance, and the fields hold whatever they held before until
 * injection has run. The static inject methods can also be called alone to set a single field
 * without building an injector.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.PhotoBackupRepository;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The qualifier metadata is empty, which records that none of the sixteen injected fields is bound
 * under a qualifier annotation; each is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {
  /**
   * Each provider field is final and set once in the constructor. The injector keeps the providers
   * rather than their values, so every injectMembers call asks them again; whether that returns a
   * shared or a fresh object depends on how each binding is scoped elsewhere.
   */
  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TimelineAnalyticsHelper> analyticsHelperProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider;

  private final Provider<PclDisplayer> pclDisplayerProvider;

  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  private final Provider<TimelineViewModelFactoryWrapper> timelineViewModelFactoryWrapperProvider;

  private final Provider<BackupDialogViewModelFactory> backupDialogViewModelFactoryProvider;

  private final Provider<PhotoIntentLauncher> photoIntentLauncherProvider;

  private final Provider<PhotoBackupRepository> photoBackupRepositoryProvider;

  /**
   * Private, so create is the only way to build an injector. Providers are stored without any null
   * check, so a null provider is only noticed as a NullPointerException at the first injectMembers
   * call that reaches it.
   */
  private TimelineFragment_MembersInjector(
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TimelineAnalyticsHelper> analyticsHelperProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<HostApi> hostApiProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PclDisplayer> pclDisplayerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<TimelineViewModelFactoryWrapper> timelineViewModelFactoryWrapperProvider,
      Provider<BackupDialogViewModelFactory> backupDialogViewModelFactoryProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider,
      Provider<PhotoBackupRepository> photoBackupRepositoryProvider) {
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.hostApiProvider = hostApiProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.onlineStoragePclActionExecutorProvider = onlineStoragePclActionExecutorProvider;
    this.pclDisplayerProvider = pclDisplayerProvider;
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.timelineViewModelFactoryWrapperProvider = timelineViewModelFactoryWrapperProvider;
    this.backupDialogViewModelFactoryProvider = backupDialogViewModelFactoryProvider;
    this.photoIntentLauncherProvider = photoIntentLauncherProvider;
    this.photoBackupRepositoryProvider = photoBackupRepositoryProvider;
  }

  /**
   * Providers are resolved one at a time in a fixed order, from the snackbar down to the photo
   * backup repository, so any provider with side effects runs at a predictable point. A null
   * fragment fails at the first field write, after the snackbar provider has already been
   * resolved.
   */
  @Override
  public void injectMembers(TimelineFragment instance) {
    // Each line pairs a provider with the inject method for the same field. Adding a dependency
    // needs a new provider field, a new constructor and create parameter, and a new line here;
    // otherwise the new fragment field is never set.
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutorProvider.get());
    injectPclDisplayer(instance, pclDisplayerProvider.get());
    injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
    injectTimelineViewModelFactoryWrapper(instance, timelineViewModelFactoryWrapperProvider.get());
    injectBackupDialogViewModelFactory(instance, backupDialogViewModelFactoryProvider.get());
    injectPhotoIntentLauncher(instance, photoIntentLauncherProvider.get());
    injectPhotoBackupRepository(instance, photoBackupRepositoryProvider.get());
  }

  public static MembersInjector<TimelineFragment> create(
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TimelineAnalyticsHelper> analyticsHelperProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<HostApi> hostApiProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PclDisplayer> pclDisplayerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<TimelineViewModelFactoryWrapper> timelineViewModelFactoryWrapperProvider,
      Provider<BackupDialogViewModelFactory> backupDialogViewModelFactoryProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider,
      Provider<PhotoBackupRepository> photoBackupRepositoryProvider) {
    return new TimelineFragment_MembersInjector(cloudSnackbarProvider, exceptionHelperProvider, analyticsProvider, analyticsHelperProvider, androidPermissionsProvider, hostApiProvider, devicePerformanceIndicatorProvider, onlineStoragePclActionExecutorProvider, pclDisplayerProvider, autoUploadUiStateProvider, onlineStorageAccountManagerProvider, resourceOpenerProvider, timelineViewModelFactoryWrapperProvider, backupDialogViewModelFactoryProvider, photoIntentLauncherProvider, photoBackupRepositoryProvider);
  }

  /**
   * The annotation names the exact fragment field this method writes, and the same pattern holds
   * for every inject method below. The body is a plain assignment, so the field must be
   * non-private and non-final on the fragment. A null argument is simply stored, and calling the
   * method again replaces the earlier value.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.cloudSnackbar")
  public static void injectCloudSnackbar(TimelineFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  /**
   * Second field written by injectMembers. Like all inject methods here, it neither checks the
   * value nor looks at what the field held before.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.exceptionHelper")
  public static void injectExceptionHelper(TimelineFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  /**
   * Sets the shared Analytics object. The separate analyticsHelper field is filled from its own
   * provider with a TimelineAnalyticsHelper, so the two are never the same object.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.analytics")
  public static void injectAnalytics(TimelineFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Writes the timeline-specific analytics helper; it is resolved right after Analytics in
   * injectMembers.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TimelineFragment instance,
      TimelineAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  /**
   * Stores the permissions helper as given; the fragment receives whatever object the provider
   * returned for this call.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.androidPermissions")
  public static void injectAndroidPermissions(TimelineFragment instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  /**
   * Assigns the host API object; no other field depends on it here, so it can be set alone through
   * this static method.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.hostApi")
  public static void injectHostApi(TimelineFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  /**
   * Sets the device performance indicator, the seventh of the sixteen values resolved by
   * injectMembers.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.devicePerformanceIndicator")
  public static void injectDevicePerformanceIndicator(TimelineFragment instance,
      DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  /**
   * Stores the action executor. It is set independently of the displayer below; each has its own
   * provider and its own inject method.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.onlineStoragePclActionExecutor")
  public static void injectOnlineStoragePclActionExecutor(TimelineFragment instance,
      OnlineStoragePclActionExecutor onlineStoragePclActionExecutor) {
    instance.onlineStoragePclActionExecutor = onlineStoragePclActionExecutor;
  }

  /**
   * Assigns the displayer object, resolved immediately after the action executor in injectMembers.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.pclDisplayer")
  public static void injectPclDisplayer(TimelineFragment instance, PclDisplayer pclDisplayer) {
    instance.pclDisplayer = pclDisplayer;
  }

  /**
   * Writes the auto upload UI state object exactly as the provider returned it.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.autoUploadUiState")
  public static void injectAutoUploadUiState(TimelineFragment instance,
      AutoUploadUiState autoUploadUiState) {
    instance.autoUploadUiState = autoUploadUiState;
  }

  /**
   * Sets the account manager. The same type is also a dependency of
   * TimelineSearchFilterViewModelFactory elsewhere in this package.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(TimelineFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  /**
   * Stores the resource opener; a repeated injection overwrites it with the provider's next value.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.resourceOpener")
  public static void injectResourceOpener(TimelineFragment instance, ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }

  /**
   * Assigns the view model factory wrapper. The wrapper object itself is injected here, and
   * nothing in this injector calls any of its methods.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.timelineViewModelFactoryWrapper")
  public static void injectTimelineViewModelFactoryWrapper(TimelineFragment instance,
      TimelineViewModelFactoryWrapper timelineViewModelFactoryWrapper) {
    instance.timelineViewModelFactoryWrapper = timelineViewModelFactoryWrapper;
  }

  /**
   * Sets the factory for the backup dialog's view model, resolved after the timeline wrapper.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.backupDialogViewModelFactory")
  public static void injectBackupDialogViewModelFactory(TimelineFragment instance,
      BackupDialogViewModelFactory backupDialogViewModelFactory) {
    instance.backupDialogViewModelFactory = backupDialogViewModelFactory;
  }

  /**
   * Stores the photo intent launcher, the second-to-last field written by injectMembers.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.photoIntentLauncher")
  public static void injectPhotoIntentLauncher(TimelineFragment instance,
      PhotoIntentLauncher photoIntentLauncher) {
    instance.photoIntentLauncher = photoIntentLauncher;
  }

  /**
   * Last field written by injectMembers; once this returns, all sixteen fields hold the values the
   * providers returned during that call.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment.photoBackupRepository")
  public static void injectPhotoBackupRepository(TimelineFragment instance,
      PhotoBackupRepository photoBackupRepository) {
    instance.photoBackupRepository = photoBackupRepository;
  }
}
