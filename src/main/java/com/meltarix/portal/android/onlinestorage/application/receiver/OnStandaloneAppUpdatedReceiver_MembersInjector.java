/*
 * Sets the app version history and cloud messaging fields of an OnStandaloneAppUpdatedReceiver
 * that already exists. create holds one provider per field. injectMembers resolves the providers
 * one at a time, version history first, and passes each value to its static setter. The setters
 * write the fields directly with no null check, so they need package-level access to the
 * receiver's fields. They can also be called on their own with ready values.
 */
package com.meltarix.portal.android.onlinestorage.application.receiver;

import com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessaging;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.AppVersionHistory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OnStandaloneAppUpdatedReceiver_MembersInjector implements MembersInjector<OnStandaloneAppUpdatedReceiver> {
  private final Provider<AppVersionHistory> appVersionHistoryProvider;

  private final Provider<CloudMessaging> cloudMessagingProvider;

  private OnStandaloneAppUpdatedReceiver_MembersInjector(
      Provider<AppVersionHistory> appVersionHistoryProvider,
      Provider<CloudMessaging> cloudMessagingProvider) {
    this.appVersionHistoryProvider = appVersionHistoryProvider;
    this.cloudMessagingProvider = cloudMessagingProvider;
  }

  @Override
  public void injectMembers(OnStandaloneAppUpdatedReceiver instance) {
    // The order matters only on failure. If the cloud messaging provider throws, appVersionHistory
    // is already set and cloudMessaging keeps its old value.
    injectAppVersionHistory(instance, appVersionHistoryProvider.get());
    injectCloudMessaging(instance, cloudMessagingProvider.get());
  }

  public static MembersInjector<OnStandaloneAppUpdatedReceiver> create(
      Provider<AppVersionHistory> appVersionHistoryProvider,
      Provider<CloudMessaging> cloudMessagingProvider) {
    return new OnStandaloneAppUpdatedReceiver_MembersInjector(appVersionHistoryProvider, cloudMessagingProvider);
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.receiver.OnStandaloneAppUpdatedReceiver.appVersionHistory")
  public static void injectAppVersionHistory(OnStandaloneAppUpdatedReceiver instance,
      AppVersionHistory appVersionHistory) {
    instance.appVersionHistory = appVersionHistory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.receiver.OnStandaloneAppUpdatedReceiver.cloudMessaging")
  public static void injectCloudMessaging(OnStandaloneAppUpdatedReceiver instance,
      CloudMessaging cloudMessaging) {
    instance.cloudMessaging = cloudMessaging;
  }
}
