package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionOttProvider;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivityViewModelFactory;
import com.meltarix.portal.android.onlinestorage.activity.AccountSettingsAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;
import com.meltarix.portal.android.onlinestorage.fragment.tracker.NavDrawerAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideAccountPickerStateManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListViewModelFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadSettingsAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.di.AutoUploadViewModelFactoryProvider;
import com.meltarix.portal.android.onlinestorage.preferences.settings.SettingsAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.preferences.settings.SettingsViewModelFactory;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadRepository;
import com.meltarix.portal.android.onlinestorage.transfer.tracker.UploadQueueAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Outer holder for the component implementation; the implementation class is private and nested
 * here.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Builds the object graph in two ways. Stored Provider fields hand out dependencies through
   * get(). The methods below build a new object on every call, along with every collaborator they
   * create with new.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Every read of ioDispatcher goes through checkNotNullFromComponent. If it returns null, the
     * consumer is never built and a NullPointerException is thrown instead.
     */
    private final DispatcherComponent dispatcherComponent;

    /**
     * Passed as an argument to the module's static provide methods. Those methods are called again
     * on every request and nothing here keeps their results.
     */
    private final ApplicationModule applicationModule;

    /**
     * None of the Provider fields is final. Each one must be assigned before any method below
     * runs, or its get() call throws a NullPointerException. Whether get() returns a shared object
     * depends on how each Provider was created, so do not assume it does.
     */
    Provider<Context> provideApplicationContextProvider;

    Provider<HostApi> provideHostApiProvider;

    Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    Provider<AccountAvatarRepository> provideAccountAvatarRepositoryProvider;

    Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

    Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

    Provider<Analytics> provideAnalyticsProvider;

    Provider<AppMon> configureAppMonProvider;

    Provider<TrackerStore> provideTrackerStoreProvider;

    Provider<AndroidPermissions> androidPermissionsProvider;

    Provider<ContentResolver> provideContentResolverProvider;

    /**
     * Two distinct OkHttpClient providers exist. The type alone cannot choose between them, so
     * each call site names the field it needs.
     */
    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    Provider<ResourceHelper> provideResourceHelperProvider;

    Provider<BackupFolderCache> provideBackupFolderCacheProvider;

    Provider<TransferHelper> transferHelperProvider;

    Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

    Provider<AutoUploadManager> autoUploadManagerProvider;

    Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

    Provider<BackupNotificationManager> backupNotificationManagerProvider;

    Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

    Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

    Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

    Provider<LocaleUseCase> provideLocaleUseCaseProvider;

    Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;

    Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

    Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

    Provider<ExternalShareContextProvider> externalShareContextProvider;

    /**
     * A new downloader is built on every call. Only the four arguments are taken from elsewhere.
     */
    FileDownloaderForExternalOpening fileDownloaderForExternalOpening(
        ) {
      return new FileDownloaderForExternalOpening(provideContentResolverProvider.get(), provideOnlineStorageAccountManagerProvider.get(), externalShareContextProvider.get(), externalShareNetworkRequest());
    }

    BackupFolderListViewModelFactory backupFolderListViewModelFactory() {
      // The dispatcher argument is checked for null before the factory is constructed.
      return new BackupFolderListViewModelFactory(provideSyncDatabaseAccessorProvider.get(), backupFolderHelperTools(), backupFolderListFinishedEventBusProvider.get(), provideAnalyticsProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
    }

    DevelopmentConfig developmentConfig() {
      return new DevelopmentConfig(provideApplicationContextProvider.get());
    }

    /**
     * A new store is built on every call. The settings, auto-upload, nav drawer, account settings
     * and upload queue helpers therefore each hold their own instance rather than one shared
     * object.
     */
    FeatureFlagsConfigStore featureFlagsConfigStore() {
      return new FeatureFlagsConfigStore(provideApplicationContextProvider.get());
    }

    SettingsAnalyticsHelper settingsAnalyticsHelper() {
      return new SettingsAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore());
    }

    SettingsViewModelFactory settingsViewModelFactory() {
      return new SettingsViewModelFactory(developmentConfig(), settingsAnalyticsHelper(), provideHostApiProvider.get(), provideOnlineStorageAccountManagerProvider.get());
    }

    MonitoringConfig monitoringConfig() {
      return new MonitoringConfig(provideApplicationContextProvider.get());
    }

    /**
     * A new MonitoringConfig is built on each call. One backupTrackingHelper call builds one proxy
     * and one config.
     */
    CloudAppMonProxy cloudAppMonProxy() {
      return new CloudAppMonProxy(configureAppMonProvider.get(), monitoringConfig());
    }

    BackupTrackingHelper backupTrackingHelper() {
      return new BackupTrackingHelper(provideOnlineStorageAccountManagerProvider.get(), provideAnalyticsProvider.get(), provideTrackerStoreProvider.get(), mediaStoreHelper(), cloudAppMonProxy());
    }

    AutoUploadTrackingHelper autoUploadTrackingHelper() {
      // Each consumer gets its own CurrentTime; none is shared between objects.
      return new AutoUploadTrackingHelper(provideAnalyticsProvider.get(), provideTrackerStoreProvider.get(), androidPermissionsProvider.get(), new CurrentTime());
    }

    NavigationStore navigationStore() {
      return new NavigationStore(provideApplicationContextProvider.get());
    }

    LoginHelper loginHelper() {
      return LoginHelper_Factory.newInstance(provideHostApiProvider.get(), provideOnlineStorageAccountManagerProvider.get(), navigationStore());
    }

    CloudSnackbar cloudSnackbar() {
      return new CloudSnackbar(provideApplicationContextProvider.get());
    }

    FileImportHelper.FilePropertiesResolver filePropertiesResolver() {
      return new FileImportHelper.FilePropertiesResolver(provideApplicationContextProvider.get(), new CurrentTime());
    }

    /**
     * One call creates two CurrentTime instances. One is passed directly and the other goes inside
     * the FilePropertiesResolver.
     */
    FileImportHelper fileImportHelper() {
      return new FileImportHelper(new CurrentTime(), filePropertiesResolver());
    }

    DevicePerformanceIndicator devicePerformanceIndicator() {
      return new DevicePerformanceIndicator(provideApplicationContextProvider.get());
    }

    ExceptionHelper exceptionHelper() {
      return new ExceptionHelper(cloudSnackbar(), provideOnlineStorageAccountManagerProvider.get(), provideHostApiProvider.get());
    }

    ShareLabelsProvider shareLabelsProvider() {
      // A new ShareExpirityDecider is built here. connectedSharesRepository builds a separate one
      // of its own.
      return new ShareLabelsProvider(provideApplicationContextProvider.get(), new ShareExpirityDecider());
    }

    ResourceOpener resourceOpener() {
      return new ResourceOpener(cloudSnackbar(), provideAnalyticsProvider.get());
    }

    UserInfoDbAccessor userInfoDbAccessor() {
      return new UserInfoDbAccessor(provideApplicationContextProvider.get());
    }

    UserInfoRepository userInfoRepository() {
      // Each call builds its own UserInfoDbAccessor, so repositories built from separate calls do
      // not share an accessor.
      return new UserInfoRepository(userInfoDbAccessor(), provideOnlineStorageAccountManagerProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
    }

    /**
     * One call builds a whole chain: a ShareExpirityDecider, a UserInfoRepository and, inside it,
     * a UserInfoDbAccessor.
     */
    ConnectedSharesRepository connectedSharesRepository() {
      return new ConnectedSharesRepository(provideOnlineStorageAccountManagerProvider.get(), new ShareExpirityDecider(), externalShareAlteredEventBusProvider.get(), userInfoRepository());
    }

    /**
     * All nine arguments are positional. Swapping two of the same type, such as the two dialog
     * event buses, still compiles but passes the wrong bus.
     */
    ExternalShareViewModelFactory externalShareViewModelFactory() {
      return new ExternalShareViewModelFactory(externalShareNetworkRequest(), transferHelperProvider.get(), externalShareContextProvider.get(), new ResourceListSorter(), externalShareAlteredEventBusProvider.get(), resourceNameDialogEventBusProvider.get(), confirmationDialogEventBusProvider.get(), connectedSharesRepository(), resourceOpenerDeciderProvider.get());
    }

    PhotoIntentLauncher photoIntentLauncher() {
      return new PhotoIntentLauncher(provideApplicationContextProvider.get(), provideAnalyticsProvider.get(), cloudSnackbar());
    }

    UpsellingConfig upsellingConfig() {
      // Each call builds a new config and reads the developer preferences and the HostApi again.
      return new UpsellingConfig(provideApplicationContextProvider.get(), getDeveloperPreferences(), provideHostApiProvider.get());
    }

    UpsellingLabelBuilder upsellingLabelBuilder() {
      return new UpsellingLabelBuilder(provideApplicationContextProvider.get(), upsellingConfig());
    }

    /**
     * Worked count for one call: two UpsellingConfig instances are created. One is passed directly
     * and one sits inside the UpsellingLabelBuilder, so the two can be read at different times.
     */
    QuotaHelper quotaHelper() {
      return QuotaHelper_Factory.newInstance(provideApplicationContextProvider.get(), provideUpsellingPreferencesProvider.get(), upsellingConfig(), quotaNotificationBuilderProvider.get(), provideHostApiProvider.get(), provideAnalyticsProvider.get(), provideOnlineStorageAccountManagerProvider.get(), upsellingLabelBuilder());
    }

    BackupFolderManager backupFolderManager() {
      // A new manager is built on every call, while the BackupFolderCache comes from its Provider.
      // uploadRepository gets its own manager through this method.
      return new BackupFolderManager(provideApplicationContextProvider.get(), provideBackupFolderCacheProvider.get(), provideOnlineStorageAccountManagerProvider.get());
    }

    UploadRepository uploadRepository() {
      return new UploadRepository(provideOnlineStorageAccountManagerProvider.get(), externalShareAlteredEventBusProvider.get(), externalShareNetworkRequest(), backupFolderManager(), mediaStoreHelper());
    }

    AutoUploadSettingsAnalyticsHelper autoUploadSettingsAnalyticsHelper() {
      return new AutoUploadSettingsAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore());
    }

    LocalPclEnqueuer localPclEnqueuer() {
      return new LocalPclEnqueuer(provideApplicationContextProvider.get());
    }

    AutoUploadViewModelFactoryProvider autoUploadViewModelFactoryProvider() {
      // The argument list is long and order sensitive. The dispatcher is last and is null-checked
      // before construction.
      return new AutoUploadViewModelFactoryProvider(autoUploadManagerProvider.get(), androidPermissionsProvider.get(), autoUploadSettingsAnalyticsHelper(), provideOnlineStorageAccountManagerProvider.get(), getAutoUploadEnabler(), backupFolderHelperTools(), localPclEnqueuer(), autoBackupAdvertisingProvider.get(), backupNotificationManagerProvider.get(), provideLocaleUseCaseProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
    }

    FolderManagerOpener folderManagerOpener() {
      return new FolderManagerOpener(provideApplicationContextProvider.get());
    }

    UpsellingPerformer upsellingPerformer() {
      // The launcher comes from the module on every call. This method uses the regular
      // OkHttpClient field, not the non-redirect one.
      return new UpsellingPerformer(ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule), provideOnlineStorageAccountManagerProvider.get(), provideOkHttpClientProvider.get(), provideApplicationContextProvider.get(), new OTTJumpHandler(), upsellingConfig(), provideAnalyticsProvider.get());
    }

    AccountPickerStateManager accountPickerStateManager() {
      // The module's provide method runs again on each call with the application context. Callers
      // get whatever it returns, with no caching here.
      return ApplicationModule_ProvideAccountPickerStateManagerFactory.provideAccountPickerStateManager(applicationModule, provideApplicationContextProvider.get());
    }

    NavDrawerAnalyticsHelper navDrawerAnalyticsHelper() {
      // The nav drawer, account settings and upload queue helpers build the same two
      // collaborators. Each gets its own FeatureFlagsConfigStore and UpsellingLabelBuilder, and
      // therefore its own UpsellingConfig.
      return new NavDrawerAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore(), upsellingLabelBuilder());
    }

    ResourceRepository resourceRepository() {
      // The repository is built with the I/O dispatcher. A null dispatcher stops construction with
      // a NullPointerException.
      return new ResourceRepository(provideOnlineStorageAccountManagerProvider.get(), provideApplicationContextProvider.get(), provideResourceHelperProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
    }

    ExifDataManager exifDataManager() {
      return new ExifDataManager(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get());
    }

    MediaDetailViewModelFactory mediaDetailViewModelFactory() {
      // A new ResourceRepository and ExifDataManager are built for each factory. Only the two
      // event buses come from Provider fields.
      return new MediaDetailViewModelFactory(resourceRepository(), exifDataManager(), resourceNameDialogEventBusProvider.get(), timelineAlteredEventBusProvider.get());
    }

    AccountSettingsAnalyticsHelper accountSettingsAnalyticsHelper() {
      return new AccountSettingsAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore(), upsellingLabelBuilder());
    }

    AccountDeletionOttProvider accountDeletionOttProvider() {
      // This is the only consumer of the non-redirect OkHttpClient. Changing it to the other field
      // changes which client the token request uses.
      return new AccountDeletionOttProvider(provideApplicationContextProvider.get(), provideNonRedirectOkHttpClientProvider.get());
    }

    AccountDeletionUrlProvider accountDeletionUrlProvider() {
      // Every call builds a fresh AccountDeletionOttProvider, so no token provider object outlives
      // a single URL provider.
      return new AccountDeletionUrlProvider(accountDeletionOttProvider(), provideOnlineStorageAccountManagerProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
    }

    AccountInfoActivityViewModelFactory accountInfoActivityViewModelFactory() {
      // Each call builds the whole deletion chain again: URL provider, OTT provider and the
      // non-redirect client lookup.
      return new AccountInfoActivityViewModelFactory(provideAnalyticsProvider.get(), accountDeletionUrlProvider(), provideHostApiProvider.get(), provideAccountAvatarRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
    }

    UploadQueueAnalyticsHelper uploadQueueAnalyticsHelper() {
      return new UploadQueueAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore(), upsellingLabelBuilder());
    }

    DayAndNightModeHelper dayAndNightModeHelper() {
      return new DayAndNightModeHelper(provideApplicationContextProvider.get());
    }

  }
}
