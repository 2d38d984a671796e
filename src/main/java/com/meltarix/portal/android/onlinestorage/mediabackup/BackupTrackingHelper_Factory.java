/*
 * Dagger factory for BackupTrackingHelper. It stores five providers: OnlineStorageAccountManager,
 * Analytics, TrackerStore, MediaStoreHelper and CloudAppMonProxy. On each get() it resolves all of
 * them and passes them, in that order, to a new helper.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackupTrackingHelper_Factory implements Factory<BackupTrackingHelper> {
  // Kept unresolved; each provider's get() runs only when a helper is requested.
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  private final Provider<MediaStoreHelper> mediaStoreHelperProvider;

  private final Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

  private BackupTrackingHelper_Factory(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<TrackerStore> trackerStoreProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.mediaStoreHelperProvider = mediaStoreHelperProvider;
    this.cloudAppMonProxyProvider = cloudAppMonProxyProvider;
  }

  @Override
  public BackupTrackingHelper get() {
    // Builds a new helper on every call, with each dependency fetched again from its provider.
    return newInstance(accountManagerProvider.get(), analyticsProvider.get(), trackerStoreProvider.get(), mediaStoreHelperProvider.get(), cloudAppMonProxyProvider.get());
  }

  public static BackupTrackingHelper_Factory create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<TrackerStore> trackerStoreProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    return new BackupTrackingHelper_Factory(accountManagerProvider, analyticsProvider, trackerStoreProvider, mediaStoreHelperProvider, cloudAppMonProxyProvider);
  }

  // Bypasses the providers when all five dependencies are already built; get() also goes through
  // here, so this is the single construction point.
  public static BackupTrackingHelper newInstance(
      OnlineStorageAccountManager accountManager, Analytics analytics, TrackerStore trackerStore,
      MediaStoreHelper mediaStoreHelper, CloudAppMonProxy cloudAppMonProxy) {
    return new BackupTrackingHelper(accountManager, analytics, trackerStore, mediaStoreHelper, cloudAppMonProxy);
  }
}
