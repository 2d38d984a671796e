/*
 * Dagger factory for NotificationManagerProxy. get takes a Context from the provider and builds
 * the proxy through newInstance.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The dagger.Reusable scope lets the component cache and share proxies, but this factory still
 * constructs a new one on each get.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationManagerProxy_Factory implements Factory<NotificationManagerProxy> {
  private final Provider<Context> contextProvider;

  private NotificationManagerProxy_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerProxy get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationManagerProxy_Factory create(Provider<Context> contextProvider) {
    return new NotificationManagerProxy_Factory(contextProvider);
  }

  // Direct construction that bypasses the provider, for callers that already hold a Context.
  public static NotificationManagerProxy newInstance(Context context) {
    return new NotificationManagerProxy(context);
  }
}
