package com.meltarix.portal.apps.android.core.notifications.internal;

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
public final class NotificationFactory_Factory implements Factory<NotificationFactory> {
  @Override
  public NotificationFactory get() {
    return newInstance();
  }

  public static NotificationFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationFactory newInstance() {
    return new NotificationFactory();
  }

  private static final class InstanceHolder {
    static final NotificationFactory_Factory INSTANCE = new NotificationFactory_Factory();
  }
}
