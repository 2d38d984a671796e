/*
 * Dagger factory for AutoBackupAdvertisingNotification. create wraps the three providers. get
 * pulls one value from each provider and passes them to newInstance in constructor order.
 * newInstance lets a caller build the object from plain values without any providers.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata means the binding is unscoped, so each get call builds a new notification
 * helper rather than returning a cached one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoBackupAdvertisingNotification_Factory implements Factory<AutoBackupAdvertisingNotification> {
  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  private AutoBackupAdvertisingNotification_Factory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  @Override
  public AutoBackupAdvertisingNotification get() {
    // Each provider is asked once per get, in the order context, analytics, proxy, which matches
    // the constructor parameters.
    return newInstance(contextProvider.get(), analyticsProvider.get(), notificationManagerProxyProvider.get());
  }

  public static AutoBackupAdvertisingNotification_Factory create(
      Provider<Context> contextProvider, Provider<Analytics> analyticsProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new AutoBackupAdvertisingNotification_Factory(contextProvider, analyticsProvider, notificationManagerProxyProvider);
  }

  // Calls the constructor directly, with no provider lookup and no caching.
  public static AutoBackupAdvertisingNotification newInstance(Context context, Analytics analytics,
      NotificationManagerProxy notificationManagerProxy) {
    return new AutoBackupAdvertisingNotification(context, analytics, notificationManagerProxy);
  }
}
