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
public final class NotificationChannelValidator_Factory implements Factory<NotificationChannelValidator> {
  @Override
  public NotificationChannelValidator get() {
    return newInstance();
  }

  public static NotificationChannelValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationChannelValidator newInstance() {
    return new NotificationChannelValidator();
  }

  private static final class InstanceHolder {
    static final NotificationChannelValidator_Factory INSTANCE = new NotificationChannelValidator_Factory();
  }
}
