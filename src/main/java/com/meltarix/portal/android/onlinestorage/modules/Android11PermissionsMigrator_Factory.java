/*
 * Supplies Android11PermissionsMigrator objects to a Dagger object graph from five dependency
 * providers. The graph obtains a factory through create, which keeps the providers it is given.
 * Each call to get pulls one value from every provider and passes them to newInstance, which calls
 * the migrator's constructor. Nothing here caches the result, so every get call builds a new
 * migrator; any reuse depends on the providers and on whoever holds the factory.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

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
public final class Android11PermissionsMigrator_Factory implements Factory<Android11PermissionsMigrator> {
  // Held unresolved; values are requested only when get runs, not when the factory is built.
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

  // Private so that instances come only from create.
  private Android11PermissionsMigrator_Factory(
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<TimeTracker> timeTrackerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.autoUploadTrackingHelperProvider = autoUploadTrackingHelperProvider;
  }

  @Override
  public Android11PermissionsMigrator get() {
    // Provider values are requested in argument order, left to right, on every call, so a provider
    // that creates objects yields a fresh dependency for each migrator.
    return newInstance(autoUploadManagerProvider.get(), analyticsProvider.get(), timeTrackerProvider.get(), androidPermissionsProvider.get(), autoUploadTrackingHelperProvider.get());
  }

  public static Android11PermissionsMigrator_Factory create(
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<TimeTracker> timeTrackerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider) {
    return new Android11PermissionsMigrator_Factory(autoUploadManagerProvider, analyticsProvider, timeTrackerProvider, androidPermissionsProvider, autoUploadTrackingHelperProvider);
  }

  public static Android11PermissionsMigrator newInstance(AutoUploadManager autoUploadManager,
      Analytics analytics, TimeTracker timeTracker, AndroidPermissions androidPermissions,
      AutoUploadTrackingHelper autoUploadTrackingHelper) {
    // Arguments pass through by position, so reordering these parameters changes which value
    // reaches which constructor slot; callers that already hold resolved dependencies can call
    // this directly without providers.
    return new Android11PermissionsMigrator(autoUploadManager, analytics, timeTracker, androidPermissions, autoUploadTrackingHelper);
  }
}
