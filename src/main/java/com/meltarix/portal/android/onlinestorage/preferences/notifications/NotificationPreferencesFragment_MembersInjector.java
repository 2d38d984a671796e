package com.meltarix.portal.android.onlinestorage.preferences.notifications;

import com.meltarix.portal.android.onlinestorage.push.CloudPush;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills the cloudPush field of a NotificationPreferencesFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationPreferencesFragment_MembersInjector implements MembersInjector<NotificationPreferencesFragment> {
  private final Provider<CloudPush> cloudPushProvider;

  private NotificationPreferencesFragment_MembersInjector(Provider<CloudPush> cloudPushProvider) {
    this.cloudPushProvider = cloudPushProvider;
  }

  @Override
  public void injectMembers(NotificationPreferencesFragment instance) {
    injectCloudPush(instance, cloudPushProvider.get());
  }

  public static MembersInjector<NotificationPreferencesFragment> create(Provider<CloudPush> cloudPushProvider) {
    return new NotificationPreferencesFragment_MembersInjector(cloudPushProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment.cloudPush")
  public static void injectCloudPush(NotificationPreferencesFragment instance, CloudPush cloudPush) {
    instance.cloudPush = cloudPush;
  }
}
