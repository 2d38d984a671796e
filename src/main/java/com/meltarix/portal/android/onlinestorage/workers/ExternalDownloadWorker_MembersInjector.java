/*
 * Fills the four dependency fields of an existing ExternalDownloadWorker through Dagger's
 * MembersInjector contract. create wraps four providers into an injector, and injectMembers then
 * pulls one value from each provider and hands it to the matching static inject method, which
 * writes it straight into the worker's field. The worker already exists when this runs, so its
 * fields stay unset until injectMembers is called and cannot be relied on from the worker's
 * constructor.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.lib.di.async.Dispatcher;
import com.meltarix.portal.android.lib.di.async.UipDispatchers;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * The qualifier named here is the one on injectIoDispatcher, so the CoroutineContext binding is
 * matched by qualifier as well as by type.
 */
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
public final class ExternalDownloadWorker_MembersInjector implements MembersInjector<ExternalDownloadWorker> {
  private final Provider<EventBusNotifications> eventBusNotificationsProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<FileDownloaderForExternalOpening> fileDownloaderProvider;

  /**
   * Supplies the IO-qualified coroutine context; a plain unqualified CoroutineContext binding is a
   * different key and would not feed this provider.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  /**
   * Private, so instances come only from create.
   */
  private ExternalDownloadWorker_MembersInjector(
      Provider<EventBusNotifications> eventBusNotificationsProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<FileDownloaderForExternalOpening> fileDownloaderProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.eventBusNotificationsProvider = eventBusNotificationsProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public void injectMembers(ExternalDownloadWorker instance) {
    // Every call asks each provider again, in the order listed; if one get throws, the fields set
    // before it stay assigned and the later ones keep their prior values. No null check is made,
    // so whatever a provider returns lands in the field.
    injectEventBusNotifications(instance, eventBusNotificationsProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectFileDownloader(instance, fileDownloaderProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static MembersInjector<ExternalDownloadWorker> create(
      Provider<EventBusNotifications> eventBusNotificationsProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<FileDownloaderForExternalOpening> fileDownloaderProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new ExternalDownloadWorker_MembersInjector(eventBusNotificationsProvider, fileNotificationManagerProvider, fileDownloaderProvider, ioDispatcherProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker.eventBusNotifications")
  public static void injectEventBusNotifications(ExternalDownloadWorker instance,
      EventBusNotifications eventBusNotifications) {
    instance.eventBusNotifications = eventBusNotifications;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker.fileNotificationManager")
  public static void injectFileNotificationManager(ExternalDownloadWorker instance,
      FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker.fileDownloader")
  public static void injectFileDownloader(ExternalDownloadWorker instance,
      FileDownloaderForExternalOpening fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }

  /**
   * The Dispatcher qualifier with IO marks which CoroutineContext binding this parameter expects;
   * a caller invoking this method directly must pass that IO context itself.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker.ioDispatcher")
  @Dispatcher(
      uipDispatcher = UipDispatchers.IO
  )
  public static void injectIoDispatcher(ExternalDownloadWorker instance,
      CoroutineContext ioDispatcher) {
    // Direct assignment needs the worker's field to be visible from this package.
    instance.ioDispatcher = ioDispatcher;
  }
}
