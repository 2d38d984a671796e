/*
 * Dagger members injector that fills the seven @Inject fields of
 * NotificationIntentHandlingService. create stores one provider per field. injectMembers pulls a
 * value from each provider and hands it to the matching static inject method, which assigns the
 * field directly. The static methods can also be called one by one to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * It carries qualifier metadata but no scope metadata, because members injection only assigns
 * fields and does not decide how long values live.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationIntentHandlingService_MembersInjector implements MembersInjector<NotificationIntentHandlingService> {
  // One provider for each injected field of the service, kept for the whole life of this injector
  // and read again on every injectMembers call.
  private final Provider<BackupNotificationManager> backupNotificationManagerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  // The private constructor forces callers through create. Parameter order is the same as the
  // field declaration order in the service.
  private NotificationIntentHandlingService_MembersInjector(
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    this.backupNotificationManagerProvider = backupNotificationManagerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
  }

  // Returns the injector typed as MembersInjector, so callers depend only on the interface and not
  // on this class.
  public static MembersInjector<NotificationIntentHandlingService> create(
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    return new NotificationIntentHandlingService_MembersInjector(backupNotificationManagerProvider, onlineStorageAccountManagerProvider, transferQueueHelperProvider, analyticsProvider, autoUploadManagerProvider, folderManagerOpenerProvider, backupFolderHelperToolsProvider);
  }

  // Each provider is asked exactly once per service instance, in the fixed order shown. Unscoped
  // providers such as the FolderManagerOpener factory therefore give each service its own new
  // object. Reusable ones may return a shared instance.
  @Override
  public void injectMembers(NotificationIntentHandlingService instance) {
    injectBackupNotificationManager(instance, backupNotificationManagerProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
    injectBackupFolderHelperTools(instance, backupFolderHelperToolsProvider.get());
  }

  // The signature string names the target field by its fully qualified name. Renaming the field in
  // the service must be matched here.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.backupNotificationManager")
  public static void injectBackupNotificationManager(
      NotificationIntentHandlingService instance,
      BackupNotificationManager backupNotificationManager) {
    // Direct assignment works only because the service field is package-private and this class
    // sits in the same package. Making the field private would stop this line from compiling.
    instance.backupNotificationManager = backupNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(
      NotificationIntentHandlingService instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // Sets the account manager field. The same package-private access rule applies to this field
    // and to every field below.
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.transferQueueHelper")
  public static void injectTransferQueueHelper(NotificationIntentHandlingService instance,
      TransferQueueHelper transferQueueHelper) {
    // Sets the helper the retry handler uses to clear the queue and start transfers.
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.analytics")
  public static void injectAnalytics(NotificationIntentHandlingService instance,
      Analytics analytics) {
    // Sets the analytics field the advertising dismiss handler logs through.
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.autoUploadManager")
  public static void injectAutoUploadManager(NotificationIntentHandlingService instance,
      AutoUploadManager autoUploadManager) {
    // Sets the manager used by the add-folder and pause branches.
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.folderManagerOpener")
  public static void injectFolderManagerOpener(NotificationIntentHandlingService instance,
      FolderManagerOpener folderManagerOpener) {
    instance.folderManagerOpener = folderManagerOpener;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.backupFolderHelperTools")
  public static void injectBackupFolderHelperTools(NotificationIntentHandlingService instance,
      BackupFolderHelperTools backupFolderHelperTools) {
    // Sets the helper the add-folder handler uses to enable a folder by bucket id.
    instance.backupFolderHelperTools = backupFolderHelperTools;
  }
}
