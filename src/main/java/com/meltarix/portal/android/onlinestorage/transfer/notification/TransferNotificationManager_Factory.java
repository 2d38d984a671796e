/*
 * Supplies TransferNotificationManager instances by pulling the five constructor arguments from
 * providers and calling the constructor. create wires the providers once, get resolves them on
 * each call, and newInstance is the plain constructor call that get delegates to.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the Reusable scope declared on the manager; this factory caches nothing, so any reuse of
 * instances is left to the component that holds it.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class TransferNotificationManager_Factory implements Factory<TransferNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TransferNotificationBuilder> transferNotificationBuilderProvider;

  /**
   * Private, so factories come only from create; no provider is queried here.
   */
  private TransferNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TrackerStore> trackerStoreProvider, Provider<Analytics> analyticsProvider,
      Provider<TransferNotificationBuilder> transferNotificationBuilderProvider) {
    this.contextProvider = contextProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.transferNotificationBuilderProvider = transferNotificationBuilderProvider;
  }

  @Override
  public TransferNotificationManager get() {
    // Providers are resolved in constructor-argument order and a new manager is built on every
    // call. Each instance therefore keeps its own snapshots, processors and observers.
    return newInstance(contextProvider.get(), transferQueueHelperProvider.get(), trackerStoreProvider.get(), analyticsProvider.get(), transferNotificationBuilderProvider.get());
  }

  public static TransferNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TrackerStore> trackerStoreProvider, Provider<Analytics> analyticsProvider,
      Provider<TransferNotificationBuilder> transferNotificationBuilderProvider) {
    return new TransferNotificationManager_Factory(contextProvider, transferQueueHelperProvider, trackerStoreProvider, analyticsProvider, transferNotificationBuilderProvider);
  }

  /**
   * Takes already resolved values, so a manager can be built without any providers.
   */
  public static TransferNotificationManager newInstance(Context context,
      TransferQueueHelper transferQueueHelper, TrackerStore trackerStore, Analytics analytics,
      TransferNotificationBuilder transferNotificationBuilder) {
    return new TransferNotificationManager(context, transferQueueHelper, trackerStore, analytics, transferNotificationBuilder);
  }
}
