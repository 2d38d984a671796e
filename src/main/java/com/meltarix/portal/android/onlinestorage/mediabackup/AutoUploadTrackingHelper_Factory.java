package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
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
public final class AutoUploadTrackingHelper_Factory implements Factory<AutoUploadTrackingHelper> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private AutoUploadTrackingHelper_Factory(Provider<Analytics> analyticsProvider, Provider<TrackerStore> trackerStoreProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<CurrentTime> currentTimeProvider) {
    this.analyticsProvider = analyticsProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public AutoUploadTrackingHelper get() {
    return newInstance(analyticsProvider.get(), trackerStoreProvider.get(), androidPermissionsProvider.get(), currentTimeProvider.get());
  }

  public static AutoUploadTrackingHelper_Factory create(Provider<Analytics> analyticsProvider, Provider<TrackerStore> trackerStoreProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<CurrentTime> currentTimeProvider) {
    return new AutoUploadTrackingHelper_Factory(analyticsProvider, trackerStoreProvider, androidPermissionsProvider, currentTimeProvider);
  }

  public static AutoUploadTrackingHelper newInstance(Analytics analytics, TrackerStore trackerStore, AndroidPermissions androidPermissions, CurrentTime currentTime) {
    return new AutoUploadTrackingHelper(analytics, trackerStore, androidPermissions, currentTime);
  }
}
