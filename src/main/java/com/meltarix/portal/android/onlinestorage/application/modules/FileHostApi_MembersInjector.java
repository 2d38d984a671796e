/*
 * Supplies FileHostApi's four @Inject fields through Dagger's MembersInjector interface. The
 * providers passed to create are kept, and injectMembers pulls one value from each and assigns it
 * to the matching field. The static inject methods let a single field be set directly, without any
 * provider.
 */
package com.meltarix.portal.android.onlinestorage.application.modules;

import com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessaging;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingManager;
import com.meltarix.portal.android.onlinestorage.application.tracking.stand_by_bucket.AppStandbyBucketProvider;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FileHostApi_MembersInjector implements MembersInjector<FileHostApi> {
  /**
   * One provider per injected field, held for the injector's lifetime.
   */
  private final Provider<CrashTrackingManager> crashTrackingManagerProvider;

  private final Provider<CloudMessaging> cloudMessagingProvider;

  private final Provider<PinlockStore> pinlockStoreProvider;

  private final Provider<AppStandbyBucketProvider> appStandbyBucketProvider;

  /**
   * Private, so instances come only from create.
   */
  private FileHostApi_MembersInjector(Provider<CrashTrackingManager> crashTrackingManagerProvider,
      Provider<CloudMessaging> cloudMessagingProvider, Provider<PinlockStore> pinlockStoreProvider,
      Provider<AppStandbyBucketProvider> appStandbyBucketProvider) {
    this.crashTrackingManagerProvider = crashTrackingManagerProvider;
    this.cloudMessagingProvider = cloudMessagingProvider;
    this.pinlockStoreProvider = pinlockStoreProvider;
    this.appStandbyBucketProvider = appStandbyBucketProvider;
  }

  @Override
  public void injectMembers(FileHostApi instance) {
    // Each call asks the providers again, so whether two FileHostApi instances share an object
    // depends on each provider's own scoping.
    injectCrashTrackingManager(instance, crashTrackingManagerProvider.get());
    injectCloudMessaging(instance, cloudMessagingProvider.get());
    injectPinlockStore(instance, pinlockStoreProvider.get());
    injectAppStandbyBucketProvider(instance, appStandbyBucketProvider.get());
  }

  /**
   * Wraps the four providers in a new injector; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<FileHostApi> create(
      Provider<CrashTrackingManager> crashTrackingManagerProvider,
      Provider<CloudMessaging> cloudMessagingProvider, Provider<PinlockStore> pinlockStoreProvider,
      Provider<AppStandbyBucketProvider> appStandbyBucketProvider) {
    return new FileHostApi_MembersInjector(crashTrackingManagerProvider, cloudMessagingProvider, pinlockStoreProvider, appStandbyBucketProvider);
  }

  /**
   * Records the fully qualified field that this method writes.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.modules.FileHostApi.crashTrackingManager")
  public static void injectCrashTrackingManager(FileHostApi instance,
      CrashTrackingManager crashTrackingManager) {
    // Writes the field directly, which works only because the injector shares FileHostApi's
    // package and the field is not private. Making the field private would break this line.
    instance.crashTrackingManager = crashTrackingManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.modules.FileHostApi.cloudMessaging")
  public static void injectCloudMessaging(FileHostApi instance, CloudMessaging cloudMessaging) {
    instance.cloudMessaging = cloudMessaging;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.modules.FileHostApi.pinlockStore")
  public static void injectPinlockStore(FileHostApi instance, PinlockStore pinlockStore) {
    instance.pinlockStore = pinlockStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.modules.FileHostApi.appStandbyBucketProvider")
  public static void injectAppStandbyBucketProvider(FileHostApi instance,
      AppStandbyBucketProvider appStandbyBucketProvider) {
    instance.appStandbyBucketProvider = appStandbyBucketProvider;
  }
}
