package com.meltarix.portal.android.onlinestorage.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimelineAlteredEventBus_Factory implements Factory<TimelineAlteredEventBus> {
  @Override
  public TimelineAlteredEventBus get() {
    return newInstance();
  }

  public static TimelineAlteredEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimelineAlteredEventBus newInstance() {
    return new TimelineAlteredEventBus();
  }

  // Created once, on the first create call, so all callers of create share this factory.
  private static final class InstanceHolder {
    static final TimelineAlteredEventBus_Factory INSTANCE = new TimelineAlteredEventBus_Factory();
  }
}
