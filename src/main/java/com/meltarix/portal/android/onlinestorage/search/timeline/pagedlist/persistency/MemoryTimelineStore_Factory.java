/*
 * Supplies MemoryTimelineStore objects, which need no dependencies. create() returns the one
 * stateless factory held in INSTANCE, while get() and newInstance() construct a new store on every
 * call.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency;

import dagger.internal.Factory;

public final class MemoryTimelineStore_Factory implements Factory<MemoryTimelineStore> {
  private static final MemoryTimelineStore_Factory INSTANCE = new MemoryTimelineStore_Factory();

  @Override
  public MemoryTimelineStore get() {
    return new MemoryTimelineStore();
  }

  public static MemoryTimelineStore_Factory create() {
    return INSTANCE;
  }

  public static MemoryTimelineStore newInstance() {
    return new MemoryTimelineStore();
  }
}
