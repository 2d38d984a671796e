/*
 * Sets the host API and tracker fields of a TransferQueueFragment for Dagger. create wraps one
 * Provider per field. injectMembers reads each provider once, host API first, and writes the value
 * through the matching static setter, which is a direct field assignment.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferQueueFragment_MembersInjector implements MembersInjector<TransferQueueFragment> {
  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  public TransferQueueFragment_MembersInjector(Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider) {
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TransferQueueFragment> create(Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider) {
    return new TransferQueueFragment_MembersInjector(hostApiProvider, trackerProvider);
  }

  /**
   * The fragment's fields have no access modifier, which lets these setters in the same package
   * assign them directly.
   */
  @Override
  public void injectMembers(TransferQueueFragment instance) {
    injectHostApi(instance, hostApiProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectHostApi(TransferQueueFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectTracker(TransferQueueFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
