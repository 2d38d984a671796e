/*
 * Builds a NotificationPreferencesViewModelFactory from a CloudPush supplied by a provider. create
 * wraps the provider, and every get() asks it once and passes the result to newInstance, so each
 * call yields a new factory object.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications;

import com.meltarix.portal.android.onlinestorage.push.CloudPush;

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
    "rawtypes"
})
public final class NotificationPreferencesViewModelFactory_Factory implements Factory<NotificationPreferencesViewModelFactory> {
  private final Provider<CloudPush> cloudPushProvider;

  private NotificationPreferencesViewModelFactory_Factory(Provider<CloudPush> cloudPushProvider) {
    this.cloudPushProvider = cloudPushProvider;
  }

  @Override
  public NotificationPreferencesViewModelFactory get() {
    return newInstance(cloudPushProvider.get());
  }

  public static NotificationPreferencesViewModelFactory_Factory create(
      Provider<CloudPush> cloudPushProvider) {
    return new NotificationPreferencesViewModelFactory_Factory(cloudPushProvider);
  }

  // Constructs directly from a CloudPush already in hand, skipping the provider; get() goes
  // through here, so both paths build objects the same way.
  public static NotificationPreferencesViewModelFactory newInstance(CloudPush cloudPush) {
    return new NotificationPreferencesViewModelFactory(cloudPush);
  }
}
