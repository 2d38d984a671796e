package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.analytics.PremiumTrackerAdapterImpl;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideCloudCoreDataCleanerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeMigrator;
import com.meltarix.portal.android.onlinestorage.mediabackup.CameraFolderDetector;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.PhotoBackupRepository;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.network.SessionController;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.oovpreview.remote.OOVPreviewCommunicator;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.InAppPurchaseFacadeDebugTools;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.push.CloudPushPreferences;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationChannelValidator;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationFactory;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationTrayChannelManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

/**
 * Only a holder; the component is created through builder(), and the implementation class stays
 * private.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
    /**
     * Private so the holder cannot be instantiated; only builder() is exposed.
     */
    private DaggerLiveApplicationComponent() {
    }

    /**
     * Each call returns a new Builder, so every build starts from a separate builder instance.
     */
    public static LiveApplicationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Holds one Provider per binding and implements every accessor of LiveApplicationComponent.
     * Methods without a backing field build a new object on each call.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * Provider fields are neither final nor private because the initialize steps assign them
         * after the constructor body starts. Until all five steps have run, any of them may still
         * be null.
         */
        Provider<AndroidPermissions> androidPermissionsProvider;

        Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

        Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

        Provider<AttentionMessageStore> attentionMessageStoreProvider;

        Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

        Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider;

        Provider<AutoBackupAdvertisingNotification> autoBackupAdvertisingNotificationProvider;

        Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

        Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

        Provider<AutoUploadManager> autoUploadManagerProvider;

        Provider<AutoUploadStore> autoUploadStoreProvider;

        Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

        Provider<AutoUploadUiState> autoUploadUiStateProvider;

        Provider<AutobackupConfig> autobackupConfigProvider;

        Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

        Provider<BackupFolderSizeHelper> backupFolderSizeHelperProvider;

        Provider<BackupFolderSizeMigrator> backupFolderSizeMigratorProvider;

        Provider<BackupFoldersTable> backupFoldersTableProvider;

        Provider<BackupNotificationManager> backupNotificationManagerProvider;

        Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

        Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

        /**
         * The field name does not follow the type name. It yields the AppMon instance itself, not
         * a proxy; CloudAppMonProxy has its own field.
         */
        Provider<AppMon> configureAppMonProvider;

        Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

        Provider<ContainerEvents> containerEventsProvider;

        Provider<CrashTrackingConfig> crashTrackingConfigProvider;

        /**
         * This is one of three CoroutineContext providers (default, io, main). They share a type
         * and differ only by field name, so swapping them compiles but moves work onto the wrong
         * dispatcher.
         */
        Provider<CoroutineContext> defaultDispatcherProvider;

        Provider<DeveloperPreferences> developerPreferencesProvider;

        Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

        Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

        Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;

        Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

        Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

        Provider<ExternalShareContextProvider> externalShareContextProvider;

        Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

        Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;

        Provider<FaqCommandProvider> faqCommandProvider;

        Provider<FaqConfig> faqConfigProvider;

        Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider;

        Provider<FolderManagerOpener> folderManagerOpenerProvider;

        Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider;

        Provider<CoroutineContext> ioDispatcherProvider;

        Provider<CoroutineContext> mainDispatcherProvider;

        Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

        Provider<MediaStoreHelper> mediaStoreHelperProvider;

        Provider<MonitoringConfig> monitoringConfigProvider;

        Provider<NotificationChannelValidator> notificationChannelValidatorProvider;

        Provider<NotificationFactory> notificationFactoryProvider;

        Provider<NotificationManagerProxy> notificationManagerProxyProvider;

        Provider<NotificationTrayChannelManager> notificationTrayChannelManagerProvider;

        Provider<OOVPreviewCommunicator> oOVPreviewCommunicatorProvider;

        Provider<OOVPreviewRepository> oOVPreviewRepositoryProvider;

        Provider<PackageInformation> packageInformationProvider;

        Provider<PhotoBackupRepository> photoBackupRepositoryProvider;

        Provider<PinlockStore> pinlockStoreProvider;

        Provider<PremiumTrackerAdapterImpl> premiumTrackerAdapterImplProvider;

        Provider<AccountAvatarRepository> provideAccountAvatarRepositoryProvider;

        Provider<Analytics> provideAnalyticsProvider;

        Provider<Context> provideApplicationContextProvider;

        Provider<BackupFolderCache> provideBackupFolderCacheProvider;

        /**
         * This is one of three OkHttpClient providers (basic, non-redirect and the plain one
         * below). Because they share a type, a client can be swapped for another with no compile
         * error.
         */
        Provider<OkHttpClient> provideBasicOkHttpClientProvider;

        Provider<RxCommandExecutor> provideCommandExecutorProvider;

        Provider<ContentResolver> provideContentResolverProvider;

        Provider<CrashReporter> provideCrashReporterProvider;

        Provider<CustomTabsLauncher> provideCustomTubsLauncherProvider;

        /**
         * Default, io and main CoroutineScope providers share a type in the same way, so only the
         * field name tells them apart.
         */
        Provider<CoroutineScope> provideDefaultScopeProvider;

        Provider<Directories> provideDirectoriesProvider;

        Provider<EventBusNotifications> provideEventBusNotificationsProvider;

        Provider<FileModule> provideFileModuleProvider;

        Provider<FileNotificationManager> provideFileNotificationManagerProvider;

        Provider<HostApi> provideHostApiProvider;

        Provider<InAppPurchaseApi> provideInAppPurchaseApiProvider;

        Provider<CoroutineScope> provideIoScopeProvider;

        Provider<LocaleUseCase> provideLocaleUseCaseProvider;

        Provider<CoroutineScope> provideMainScopeProvider;

        Provider<Handler> provideMainThreadHandlerProvider;

        Provider<MobileServiceInterceptor> provideMobileServiceInterceptorProvider;

        Provider<NetworkUtils> provideNetworkUtilsProvider;

        Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

        Provider<OkHttpClient> provideOkHttpClientProvider;

        Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

        Provider<PCLProvider> providePCLProvider;

        Provider<PremiumTrackerAdapter> providePremiumTrackerAdapter$onlinestoragemodule_gmxReleaseProvider;

        Provider<PresenterProvider> providePresenterProvider;

        Provider<ResourceHelper> provideResourceHelperProvider;

        Provider<SharedPreferences> provideSharedPreferencesProvider;

        Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

        Provider<TrackerStore> provideTrackerStoreProvider;

        Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;

        Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

        Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;

        Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

        Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

        Provider<QuotaRepository> quotaRepositoryProvider;

        Provider<RegistrationConfig> registrationConfigProvider;

        Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

        Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

        Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

        Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

        Provider<TimeTracker> timeTrackerProvider;

        Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

        Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

        Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

        Provider<TimelineStoreProvider> timelineStoreProvider;

        Provider<TrafficControlConfig> trafficControlConfigProvider;

        Provider<TransferHelper> transferHelperProvider;

        Provider<TransferNotificationBuilder> transferNotificationBuilderProvider;

        Provider<TransferNotificationManager> transferNotificationManagerProvider;

        Provider<UploadServiceExecutor> uploadServiceExecutorProvider;

        Provider<UpsellingConfig> upsellingConfigProvider;

        Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

        Provider<UpsellingPerformer> upsellingPerformerProvider;

        Provider<VideoCacheProvider> videoCacheProvider;

        private final LiveApplicationComponentImpl liveApplicationComponentImpl = this;

        private final DispatcherComponent dispatcherComponent;

        private final ApplicationModule applicationModule;

        /**
         * Kept past construction because cloudCoreDataCleaner() needs the module instance on every
         * call.
         */
        private final SmartDriveModule smartDriveModule;

        LiveApplicationComponentImpl(ApplicationModule applicationModuleParam,
                TrackerModule trackerModuleParam, SmartDriveModule smartDriveModuleParam,
                AppMonModule appMonModuleParam, DispatcherComponent dispatcherComponentParam) {
            // The three stored dependencies are assigned before any initialize step runs, so those
            // steps and the factory methods below never see them unset.
            this.dispatcherComponent = dispatcherComponentParam;
            this.applicationModule = applicationModuleParam;
            this.smartDriveModule = smartDriveModuleParam;
            // Wiring is split across five steps that must run in this order. A provider field that
            // a later step reads stays null until an earlier step assigns it, so moving a binding
            // between steps can lead to a NullPointerException at construction.
            initialize(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);
            initialize2(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);
            initialize3(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);
            initialize4(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);
            initialize5(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);
        }

        /**
         * Returns a new instance on each call, so callers must not rely on identity or shared
         * state between two results. The context is read from its provider at call time, which
         * makes this valid only after the constructor has finished.
         */
        MediaStoreHelper mediaStoreHelper() {
            return new MediaStoreHelper(provideApplicationContextProvider.get());
        }

        /**
         * Same rule as above: a new helper on every call, built with the application context from
         * its provider.
         */
        BackupFolderSizeHelper backupFolderSizeHelper() {
            return new BackupFolderSizeHelper(provideApplicationContextProvider.get());
        }

        BackupFolderHelperTools backupFolderHelperTools() {
            // Every call builds a new CameraFolderDetector, MediaStoreHelper and
            // BackupFolderSizeHelper. It does not read mediaStoreHelperProvider or
            // backupFolderSizeHelperProvider, so these helpers are never the same objects that
            // those fields hand out. The context, database accessor, notification manager and
            // permissions still come from their providers.
            return new BackupFolderHelperTools(provideApplicationContextProvider.get(), provideSyncDatabaseAccessorProvider.get(), backupNotificationManagerProvider.get(), androidPermissionsProvider.get(), new CameraFolderDetector(), mediaStoreHelper(), backupFolderSizeHelper());
        }

        SessionController sessionController() {
            // A new SessionController on every call. All of them wrap whatever account manager
            // provideOnlineStorageAccountManagerProvider returns, so any session state they share
            // lives there.
            return new SessionController(provideOnlineStorageAccountManagerProvider.get());
        }

        CloudCoreDataCleaner cloudCoreDataCleaner() {
            // Delegates to the module's provider method with the stored SmartDriveModule. This
            // call is why that module is kept as a field after construction.
            return SmartDriveModule_ProvideCloudCoreDataCleanerFactory.provideCloudCoreDataCleaner(smartDriveModule, provideApplicationContextProvider.get());
        }

        CloudPushPreferences cloudPushPreferences() {
            // App settings come through the component's own getAppSettingsPreferences() accessor,
            // not through appSettingsPreferencesProvider directly. A change to how that accessor
            // resolves the preferences also affects every CloudPushPreferences built here.
            return new CloudPushPreferences(provideApplicationContextProvider.get(), getAppSettingsPreferences());
        }

        ExternalShareRestApiBuilder externalShareRestApiBuilder() {
            // Builds a new REST API builder on each call. It is handed the plain OkHttpClient, not
            // the basic or non-redirect one.
            return new ExternalShareRestApiBuilder(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get());
        }

        ExternalShareNetworkRequest externalShareNetworkRequest() {
            // Each request gets its own ExternalShareRestApiBuilder from the method above, not one
            // from externalShareRestApiBuilderProvider. Two requests therefore never share a
            // builder instance.
            return new ExternalShareNetworkRequest(externalShareRestApiBuilder());
        }

    }
}
