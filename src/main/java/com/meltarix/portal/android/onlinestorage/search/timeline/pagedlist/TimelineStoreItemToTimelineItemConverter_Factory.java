/*
 * Supplies TimelineStoreItemToTimelineItemConverter instances with no dependencies: create()
 * returns one shared factory, while get() and newInstance() each construct a new converter.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class TimelineStoreItemToTimelineItemConverter_Factory implements Factory<TimelineStoreItemToTimelineItemConverter> {
  @Override
  public TimelineStoreItemToTimelineItemConverter get() {
    return newInstance();
  }

  public static TimelineStoreItemToTimelineItemConverter_Factory create() {
    // The first read of InstanceHolder.INSTANCE triggers the holder's class initialization, so the
    // shared factory is made once, lazily, without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static TimelineStoreItemToTimelineItemConverter newInstance() {
    return new TimelineStoreItemToTimelineItemConverter();
  }

  private static final class InstanceHolder {
    static final TimelineStoreItemToTimelineItemConverter_Factory INSTANCE = new TimelineStoreItemToTimelineItemConverter_Factory();
  }
}
