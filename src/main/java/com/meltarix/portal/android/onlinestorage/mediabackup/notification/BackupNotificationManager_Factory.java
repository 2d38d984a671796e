/*
 * Dagger factory for BackupNotificationManager. get fetches a Context and a
 * NotificationManagerProxy from their providers and passes them to newInstance. create stores the
 * providers for later get calls.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is marked dagger.Reusable, so the component may hand out a cached instance. This
 * factory itself still constructs a new object on every get.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BackupNotificationManager_Factory implements Factory<BackupNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  private BackupNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  @Override
  public BackupNotificationManager get() {
    // Asks each provider once per call, context first and then the proxy, matching the constructor
    // order.
    return newInstance(contextProvider.get(), notificationManagerProxyProvider.get());
  }

  public static BackupNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new BackupNotificationManager_Factory(contextProvider, notificationManagerProxyProvider);
  }

  public static BackupNotificationManager newInstance(Context context,
      NotificationManagerProxy notificationManagerProxy) {
    return new BackupNotificationManager(context, notificationManagerProxy);
  }
}
