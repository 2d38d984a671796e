/*
 * Dagger-generated injector that fills each of MediaUploader's ten @Inject fields from its own
 * Provider. create captures one provider per field. injectMembers calls each provider once per
 * injection, in field declaration order, and passes the value to a static setter for that field.
 * The setters write the fields directly, which only works because those fields are package-private
 * and this class shares MediaUploader's package; making a field private would break this injector.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MediaUploader_MembersInjector implements MembersInjector<MediaUploader> {
  /**
   * One final provider per injected field; the providers are held, not resolved, until
   * injectMembers runs.
   */
  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<CancellableExecutor> transferServiceExecutorProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<BackupTrackingHelper> backupTrackingHelperProvider;

  /**
   * The analytics and tracker store providers are resolved on every injection like the others,
   * whatever MediaUploader does with them.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  private final Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

  private final Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

  /**
   * Private, so instances only come from create; the argument order must match the field order
   * used by create.
   */
  private MediaUploader_MembersInjector(
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<CancellableExecutor> transferServiceExecutorProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupTrackingHelper> backupTrackingHelperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TrackerStore> trackerStoreProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.transferServiceExecutorProvider = transferServiceExecutorProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.backupTrackingHelperProvider = backupTrackingHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.autoUploadTrackingHelperProvider = autoUploadTrackingHelperProvider;
    this.singleEventStoragePermissionRevokedEventBusProvider = singleEventStoragePermissionRevokedEventBusProvider;
  }

  @Override
  public void injectMembers(MediaUploader instance) {
    // The setters are independent, so the order only decides the sequence in which providers are
    // resolved.
    injectSyncDatabaseHelper(instance, syncDatabaseHelperProvider.get());
    injectTransferServiceExecutor(instance, transferServiceExecutorProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectBackupTrackingHelper(instance, backupTrackingHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTrackerStore(instance, trackerStoreProvider.get());
    injectAutoUploadTrackingHelper(instance, autoUploadTrackingHelperProvider.get());
    // After this last setter every field MediaUploader declares with @Inject is non-null, provided
    // no provider returns null.
    injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
  }

  /**
   * Entry point used by the generated component to build the injector from its bindings.
   */
  public static MembersInjector<MediaUploader> create(
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<CancellableExecutor> transferServiceExecutorProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupTrackingHelper> backupTrackingHelperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TrackerStore> trackerStoreProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    return new MediaUploader_MembersInjector(syncDatabaseHelperProvider, transferServiceExecutorProvider, autoUploadManagerProvider, androidPermissionsProvider, accountManagerProvider, backupTrackingHelperProvider, analyticsProvider, trackerStoreProvider, autoUploadTrackingHelperProvider, singleEventStoragePermissionRevokedEventBusProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.syncDatabaseHelper")
  public static void injectSyncDatabaseHelper(MediaUploader instance,
      SyncDatabaseHelper syncDatabaseHelper) {
    // A plain field assignment with no checks; a null value is stored as given.
    instance.syncDatabaseHelper = syncDatabaseHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.transferServiceExecutor")
  public static void injectTransferServiceExecutor(MediaUploader instance,
      CancellableExecutor transferServiceExecutor) {
    instance.transferServiceExecutor = transferServiceExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.autoUploadManager")
  public static void injectAutoUploadManager(MediaUploader instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.androidPermissions")
  public static void injectAndroidPermissions(MediaUploader instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.accountManager")
  public static void injectAccountManager(MediaUploader instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.backupTrackingHelper")
  public static void injectBackupTrackingHelper(MediaUploader instance,
      BackupTrackingHelper backupTrackingHelper) {
    instance.backupTrackingHelper = backupTrackingHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.analytics")
  public static void injectAnalytics(MediaUploader instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.trackerStore")
  public static void injectTrackerStore(MediaUploader instance, TrackerStore trackerStore) {
    instance.trackerStore = trackerStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.autoUploadTrackingHelper")
  public static void injectAutoUploadTrackingHelper(MediaUploader instance,
      AutoUploadTrackingHelper autoUploadTrackingHelper) {
    instance.autoUploadTrackingHelper = autoUploadTrackingHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.singleEventStoragePermissionRevokedEventBus")
  public static void injectSingleEventStoragePermissionRevokedEventBus(MediaUploader instance,
      SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus) {
    instance.singleEventStoragePermissionRevokedEventBus = singleEventStoragePermissionRevokedEventBus;
  }
}
