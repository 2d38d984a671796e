package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy_Factory;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig_Factory;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier_Factory;
import com.meltarix.portal.android.onlinestorage.inapppurchase.analytics.PremiumTrackerAdapterImpl;
import com.meltarix.portal.android.onlinestorage.inapppurchase.analytics.PremiumTrackerAdapterImpl_Factory;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule_ConfigureAppMonFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideApplicationContextFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackupFolderCacheFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBasicOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideDirectoriesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileNotificationManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideHostApiFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideMainThreadHandlerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNonRedirectOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOnlineStorageAccountManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvidePresenterProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideTransferServiceExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProviderTransferQueueHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.CoroutineScopeModule_ProvideDefaultScopeFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.CoroutineScopeModule_ProvideIoScopeFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.CoroutineScopeModule_ProvideMainScopeFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.PremiumTrackingModule_ProvidePremiumTrackerAdapter$onlinestoragemodule_gmxReleaseFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideSyncDatabaseAccessorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideTransferDatabaseHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideAnalyticsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerStoreFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeMigrator;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeMigrator_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable_Factory;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions_Factory;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation_Factory;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

/**
 * Dagger-generated holder for the live application graph. Bindings wrapped in DoubleCheck.provider
 * yield one instance per component. SingleCheck.provider caches too, but may build more than one
 * instance under concurrent first access. Bare factories build a new object on every get().
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Fields are non-final because they are filled in by initialize and initialize2 after
   * construction. A factory captures the Provider reference it is given at create time, so a field
   * read before it is assigned is captured as null.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    Provider<AndroidPermissions> androidPermissionsProvider;

    Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

    Provider<AutoUploadManager> autoUploadManagerProvider;

    Provider<AutoUploadStore> autoUploadStoreProvider;

    Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

    Provider<AutobackupConfig> autobackupConfigProvider;

    Provider<BackupFolderSizeHelper> backupFolderSizeHelperProvider;

    Provider<BackupFolderSizeMigrator> backupFolderSizeMigratorProvider;

    Provider<BackupFoldersTable> backupFoldersTableProvider;

    Provider<BackupNotificationManager> backupNotificationManagerProvider;

    Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

    Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

    Provider<AppMon> configureAppMonProvider;

    Provider<CoroutineContext> defaultDispatcherProvider;

    Provider<DeveloperPreferences> developerPreferencesProvider;

    Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;

    Provider<CoroutineContext> ioDispatcherProvider;

    Provider<CoroutineContext> mainDispatcherProvider;

    Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

    Provider<MonitoringConfig> monitoringConfigProvider;

    Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    Provider<PackageInformation> packageInformationProvider;

    Provider<PinlockStore> pinlockStoreProvider;

    Provider<PremiumTrackerAdapterImpl> premiumTrackerAdapterImplProvider;

    Provider<Analytics> provideAnalyticsProvider;

    Provider<Context> provideApplicationContextProvider;

    Provider<BackupFolderCache> provideBackupFolderCacheProvider;

    Provider<OkHttpClient> provideBasicOkHttpClientProvider;

    Provider<RxCommandExecutor> provideCommandExecutorProvider;

    Provider<CrashReporter> provideCrashReporterProvider;

    Provider<CoroutineScope> provideDefaultScopeProvider;

    Provider<Directories> provideDirectoriesProvider;

    Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    Provider<HostApi> provideHostApiProvider;

    Provider<CoroutineScope> provideIoScopeProvider;

    Provider<CoroutineScope> provideMainScopeProvider;

    Provider<Handler> provideMainThreadHandlerProvider;

    Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    Provider<PremiumTrackerAdapter> providePremiumTrackerAdapter$onlinestoragemodule_gmxReleaseProvider;

    Provider<PresenterProvider> providePresenterProvider;

    Provider<SharedPreferences> provideSharedPreferencesProvider;

    Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

    Provider<TrackerStore> provideTrackerStoreProvider;

    Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;

    Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

    Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

    Provider<TrafficControlConfig> trafficControlConfigProvider;

    /**
     * Must run before initialize2. initialize2 reads fields set here, such as
     * provideApplicationContextProvider, provideOkHttpClientProvider, provideAnalyticsProvider and
     * provideTrackerStoreProvider.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
        final AppMonModule appMonModuleParam, final DispatcherComponent dispatcherComponentParam) {
      // The inline assignments also set premiumTrackerAdapterImplProvider and
      // provideAnalyticsProvider. initialize2 passes provideAnalyticsProvider on to the
      // auto-upload tracking helper, so both that helper and the premium tracker share one
      // Analytics instance.
      this.providePremiumTrackerAdapter$onlinestoragemodule_gmxReleaseProvider = DoubleCheck.provider(PremiumTrackingModule_ProvidePremiumTrackerAdapter$onlinestoragemodule_gmxReleaseFactory.create(premiumTrackerAdapterImplProvider=PremiumTrackerAdapterImpl_Factory.create(provideAnalyticsProvider=DoubleCheck.provider(TrackerModule_ProvideAnalyticsFactory.create(trackerModuleParam)))));
      // Nearly every later binding takes this provider, so it has to be assigned before any of
      // them. One Context instance serves the whole graph.
      this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
          // provideSharedPreferencesProvider is assigned inline here as a singleton. The tracker
          // store is the only binding in this file that reads it.
          this.provideTrackerStoreProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerStoreFactory.create(trackerModuleParam, provideSharedPreferencesProvider=DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam))));
          // Unscoped, so each get() builds a new config. The account manager below is a singleton,
          // so it asks for one only when it is first built.
          this.trafficControlConfigProvider = TrafficControlConfig_Factory.create(provideApplicationContextProvider);
          // The local and the field hold the same provider. Passing the local on the next line is
          // equivalent to passing the field.
          Provider provideBasicOkHttpClientProvider2 = DoubleCheck.provider(ApplicationModule_ProvideBasicOkHttpClientFactory.create(applicationModuleParam));
              this.provideBasicOkHttpClientProvider = provideBasicOkHttpClientProvider2;
          // The shared client is derived from the basic client singleton. AppMon and the
          // non-redirect client both take this same provider, so all three rest on one basic
          // client.
          this.provideOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(applicationModuleParam, provideApplicationContextProvider, provideBasicOkHttpClientProvider2));
          this.pinlockStoreProvider = PinlockStore_Factory.create(provideApplicationContextProvider);
          this.cloudDocumentsProviderEnablerProvider = CloudDocumentsProviderEnabler_Factory.create(provideApplicationContextProvider, pinlockStoreProvider);
          // The notifier factory is created inline and not stored, so nothing else in the graph
          // shares this binding.
          this.provideOnlineStorageAccountManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideOnlineStorageAccountManagerFactory.create(applicationModuleParam, provideApplicationContextProvider, trafficControlConfigProvider, provideOkHttpClientProvider, CloudDocumentsProviderNotifier_Factory.create(), cloudDocumentsProviderEnablerProvider));
          this.backupFolderSizeHelperProvider = BackupFolderSizeHelper_Factory.create(provideApplicationContextProvider);
          // Size helper, migrator and folders table are all unscoped. Their only consumer here is
          // the transfer database helper singleton, so this chain is normally built once, when
          // that helper is first requested.
          this.backupFolderSizeMigratorProvider = BackupFolderSizeMigrator_Factory.create(backupFolderSizeHelperProvider);
          Provider backupFoldersTableProvider2 = BackupFoldersTable_Factory.create(backupFolderSizeMigratorProvider);
              this.backupFoldersTableProvider = backupFoldersTableProvider2;
          this.provideTransferDatabaseHelperProvider = DoubleCheck.provider(SmartDriveModule_ProvideTransferDatabaseHelperFactory.create(smartDriveModuleParam, provideApplicationContextProvider, backupFoldersTableProvider2));
          // The sync database accessor is built from the transfer database helper singleton, so
          // both sit on the same helper instance.
          this.provideSyncDatabaseAccessorProvider = DoubleCheck.provider(SmartDriveModule_ProvideSyncDatabaseAccessorFactory.create(smartDriveModuleParam, provideTransferDatabaseHelperProvider));
          this.autoBackupAdvertisingPreferencesProvider = AutoBackupAdvertisingPreferences_Factory.create(provideApplicationContextProvider);
          this.provideCommandExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideCommandExecutorFactory.create(applicationModuleParam));
          this.autoUploadStoreProvider = AutoUploadStore_Factory.create(provideApplicationContextProvider);
          // One executor instance per component. The transfer queue helper captures the same
          // provider through the local.
          Provider provideTransferServiceExecutorProvider2 = DoubleCheck.provider(ApplicationModule_ProvideTransferServiceExecutorFactory.create(applicationModuleParam));
              this.provideTransferServiceExecutorProvider = provideTransferServiceExecutorProvider2;
          // autoUploadStoreProvider is unscoped. The queue helper and AutoUploadManager therefore
          // each receive their own AutoUploadStore instance.
          this.providerTransferQueueHelperProvider = DoubleCheck.provider(ApplicationModule_ProviderTransferQueueHelperFactory.create(applicationModuleParam, provideTransferDatabaseHelperProvider, provideApplicationContextProvider, autoUploadStoreProvider, provideTransferServiceExecutorProvider2));
          this.mediaObservingServiceControllerProvider = MediaObservingServiceController_Factory.create(provideApplicationContextProvider);
          this.developerPreferencesProvider = DeveloperPreferences_Factory.create(provideApplicationContextProvider);
          this.autobackupConfigProvider = AutobackupConfig_Factory.create(provideApplicationContextProvider, developerPreferencesProvider);
      }

    /**
     * Runs after initialize and depends on its fields. Moving any assignment here above the line
     * that first reads it would hand a null provider to a factory.
     */
    private void initialize2(final ApplicationModule applicationModuleParam,
        final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
        final AppMonModule appMonModuleParam, final DispatcherComponent dispatcherComponentParam) {
      this.enqueuerProvider = AutoUploadResumingWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
          // Cached with SingleCheck. Concurrent first calls may each build an instance, but the
          // tracking helper and AutoUploadManager normally share one.
          this.androidPermissionsProvider = SingleCheck.provider(AndroidPermissions_Factory.create(provideApplicationContextProvider));
          // One event bus per component. Publishers and subscribers that resolve it from this
          // graph see the same bus.
          this.singleEventStoragePermissionRevokedEventBusProvider = DoubleCheck.provider(SingleEventStoragePermissionRevokedEventBus_Factory.create());
          // CurrentTime_Factory.create() is called separately here and again for
          // AutoUploadManager. The two bindings are not shared objects.
          this.autoUploadTrackingHelperProvider = AutoUploadTrackingHelper_Factory.create(provideAnalyticsProvider, provideTrackerStoreProvider, androidPermissionsProvider, CurrentTime_Factory.create());
          Provider provideHostApiProvider2 = DoubleCheck.provider(ApplicationModule_ProvideHostApiFactory.create(applicationModuleParam));
              this.provideHostApiProvider = provideHostApiProvider2;
          // AppMon is configured once, with the host API and the shared OkHttp client. Both must
          // be assigned before this line.
          this.configureAppMonProvider = DoubleCheck.provider(AppMonModule_ConfigureAppMonFactory.create(appMonModuleParam, provideApplicationContextProvider, provideHostApiProvider2, provideOkHttpClientProvider));
          this.monitoringConfigProvider = MonitoringConfig_Factory.create(provideApplicationContextProvider);
          // The proxy is unscoped, but every instance wraps the single AppMon instance.
          this.cloudAppMonProxyProvider = CloudAppMonProxy_Factory.create(configureAppMonProvider, monitoringConfigProvider);
          // This binding takes sixteen providers, set in both initialize methods. It must stay
          // after every one of them, including the tracking helper and AppMon proxy just above.
          this.autoUploadManagerProvider = DoubleCheck.provider(AutoUploadManager_Factory.create(provideApplicationContextProvider, provideTrackerStoreProvider, provideOnlineStorageAccountManagerProvider, provideSyncDatabaseAccessorProvider, autoBackupAdvertisingPreferencesProvider, provideCommandExecutorProvider, providerTransferQueueHelperProvider, autoUploadStoreProvider, CurrentTime_Factory.create(), mediaObservingServiceControllerProvider, autobackupConfigProvider, enqueuerProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider, autoUploadTrackingHelperProvider, cloudAppMonProxyProvider));
          this.provideBackupFolderCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideBackupFolderCacheFactory.create(applicationModuleParam));
          this.notificationManagerProxyProvider = SingleCheck.provider(NotificationManagerProxy_Factory.create(provideApplicationContextProvider));
          // Depends on notificationManagerProxyProvider, so that provider must be assigned first.
          // Both are SingleCheck-cached.
          this.backupNotificationManagerProvider = SingleCheck.provider(BackupNotificationManager_Factory.create(provideApplicationContextProvider, notificationManagerProxyProvider));
          // Dispatchers come from dispatcherComponentParam rather than from a module. This
          // provider is not cached here, but the scope built from it below is.
          this.mainDispatcherProvider = new MainDispatcherProvider(dispatcherComponentParam);
          // DoubleCheck makes this one main scope per component, so every consumer shares it.
          this.provideMainScopeProvider = DoubleCheck.provider(CoroutineScopeModule_ProvideMainScopeFactory.create(mainDispatcherProvider));
          // Derived from the shared OkHttp client, so it must follow provideOkHttpClientProvider,
          // which is set in initialize.
          this.provideNonRedirectOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideNonRedirectOkHttpClientFactory.create(applicationModuleParam, provideOkHttpClientProvider));
          this.defaultDispatcherProvider = new DefaultDispatcherProvider(dispatcherComponentParam);
          // Same pattern as the main scope: one default scope per component, built from the
          // dispatcher component.
          this.provideDefaultScopeProvider = DoubleCheck.provider(CoroutineScopeModule_ProvideDefaultScopeFactory.create(defaultDispatcherProvider));
          this.ioDispatcherProvider = new IoDispatcherProvider(dispatcherComponentParam);
          // One IO scope per component, built from the IO dispatcher.
          this.provideIoScopeProvider = DoubleCheck.provider(CoroutineScopeModule_ProvideIoScopeFactory.create(ioDispatcherProvider));
          this.provideMainThreadHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvideMainThreadHandlerFactory.create(applicationModuleParam));
          this.provideDirectoriesProvider = DoubleCheck.provider(ApplicationModule_ProvideDirectoriesFactory.create(applicationModuleParam));
          this.providePresenterProvider = DoubleCheck.provider(ApplicationModule_ProvidePresenterProviderFactory.create(applicationModuleParam));
          this.provideCrashReporterProvider = DoubleCheck.provider(ApplicationModule_ProvideCrashReporterFactory.create(applicationModuleParam));
          // Needs the application context as well as the module. All other module bindings from
          // 267 to 270 take only the module.
          this.provideFileNotificationManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideFileNotificationManagerFactory.create(applicationModuleParam, provideApplicationContextProvider));
          // Unscoped, so each get() builds a new instance from the application context.
          this.packageInformationProvider = PackageInformation_Factory.create(provideApplicationContextProvider);
      }
  }
}
