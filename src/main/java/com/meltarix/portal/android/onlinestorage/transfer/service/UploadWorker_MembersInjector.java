/*
 * Sets three fields on an UploadWorker that already exists: uploader, fileNotificationManager and
 * notificationManagerProxy. create stores one Dagger provider for each field. After that,
 * injectMembers can run for each worker. It asks every provider for a value at that moment and
 * passes it to the matching public static setter. Each setter writes straight to the worker's
 * field, so those fields must not be private for this package-level access to compile.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadWorker_MembersInjector implements MembersInjector<UploadWorker> {
  private final Provider<Uploader> uploaderProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  // The constructor is private, so instances are made only through create.
  private UploadWorker_MembersInjector(Provider<Uploader> uploaderProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.uploaderProvider = uploaderProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  @Override
  public void injectMembers(UploadWorker instance) {
    // The providers are queried on every injectMembers call. Whether two workers share one
    // Uploader depends on how that provider is bound, not on this class.
    injectUploader(instance, uploaderProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
  }

  public static MembersInjector<UploadWorker> create(Provider<Uploader> uploaderProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new UploadWorker_MembersInjector(uploaderProvider, fileNotificationManagerProvider, notificationManagerProxyProvider);
  }

  // The annotation records the fully qualified field this setter writes. The setter can also be
  // called alone to set just this one field.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker.uploader")
  public static void injectUploader(UploadWorker instance, Uploader uploader) {
    instance.uploader = uploader;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker.fileNotificationManager")
  public static void injectFileNotificationManager(UploadWorker instance,
      FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker.notificationManagerProxy")
  public static void injectNotificationManagerProxy(UploadWorker instance,
      NotificationManagerProxy notificationManagerProxy) {
    instance.notificationManagerProxy = notificationManagerProxy;
  }
}
