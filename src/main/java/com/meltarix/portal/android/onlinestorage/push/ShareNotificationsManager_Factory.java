/*
 * Creates ShareNotificationsManager from an Android Context, an Analytics instance and a
 * NotificationManagerProxy. create() records one provider for each. get() resolves them in that
 * order and hands them to newInstance(), which calls the constructor with no provider involved.
 * The factory caches no result, so repeated get() calls give separate managers.
 * WritableSharePushDataHandler_Factory takes this type through a provider.
 */
package com.meltarix.portal.android.onlinestorage.push;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareNotificationsManager_Factory implements Factory<ShareNotificationsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  private ShareNotificationsManager_Factory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  @Override
  public ShareNotificationsManager get() {
    // Each get() asks all three providers again, so a provider that returns new objects gives each
    // manager new collaborators as well.
    return newInstance(contextProvider.get(), analyticsProvider.get(), notificationManagerProxyProvider.get());
  }

  public static ShareNotificationsManager_Factory create(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new ShareNotificationsManager_Factory(contextProvider, analyticsProvider, notificationManagerProxyProvider);
  }

  public static ShareNotificationsManager newInstance(Context context, Analytics analytics,
      NotificationManagerProxy notificationManagerProxy) {
    return new ShareNotificationsManager(context, analytics, notificationManagerProxy);
  }
}
