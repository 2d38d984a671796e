/*
 * Supplies DailyAggregationConverter instances that need no dependencies: create() hands out one
 * shared factory, while each get() or newInstance() call builds a fresh converter.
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
public final class DailyAggregationConverter_Factory implements Factory<DailyAggregationConverter> {
  @Override
  public DailyAggregationConverter get() {
    return newInstance();
  }

  public static DailyAggregationConverter_Factory create() {
    // The holder class is initialized only on first access, so the shared factory is built lazily
    // and only once, under the JVM's class-initialization locking.
    return InstanceHolder.INSTANCE;
  }

  public static DailyAggregationConverter newInstance() {
    return new DailyAggregationConverter();
  }

  private static final class InstanceHolder {
    static final DailyAggregationConverter_Factory INSTANCE = new DailyAggregationConverter_Factory();
  }
}
