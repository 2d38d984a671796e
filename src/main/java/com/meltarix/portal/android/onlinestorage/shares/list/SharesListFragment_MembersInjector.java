/*
 * Fills seven fields of a SharesListFragment with dependencies. The constructor keeps one provider
 * per field. injectMembers() pulls a value from each provider and hands it to the matching static
 * inject method, and each of those methods writes straight to the fragment field. The fields are
 * assigned directly, so SharesListFragment must expose them to this package. Each static method
 * can also be called on its own to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.shares.list;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileHandler;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharesListFragment_MembersInjector implements MembersInjector<SharesListFragment> {
  /**
   * One provider per injected field. Each is queried only inside injectMembers().
   */
  private final Provider<FileHandler> fileHandlerProvider;

  private final Provider<SharesViewModelFactory> sharesViewModelFactoryProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  /**
   * Stores the providers exactly as given. Nothing is resolved here, so dependencies are first
   * requested when injectMembers() runs.
   */
  public SharesListFragment_MembersInjector(Provider<FileHandler> fileHandlerProvider,
      Provider<SharesViewModelFactory> sharesViewModelFactoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider) {
    this.fileHandlerProvider = fileHandlerProvider;
    this.sharesViewModelFactoryProvider = sharesViewModelFactoryProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers(). The providers go in the same order as the constructor's parameters.
   */
  public static MembersInjector<SharesListFragment> create(
      Provider<FileHandler> fileHandlerProvider,
      Provider<SharesViewModelFactory> sharesViewModelFactoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider) {
    return new SharesListFragment_MembersInjector(
        fileHandlerProvider,
        sharesViewModelFactoryProvider,
        onlineStorageAccountManagerProvider,
        exceptionHelperProvider,
        hostApiProvider,
        trackerProvider,
        devicePerformanceIndicatorProvider
    );
  }

  @Override
  public void injectMembers(SharesListFragment instance) {
    // Resolves each provider once per call and assigns in this fixed order: file handler, view
    // model factory, account manager, exception helper, host API, tracker, device performance
    // indicator. Calling it again replaces every field with whatever the providers return that
    // time. If a provider throws, the fields after it in this order stay untouched.
    injectFileHandler(instance, fileHandlerProvider.get());
    injectSharesViewModelFactory(instance, sharesViewModelFactoryProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
  }

  /**
   * Each static inject method is a plain field assignment with no null check, so passing null
   * clears that field.
   */
  public static void injectFileHandler(SharesListFragment instance, FileHandler fileHandler) {
    instance.fileHandler = fileHandler;
  }

  /**
   * Sets the factory the fragment uses to obtain its shares view model.
   */
  public static void injectSharesViewModelFactory(SharesListFragment instance,
      SharesViewModelFactory sharesViewModelFactory) {
    instance.sharesViewModelFactory = sharesViewModelFactory;
  }

  public static void injectOnlineStorageAccountManager(SharesListFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectExceptionHelper(SharesListFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  /**
   * Overwrites any host API already held by the fragment.
   */
  public static void injectHostApi(SharesListFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectTracker(SharesListFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Last field written by injectMembers(). Its value is only present after every earlier
   * assignment has succeeded.
   */
  public static void injectDevicePerformanceIndicator(SharesListFragment instance,
      DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }
}
