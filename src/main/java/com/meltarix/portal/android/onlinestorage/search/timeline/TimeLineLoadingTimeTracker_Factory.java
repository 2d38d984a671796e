/*
 * Creates TimeLineLoadingTimeTracker objects around a TimeTracker taken from a provider. get()
 * resolves the provider, and newInstance calls the constructor with the result.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the javax.inject.Singleton scope for Dagger. This class does not cache anything itself,
 * so each direct get() call still constructs a new tracker.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TimeLineLoadingTimeTracker_Factory implements Factory<TimeLineLoadingTimeTracker> {
  /**
   * Asked for a TimeTracker on every get(). A null provider fails there, not in create.
   */
  private final Provider<TimeTracker> timeTrackerProvider;

  private TimeLineLoadingTimeTracker_Factory(Provider<TimeTracker> timeTrackerProvider) {
    this.timeTrackerProvider = timeTrackerProvider;
  }

  @Override
  public TimeLineLoadingTimeTracker get() {
    return newInstance(timeTrackerProvider.get());
  }

  public static TimeLineLoadingTimeTracker_Factory create(
      Provider<TimeTracker> timeTrackerProvider) {
    return new TimeLineLoadingTimeTracker_Factory(timeTrackerProvider);
  }

  /**
   * Builds the tracker from a TimeTracker the caller already has, skipping the provider.
   */
  public static TimeLineLoadingTimeTracker newInstance(TimeTracker timeTracker) {
    return new TimeLineLoadingTimeTracker(timeTracker);
  }
}
