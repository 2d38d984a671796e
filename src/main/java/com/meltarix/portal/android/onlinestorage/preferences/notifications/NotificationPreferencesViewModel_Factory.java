/*
 * Builds NotificationPreferencesViewModel objects from a CloudPush provider, in the same shape as
 * the factory above. create stores the provider, and each get() queries it once and constructs a
 * new view model.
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
public final class NotificationPreferencesViewModel_Factory implements Factory<NotificationPreferencesViewModel> {
  private final Provider<CloudPush> cloudPushProvider;

  private NotificationPreferencesViewModel_Factory(Provider<CloudPush> cloudPushProvider) {
    this.cloudPushProvider = cloudPushProvider;
  }

  @Override
  public NotificationPreferencesViewModel get() {
    return newInstance(cloudPushProvider.get());
  }

  public static NotificationPreferencesViewModel_Factory create(
      Provider<CloudPush> cloudPushProvider) {
    return new NotificationPreferencesViewModel_Factory(cloudPushProvider);
  }

  // Usable without any provider when a CloudPush is already available; the constructor it calls
  // must not be private, since it is invoked from this class.
  public static NotificationPreferencesViewModel newInstance(CloudPush cloudPush) {
    return new NotificationPreferencesViewModel(cloudPush);
  }
}
