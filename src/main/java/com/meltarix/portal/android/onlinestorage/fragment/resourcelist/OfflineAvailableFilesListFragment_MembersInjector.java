/*
 * Dagger members injector that fills the injected fields of OfflineAvailableFilesListFragment. All
 * ten dependencies belong to BaseResourceListFragment, so injectMembers hands each assignment to
 * that class's static inject methods instead of touching the fields itself. It holds one provider
 * per dependency, set once at construction and read on every injection call. Each fragment
 * instance therefore receives whatever its providers return at the moment it is injected.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import android.content.Context;

import com.squareup.leakcanary.RefWatcher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.PowerManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no per-fragment state, so a single injector can serve any number of fragment instances.
 */
public final class OfflineAvailableFilesListFragment_MembersInjector
    implements MembersInjector<OfflineAvailableFilesListFragment> {
  /**
   * The constructor and create take their parameters in the same order as these fields. Because
   * every provider type differs, a swapped argument fails to compile rather than injecting the
   * wrong dependency.
   */
  private final Provider<Tracker> trackerProvider;

  private final Provider<RefWatcher> refWatcherProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<PowerManagerHelper> powerManagerHelperProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<FileHandler> fileHandlerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public OfflineAvailableFilesListFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<RefWatcher> refWatcherProvider,
      Provider<Context> contextProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<PowerManagerHelper> powerManagerHelperProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<FileHandler> fileHandlerProvider) {
    this.trackerProvider = trackerProvider;
    this.refWatcherProvider = refWatcherProvider;
    this.contextProvider = contextProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.hostApiProvider = hostApiProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.powerManagerHelperProvider = powerManagerHelperProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.fileHandlerProvider = fileHandlerProvider;
  }

  /**
   * Static entry point that returns the injector as the MembersInjector interface, so callers
   * depend only on that type.
   */
  public static MembersInjector<OfflineAvailableFilesListFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<RefWatcher> refWatcherProvider,
      Provider<Context> contextProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<PowerManagerHelper> powerManagerHelperProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<FileHandler> fileHandlerProvider) {
    return new OfflineAvailableFilesListFragment_MembersInjector(
        trackerProvider,
        refWatcherProvider,
        contextProvider,
        transferQueueHelperProvider,
        onlineStorageAccountManagerProvider,
        hostApiProvider,
        rxCommandExecutorProvider,
        powerManagerHelperProvider,
        devicePerformanceIndicatorProvider,
        fileHandlerProvider);
  }

  /**
   * Calls get() once per provider for each fragment, in field order. If a provider throws,
   * injection stops partway and the later fields stay unset.
   */
  @Override
  public void injectMembers(OfflineAvailableFilesListFragment instance) {
    // Each of these static methods only assigns a value into the base-class field named after it.
    BaseResourceListFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseResourceListFragment_MembersInjector.injectRefWatcher(instance, refWatcherProvider.get());
    BaseResourceListFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseResourceListFragment_MembersInjector.injectTransferQueueHelper(
        instance, transferQueueHelperProvider.get());
    BaseResourceListFragment_MembersInjector.injectOnlineStorageAccountManager(
        instance, onlineStorageAccountManagerProvider.get());
    BaseResourceListFragment_MembersInjector.injectHostApi(instance, hostApiProvider.get());
    BaseResourceListFragment_MembersInjector.injectRxCommandExecutor(
        instance, rxCommandExecutorProvider.get());
    BaseResourceListFragment_MembersInjector.injectPowerManagerHelper(
        instance, powerManagerHelperProvider.get());
    BaseResourceListFragment_MembersInjector.injectDevicePerformanceIndicator(
        instance, devicePerformanceIndicatorProvider.get());
    // This is the last assignment; injection sets nothing beyond these ten base-class members.
    BaseResourceListFragment_MembersInjector.injectFileHandler(instance, fileHandlerProvider.get());
  }
}
