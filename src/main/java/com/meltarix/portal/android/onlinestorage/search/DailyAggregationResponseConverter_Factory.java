package com.meltarix.portal.android.onlinestorage.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DailyAggregationResponseConverter_Factory implements Factory<DailyAggregationResponseConverter> {
  @Override
  public DailyAggregationResponseConverter get() {
    return newInstance();
  }

  public static DailyAggregationResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DailyAggregationResponseConverter newInstance() {
    return new DailyAggregationResponseConverter();
  }

  // The JVM initializes this nested class once, when create first reads INSTANCE, so every create
  // call returns the same factory while get still builds a new converter each time.
  private static final class InstanceHolder {
    static final DailyAggregationResponseConverter_Factory INSTANCE = new DailyAggregationResponseConverter_Factory();
  }
}
