/*
 * Creates TimeTracker objects from a CurrentTime provider. get() resolves the time source, and
 * newInstance passes it to the constructor.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marked with javax.inject.Singleton scope, yet get() here still builds a new TimeTracker on every
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TimeTracker_Factory implements Factory<TimeTracker> {
  private final Provider<CurrentTime> timeProvider;

  private TimeTracker_Factory(Provider<CurrentTime> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public TimeTracker get() {
    return newInstance(timeProvider.get());
  }

  /**
   * Only public way to build this factory, since the constructor is private.
   */
  public static TimeTracker_Factory create(Provider<CurrentTime> timeProvider) {
    return new TimeTracker_Factory(timeProvider);
  }

  public static TimeTracker newInstance(CurrentTime time) {
    return new TimeTracker(time);
  }
}
