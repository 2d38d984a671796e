/*
 * Builds AutoUploadManager objects for Dagger from sixteen providers, one for each argument of the
 * AutoUploadManager constructor. The create method wraps the providers in a factory. Each call to
 * get() asks every provider for its value and hands the results to newInstance, which runs the
 * constructor. The providers are stored when the factory is built and are not resolved until get()
 * runs, so the cost and side effects of building the dependencies are delayed until a manager is
 * actually requested.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only recorded here as metadata, and this class does not enforce it. Every
 * call to get() runs newInstance and returns a new AutoUploadManager, so sharing one instance has
 * to come from whatever calls get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AutoUploadManager_Factory implements Factory<AutoUploadManager> {
  /**
   * There is one final provider field for each constructor argument, each set once in the
   * constructor. They are listed in the same order that get() passes their values on, so a new
   * dependency needs a field, a constructor parameter, a create parameter, a newInstance parameter
   * and a get() argument, all in the same position.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<AutoUploadStore> autoUploadStoreProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

  private final Provider<AutobackupConfig> autobackupConfigProvider;

  private final Provider<AutoUploadResumingWorker.Enqueuer> autoUploadResumingWorkerEnqueuerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

  private final Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

  private final Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

  /**
   * The constructor is private, so create is the only way to get a factory. It only stores the
   * providers and calls none of them, so building a factory never builds a dependency.
   */
  private AutoUploadManager_Factory(Provider<Context> contextProvider,
      Provider<TrackerStore> trackerStoreProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadStore> autoUploadStoreProvider, Provider<CurrentTime> currentTimeProvider,
      Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider,
      Provider<AutobackupConfig> autobackupConfigProvider,
      Provider<AutoUploadResumingWorker.Enqueuer> autoUploadResumingWorkerEnqueuerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    this.contextProvider = contextProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.autoBackupAdvertisingPreferencesProvider = autoBackupAdvertisingPreferencesProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.mediaObservingServiceControllerProvider = mediaObservingServiceControllerProvider;
    this.autobackupConfigProvider = autobackupConfigProvider;
    this.autoUploadResumingWorkerEnqueuerProvider = autoUploadResumingWorkerEnqueuerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.singleEventStoragePermissionRevokedEventBusProvider = singleEventStoragePermissionRevokedEventBusProvider;
    this.autoUploadTrackingHelperProvider = autoUploadTrackingHelperProvider;
    this.cloudAppMonProxyProvider = cloudAppMonProxyProvider;
  }

  /**
   * Asks each provider for its value at the moment of the call. Java evaluates arguments from left
   * to right, so contextProvider is asked first and cloudAppMonProxyProvider last. If one provider
   * throws, the providers after it are never asked, and no manager is built.
   */
  @Override
  public AutoUploadManager get() {
    // If get() is called twice, newInstance runs twice and returns two different managers. Whether
    // the two share, for example, the same AutoUploadStore depends only on what
    // autoUploadStoreProvider returns each time.
    return newInstance(
        contextProvider.get(),
        trackerStoreProvider.get(),
        onlineStorageAccountManagerProvider.get(),
        syncDatabaseHelperProvider.get(),
        autoBackupAdvertisingPreferencesProvider.get(),
        rxCommandExecutorProvider.get(),
        transferQueueHelperProvider.get(),
        autoUploadStoreProvider.get(),
        currentTimeProvider.get(),
        mediaObservingServiceControllerProvider.get(),
        autobackupConfigProvider.get(),
        autoUploadResumingWorkerEnqueuerProvider.get(),
        androidPermissionsProvider.get(),
        singleEventStoragePermissionRevokedEventBusProvider.get(),
        autoUploadTrackingHelperProvider.get(),
        cloudAppMonProxyProvider.get());
  }

  /**
   * A static way in that returns a new factory around the given providers. Every parameter has a
   * different type argument, so passing two providers in the wrong order fails to compile instead
   * of wiring the wrong dependency.
   */
  public static AutoUploadManager_Factory create(Provider<Context> contextProvider,
      Provider<TrackerStore> trackerStoreProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider,
      Provider<AutobackupConfig> autobackupConfigProvider,
      Provider<AutoUploadResumingWorker.Enqueuer> autoUploadResumingWorkerEnqueuerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    return new AutoUploadManager_Factory(contextProvider, trackerStoreProvider, onlineStorageAccountManagerProvider, syncDatabaseHelperProvider, autoBackupAdvertisingPreferencesProvider, rxCommandExecutorProvider, transferQueueHelperProvider, autoUploadStoreProvider, currentTimeProvider, mediaObservingServiceControllerProvider, autobackupConfigProvider, autoUploadResumingWorkerEnqueuerProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider, autoUploadTrackingHelperProvider, cloudAppMonProxyProvider);
  }

  /**
   * Builds a manager straight from values that are already resolved, with no providers involved.
   * get() also goes through here, so the constructor call exists in only one place for both paths.
   */
  public static AutoUploadManager newInstance(Context context, TrackerStore trackerStore,
      OnlineStorageAccountManager onlineStorageAccountManager,
      SyncDatabaseHelper syncDatabaseHelper,
      AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences,
      RxCommandExecutor rxCommandExecutor, TransferQueueHelper transferQueueHelper,
      AutoUploadStore autoUploadStore, CurrentTime currentTime,
      MediaObservingServiceController mediaObservingServiceController,
      AutobackupConfig autobackupConfig,
      AutoUploadResumingWorker.Enqueuer autoUploadResumingWorkerEnqueuer,
      AndroidPermissions androidPermissions,
      SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus,
      AutoUploadTrackingHelper autoUploadTrackingHelper, CloudAppMonProxy cloudAppMonProxy) {
    // The arguments follow the order of the AutoUploadManager constructor parameters one for one.
    // If that constructor's signature changes, this call, the parameters above, get(), create, the
    // private constructor and the fields must all change together.
    return new AutoUploadManager(context, trackerStore, onlineStorageAccountManager, syncDatabaseHelper, autoBackupAdvertisingPreferences, rxCommandExecutor, transferQueueHelper, autoUploadStore, currentTime, mediaObservingServiceController, autobackupConfig, autoUploadResumingWorkerEnqueuer, androidPermissions, singleEventStoragePermissionRevokedEventBus, autoUploadTrackingHelper, cloudAppMonProxy);
  }
}
