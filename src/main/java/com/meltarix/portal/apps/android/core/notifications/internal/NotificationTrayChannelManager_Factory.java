package com.meltarix.portal.apps.android.core.notifications.internal;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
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
public final class NotificationTrayChannelManager_Factory implements Factory<NotificationTrayChannelManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationChannelValidator> validatorProvider;

  private NotificationTrayChannelManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationChannelValidator> validatorProvider) {
    this.contextProvider = contextProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public NotificationTrayChannelManager get() {
    return newInstance(contextProvider.get(), validatorProvider.get());
  }

  public static NotificationTrayChannelManager_Factory create(Provider<Context> contextProvider,
      Provider<NotificationChannelValidator> validatorProvider) {
    return new NotificationTrayChannelManager_Factory(contextProvider, validatorProvider);
  }

  public static NotificationTrayChannelManager newInstance(Context context,
      NotificationChannelValidator validator) {
    return new NotificationTrayChannelManager(context, validator);
  }
}
