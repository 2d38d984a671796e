/*
 * Sets DownloadWorker's downloader, file notification manager and notification manager proxy from
 * Dagger providers. Each injectMembers call asks every provider once and assigns the results in
 * that order. The static inject methods write package-private fields of DownloadWorker directly,
 * so those fields cannot be private.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DownloadWorker_MembersInjector implements MembersInjector<DownloadWorker> {
  /**
   * Downloader is unscoped in its own factory, so unless the component caches it, each injection
   * gets a new Downloader.
   */
  private final Provider<Downloader> downloaderProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  private DownloadWorker_MembersInjector(
      Provider<Downloader> downloaderProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.downloaderProvider = downloaderProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  /**
   * Must run before the worker uses any of the three fields, which are null until then.
   */
  @Override
  public void injectMembers(DownloadWorker instance) {
    injectDownloader(instance, downloaderProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public static MembersInjector<DownloadWorker> create(
      Provider<Downloader> downloaderProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new DownloadWorker_MembersInjector(
        downloaderProvider, fileNotificationManagerProvider, notificationManagerProxyProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker.downloader")
  public static void injectDownloader(
      DownloadWorker instance, Downloader downloader) {
    instance.downloader = downloader;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker.fileNotificationManager")
  public static void injectFileNotificationManager(
      DownloadWorker instance, FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker.notificationManagerProxy")
  public static void injectNotificationManagerProxy(
      DownloadWorker instance, NotificationManagerProxy notificationManagerProxy) {
    instance.notificationManagerProxy = notificationManagerProxy;
  }
}
