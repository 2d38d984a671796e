/*
 * Supplies TimelineSearchEventBus objects through one shared, lazily created factory.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is only recorded as metadata here: get builds a new bus on every call, so any
 * sharing must come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TimelineSearchEventBus_Factory implements Factory<TimelineSearchEventBus> {
  @Override
  public TimelineSearchEventBus get() {
    return newInstance();
  }

  public static TimelineSearchEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimelineSearchEventBus newInstance() {
    return new TimelineSearchEventBus();
  }

  /**
   * This holder class is initialized on the first call to create, so the single factory is built
   * lazily, and class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final TimelineSearchEventBus_Factory INSTANCE = new TimelineSearchEventBus_Factory();
  }
}
