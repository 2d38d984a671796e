/*
 * Assigns the four dependencies of a TransferNotificationManager (context, transfer queue helper,
 * tracker preferences and tracker) by writing its fields directly. Dagger builds the injector
 * through create with one Provider per dependency. injectMembers then pulls a value from each
 * provider and hands it to the matching static setter, which is a plain field write. The static
 * setters need no injector instance, so they can also be called on their own.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerPrefs;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferNotificationManager_MembersInjector implements MembersInjector<TransferNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<TrackerPrefs> trackerPrefsProvider;

  private final Provider<Tracker> trackerProvider;

  public TransferNotificationManager_MembersInjector(Provider<Context> contextProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TrackerPrefs> trackerPrefsProvider, Provider<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.trackerPrefsProvider = trackerPrefsProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TransferNotificationManager> create(
      Provider<Context> contextProvider, Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TrackerPrefs> trackerPrefsProvider, Provider<Tracker> trackerProvider) {
    return new TransferNotificationManager_MembersInjector(contextProvider, transferQueueHelperProvider, trackerPrefsProvider, trackerProvider);
  }

  @Override
  public void injectMembers(TransferNotificationManager instance) {
    // Each provider is queried once per call, in the order context, queue helper, preferences,
    // tracker. Whether a call yields a new or a shared object depends on how the provider is
    // bound.
    injectContext(instance, contextProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectTrackerPrefs(instance, trackerPrefsProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The field is written without any null check, so a null from the provider is stored as is.
   */
  public static void injectContext(TransferNotificationManager instance, Context context) {
    instance.context = context;
  }

  public static void injectTransferQueueHelper(TransferNotificationManager instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  public static void injectTrackerPrefs(TransferNotificationManager instance,
      TrackerPrefs trackerPrefs) {
    instance.trackerPrefs = trackerPrefs;
  }

  public static void injectTracker(TransferNotificationManager instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
