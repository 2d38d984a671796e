/*
 * Fills the injectable fields of an already constructed UploadItem from ten providers. create
 * stores one provider per field. injectMembers then resolves each provider and hands the value to
 * a static inject method that assigns the matching field directly, which requires those fields to
 * be reachable from this package. Each static inject method can also be called on its own to set
 * one field without touching the others.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadItem_MembersInjector implements MembersInjector<UploadItem> {
  // One provider for each injected UploadItem field, named after the field it feeds. Each is
  // resolved on every injectMembers call, never at construction.
  private final Provider<EventBusNotifications> eventBusNotificationsProvider;

  private final Provider<QuotaHelper> quotaHelperProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<FileImportHelper> fileImportHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<BackupTrackingHelper> backupTrackingHelperProvider;

  // Private, so create is the only way to obtain an injector.
  private UploadItem_MembersInjector(Provider<EventBusNotifications> eventBusNotificationsProvider,
      Provider<QuotaHelper> quotaHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FileImportHelper> fileImportHelperProvider, Provider<Context> contextProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupTrackingHelper> backupTrackingHelperProvider) {
    this.eventBusNotificationsProvider = eventBusNotificationsProvider;
    this.quotaHelperProvider = quotaHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.fileImportHelperProvider = fileImportHelperProvider;
    this.contextProvider = contextProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.backupTrackingHelperProvider = backupTrackingHelperProvider;
  }

  // Returns the injector typed as MembersInjector<UploadItem>, so callers depend only on
  // injectMembers. The providers are stored here, not resolved.
  public static MembersInjector<UploadItem> create(
      Provider<EventBusNotifications> eventBusNotificationsProvider,
      Provider<QuotaHelper> quotaHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FileImportHelper> fileImportHelperProvider, Provider<Context> contextProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupTrackingHelper> backupTrackingHelperProvider) {
    return new UploadItem_MembersInjector(eventBusNotificationsProvider, quotaHelperProvider, autoUploadManagerProvider, transferQueueHelperProvider, resourceHelperProvider, fileImportHelperProvider, contextProvider, uploadRepositoryProvider, accountManagerProvider, backupTrackingHelperProvider);
  }

  @Override
  public void injectMembers(UploadItem instance) {
    injectEventBusNotifications(instance, eventBusNotificationsProvider.get());
    // The QuotaHelper is whatever quotaHelperProvider returns at injection time, not a value
    // captured when the injector was created.
    injectQuotaHelper(instance, quotaHelperProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectFileImportHelper(instance, fileImportHelperProvider.get());
    injectContext(instance, contextProvider.get());
    injectUploadRepository(instance, uploadRepositoryProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectBackupTrackingHelper(instance, backupTrackingHelperProvider.get());
  }

  // The annotation records the fully qualified UploadItem field that this method writes. Each
  // inject method below carries the same kind of marker for its own field.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.eventBusNotifications")
  public static void injectEventBusNotifications(UploadItem instance,
      EventBusNotifications eventBusNotifications) {
    // A plain field assignment with no null check, so a null argument simply leaves the field
    // null.
    instance.eventBusNotifications = eventBusNotifications;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.quotaHelper")
  public static void injectQuotaHelper(UploadItem instance, QuotaHelper quotaHelper) {
    instance.quotaHelper = quotaHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.autoUploadManager")
  public static void injectAutoUploadManager(UploadItem instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.transferQueueHelper")
  public static void injectTransferQueueHelper(UploadItem instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.resourceHelper")
  public static void injectResourceHelper(UploadItem instance, ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.fileImportHelper")
  public static void injectFileImportHelper(UploadItem instance,
      FileImportHelper fileImportHelper) {
    instance.fileImportHelper = fileImportHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.context")
  public static void injectContext(UploadItem instance, Context context) {
    // Stores whichever Context the provider returns. This injector does not check what kind of
    // Context it is.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.uploadRepository")
  public static void injectUploadRepository(UploadItem instance,
      UploadRepository uploadRepository) {
    instance.uploadRepository = uploadRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.accountManager")
  public static void injectAccountManager(UploadItem instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  // The last step of injectMembers. Once it has run, every field fed by a constructor provider has
  // been written.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.backupTrackingHelper")
  public static void injectBackupTrackingHelper(UploadItem instance,
      BackupTrackingHelper backupTrackingHelper) {
    instance.backupTrackingHelper = backupTrackingHelper;
  }
}
