/*
 * Sets the four dependency fields of an already constructed TransferNotificationBuilder: its
 * Context, FileNotificationManager, NotificationManagerProxy and FolderManagerOpener. Dagger
 * builds one injector through create, passing one provider per dependency. injectMembers then
 * pulls a value from each provider and hands it to the matching static setter, and those setters
 * can also fill a single field on their own.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TransferNotificationBuilder_MembersInjector implements MembersInjector<TransferNotificationBuilder> {
  /**
   * Providers are queried on every injectMembers call, not when the injector is built, so whether
   * two builders share a value depends on each provider's own scoping.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  /**
   * Private, so instances come only from create; the providers are stored as given and nothing is
   * fetched yet.
   */
  private TransferNotificationBuilder_MembersInjector(Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    this.contextProvider = contextProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
  }

  public static MembersInjector<TransferNotificationBuilder> create(
      Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    return new TransferNotificationBuilder_MembersInjector(contextProvider, fileNotificationManagerProvider, notificationManagerProxyProvider, folderManagerOpenerProvider);
  }

  @Override
  public void injectMembers(TransferNotificationBuilder instance) {
    // Fields are filled in a fixed order: context, file notification manager, proxy, then folder
    // opener. Each get() happens just before its assignment, so a provider that throws leaves the
    // fields after it unset.
    injectContext(instance, contextProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
  }

  /**
   * Writes the field directly, so the target field must be visible from this package; the
   * annotation records which field this setter fills.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder.context")
  public static void injectContext(TransferNotificationBuilder instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder.fileNotificationManager")
  public static void injectFileNotificationManager(TransferNotificationBuilder instance,
      FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder.notificationManagerProxy")
  public static void injectNotificationManagerProxy(TransferNotificationBuilder instance,
      NotificationManagerProxy notificationManagerProxy) {
    instance.notificationManagerProxy = notificationManagerProxy;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder.folderManagerOpener")
  public static void injectFolderManagerOpener(TransferNotificationBuilder instance,
      FolderManagerOpener folderManagerOpener) {
    instance.folderManagerOpener = folderManagerOpener;
  }
}
