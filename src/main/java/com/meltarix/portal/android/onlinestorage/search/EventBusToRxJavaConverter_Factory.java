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
public final class EventBusToRxJavaConverter_Factory implements Factory<EventBusToRxJavaConverter> {
  @Override
  public EventBusToRxJavaConverter get() {
    return newInstance();
  }

  public static EventBusToRxJavaConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBusToRxJavaConverter newInstance() {
    return new EventBusToRxJavaConverter();
  }

  // INSTANCE is built when the JVM first initializes this class on the first create call, and is
  // reused by every later call.
  private static final class InstanceHolder {
    static final EventBusToRxJavaConverter_Factory INSTANCE = new EventBusToRxJavaConverter_Factory();
  }
}
