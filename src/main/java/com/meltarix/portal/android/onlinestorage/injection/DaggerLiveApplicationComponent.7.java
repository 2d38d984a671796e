package com.meltarix.portal.android.onlinestorage.injection;
import android.content.Context;
import android.os.Handler;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.CloudTestGroupProvider;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourceDownloader;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourcesRepository;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.preferences.settings.SettingsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.Downloader;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.Uploader;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerLiveApplicationComponent {

  // This is the only implementation of LiveApplicationComponent in this file. It is private, so
  // callers can reach it only through the interface.
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Final and set once. It is read on every dispatcher request, because dispatchers are not
     * cached in provider fields.
     */
    private final DispatcherComponent dispatcherComponent;

    private final ApplicationModule applicationModule;

    /**
     * The provider fields are not final and are read without null checks. Each must be assigned
     * before any getter or inject method that uses it runs, or get() throws NullPointerException.
     */
    Provider<Context> provideApplicationContextProvider;

    Provider<HostApi> provideHostApiProvider;

    Provider<Directories> provideDirectoriesProvider;

    Provider<Analytics> provideAnalyticsProvider;

    Provider<PremiumTrackerAdapter> providePremiumTrackerAdapter$onlinestoragemodule_gmxReleaseProvider;

    Provider<OkHttpClient> provideBasicOkHttpClientProvider;

    Provider<MobileServiceInterceptor> provideMobileServiceInterceptorProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    Provider<TimelineStoreProvider> timelineStoreProvider;

    Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

    Provider<AutoUploadManager> autoUploadManagerProvider;

    Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

    Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;

    Provider<VideoCacheProvider> videoCacheProvider;

    Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    Provider<CrashReporter> provideCrashReporterProvider;

    Provider<TransferNotificationManager> transferNotificationManagerProvider;

    Provider<AndroidPermissions> androidPermissionsProvider;

    Provider<NetworkUtils> provideNetworkUtilsProvider;

    Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    Provider<AutoUploadUiState> autoUploadUiStateProvider;

    Provider<CoroutineScope> provideMainScopeProvider;

    Provider<CoroutineScope> provideDefaultScopeProvider;

    Provider<CoroutineScope> provideIoScopeProvider;

    Provider<Handler> provideMainThreadHandlerProvider;

    Provider<ResourceHelper> provideResourceHelperProvider;

    Provider<UploadServiceExecutor> uploadServiceExecutorProvider;

    Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

    Provider<BackupFolderCache> provideBackupFolderCacheProvider;

    Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

    Provider<PresenterProvider> providePresenterProvider;

    @Override
    public Analytics getAnalytics() {
      return provideAnalyticsProvider.get();
    }

    @Override
    public PremiumTrackerAdapter getPremiumTrackerAdapter() {
      return providePremiumTrackerAdapter$onlinestoragemodule_gmxReleaseProvider.get();
    }

    @Override
    public AutoUploadManager getAutoUploadManager() {
      return autoUploadManagerProvider.get();
    }

    /**
     * Builds a new AutoUploadEnabler on every call, and nothing in this class caches it, so two
     * callers never share one instance. Most dependencies come from provider fields, but the IO
     * dispatcher is read from the dispatcher component each time.
     */
    @Override
    public AutoUploadEnabler getAutoUploadEnabler() {
      // checkNotNullFromComponent throws a NullPointerException if the dispatcher component
      // returns null. A missing IO dispatcher therefore fails here, before the enabler is built.
      return new AutoUploadEnabler(androidPermissionsProvider.get(), provideOnlineStorageAccountManagerProvider.get(), providerTransferQueueHelperProvider.get(), autoUploadManagerProvider.get(), provideBackupFolderCacheProvider.get(), provideSyncDatabaseAccessorProvider.get(), backupFolderHelperTools(), provideMainScopeProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
    }

    /**
     * All three OkHttpClient providers have the same type and differ only by field. Each getter is
     * tied to its own field, and swapping two of them would hand out the wrong client without any
     * type error.
     */
    @Override
    public OkHttpClient getBasicOkHttpClient() {
      return provideBasicOkHttpClientProvider.get();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
      return provideOkHttpClientProvider.get();
    }

    @Override
    public OkHttpClient getNoRedirectOkHttpClient() {
      return provideNonRedirectOkHttpClientProvider.get();
    }

    /**
     * The scopes come from provider fields, unlike the dispatchers below, which are fetched from
     * the dispatcher component on every call.
     */
    @Override
    public CoroutineScope provideMainScope() {
      return provideMainScopeProvider.get();
    }

    @Override
    public CoroutineScope provideDefaultScope() {
      return provideDefaultScopeProvider.get();
    }

    @Override
    public CoroutineScope provideIoScope() {
      return provideIoScopeProvider.get();
    }

    /**
     * The three dispatcher getters call the dispatcher component directly on each request, with no
     * provider field in between. Each one throws NullPointerException rather than returning null.
     */
    @Override
    public CoroutineContext provideMainDispatcher() {
      return Preconditions.checkNotNullFromComponent(dispatcherComponent.mainDispatcher());
    }

    @Override
    public CoroutineContext provideDefaultDispatcher() {
      return Preconditions.checkNotNullFromComponent(dispatcherComponent.defaultDispatcher());
    }

    @Override
    public CoroutineContext provideIoDispatcher() {
      return Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher());
    }

    @Override
    public TransferQueueHelper getTransferQueueHelper() {
      return providerTransferQueueHelperProvider.get();
    }

    @Override
    public Handler getMainThreadHandler() {
      return provideMainThreadHandlerProvider.get();
    }

    @Override
    public OnlineStorageAccountManager getOnlineStorageAccountManager() {
      return provideOnlineStorageAccountManagerProvider.get();
    }

    /**
     * Returns a new CloudTestGroupProvider on each call, built with no arguments.
     */
    @Override
    public CloudTestGroupProvider getTestGroupHelper() {
      return new CloudTestGroupProvider();
    }

    @Override
    public Directories getDirectories() {
      return provideDirectoriesProvider.get();
    }

    @Override
    public HostApi getHostApi() {
      return provideHostApiProvider.get();
    }

    @Override
    public PresenterProvider getPresenterProvider() {
      return providePresenterProvider.get();
    }

    @Override
    public CrashReporter getCrashReporter() {
      return provideCrashReporterProvider.get();
    }

    @Override
    public Context getContext() {
      return provideApplicationContextProvider.get();
    }

    /**
     * Each call makes a fresh AppSettingsPreferences with its own PreferencesToRxJavaConverter and
     * BucketProvider. These helpers are never shared between two returned instances.
     */
    @Override
    public AppSettingsPreferences getAppSettingsPreferences() {
      return new AppSettingsPreferences(provideApplicationContextProvider.get(), new PreferencesToRxJavaConverter(), new BucketProvider());
    }

    @Override
    public TrafficControlConfig getTrafficControlConfig() {
      return new TrafficControlConfig(provideApplicationContextProvider.get());
    }

    @Override
    public FileNotificationManager getFileNotificationManager() {
      return provideFileNotificationManagerProvider.get();
    }

    /**
     * Calls the module's factory method each time with the held applicationModule. No provider
     * field caches the launcher, so whether calls share one instance depends only on that module
     * method.
     */
    @Override
    public CustomTabsLauncher getCustomTabsLauncher() {
      return ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule);
    }

    /**
     * Creates a new QuotaNetworkExecutor per call. It uses the client from
     * provideOkHttpClientProvider, not the basic or no-redirect one, plus whatever
     * sessionController() returns.
     */
    @Override
    public QuotaNetworkExecutor getQuotaNetworkExecutor() {
      return QuotaNetworkExecutor_Factory.newInstance(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), sessionController());
    }

    @Override
    public ApplyAppSettingsCommandProvider getApplyAppSettingsCommandProvider() {
      return applyAppSettingsCommandProvider.get();
    }

    /**
     * Like TrafficControlConfig and DeveloperPreferences, this is rebuilt from the application
     * context on every call rather than held in a provider field.
     */
    @Override
    public RegistrationConfig getRegistrationConfig() {
      return new RegistrationConfig(provideApplicationContextProvider.get());
    }

    @Override
    public ResourceHelper getResourceHelper() {
      return provideResourceHelperProvider.get();
    }

    /**
     * Creates a new ModuleDataCleaner per call. It gets the timeline stores, account manager,
     * auto-upload manager, sync and transfer databases and video cache from providers, plus two
     * objects from local helper methods.
     */
    @Override
    public ModuleDataCleaner getModuleDataCleaner() {
      return new ModuleDataCleaner(provideApplicationContextProvider.get(), timelineStoreProvider.get(), timelineItemDatabaseProvider.get(), provideOnlineStorageAccountManagerProvider.get(), autoUploadManagerProvider.get(), provideSyncDatabaseAccessorProvider.get(), provideTransferDatabaseHelperProvider.get(), videoCacheProvider.get(), cloudCoreDataCleaner(), cloudPushPreferences());
    }

    @Override
    public DeveloperPreferences getDeveloperPreferences() {
      return new DeveloperPreferences(provideApplicationContextProvider.get());
    }

    /**
     * Creates a new ResourcesRepository per call. The main scope comes from its provider and the
     * IO dispatcher from the dispatcher component, which throws NullPointerException if that
     * returns null.
     */
    @Override
    public ResourcesRepository getResourcesRepository() {
      return new ResourcesRepository(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), provideResourceHelperProvider.get(), provideMainScopeProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
    }

    /**
     * Creates a new ResourceDownloader per call, with a fresh FileUtilsWrapper and the result of
     * fileDownloaderForExternalOpening().
     */
    @Override
    public ResourceDownloader getResourceDownloader() {
      return new ResourceDownloader(provideNetworkUtilsProvider.get(), fileDownloaderForExternalOpening(), new FileUtilsWrapper());
    }

    @Override
    public MobileServiceInterceptor getMobileServiceInterceptor() {
      return provideMobileServiceInterceptorProvider.get();
    }

    /**
     * Creates a new Uploader per call. Uploader and Downloader receive the same eight shared
     * dependencies in the same order and differ only in the leading executor, so these two
     * argument lists are kept parallel.
     */
    @Override
    public Uploader getUploader() {
      return new Uploader(uploadServiceExecutorProvider.get(), providerTransferQueueHelperProvider.get(), transferNotificationManagerProvider.get(), provideApplicationContextProvider.get(), provideNetworkUtilsProvider.get(), provideOnlineStorageAccountManagerProvider.get(), provideFileNotificationManagerProvider.get(), autoUploadManagerProvider.get(), autoUploadUiStateProvider.get());
    }

    @Override
    public Downloader getDownloader() {
      return new Downloader(downloadServiceExecutorProvider.get(), providerTransferQueueHelperProvider.get(), transferNotificationManagerProvider.get(), provideApplicationContextProvider.get(), provideNetworkUtilsProvider.get(), provideOnlineStorageAccountManagerProvider.get(), provideFileNotificationManagerProvider.get(), autoUploadManagerProvider.get(), autoUploadUiStateProvider.get());
    }

    /**
     * Overloads of inject are chosen by the static type of the argument at the call site, not by
     * its runtime class. An object held through a supertype reference that has its own overload
     * here, such as a view holder typed as AbstractResourceViewHolder, gets that supertype's
     * injection.
     */
    @Override
    public void inject(BackupFolderListActivity backupFolderListActivity) {
      injectBackupFolderListActivity(backupFolderListActivity);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(MediaUploader mediaUploader) {
      injectMediaUploader(mediaUploader);
    }

    @Override
    public void inject(BaseFileListActivity baseFileListActivity) {
      injectBaseFileListActivity(baseFileListActivity);
    }

    @Override
    public void inject(TargetOperationActivity targetOperationActivity) {
      injectTargetOperationActivity(targetOperationActivity);
    }

    @Override
    public void inject(PrepareFilesToUploadFragment prepareFilesToUploadFragment) {
      injectPrepareFilesToUploadFragment(prepareFilesToUploadFragment);
    }

    @Override
    public void inject(ExternalShareFragment fragment) {
      injectExternalShareFragment(fragment);
    }

    @Override
    public void inject(ResourceGridViewHolder holder) {
      injectResourceGridViewHolder(holder);
    }

    @Override
    public void inject(AbstractResourceViewHolder holder) {
      injectAbstractResourceViewHolder(holder);
    }

    @Override
    public void inject(ImagePreviewFragment fragment) {
      injectImagePreviewFragment(fragment);
    }

    @Override
    public void inject(BootReceiver bootReceiver) {
      injectBootReceiver(bootReceiver);
    }

    @Override
    public void inject(UploadItem uploadItem) {
      injectUploadItem(uploadItem);
    }

    @Override
    public void inject(AutoUploadPreferenceFragment autouploadPreferenceFragment) {
      injectAutoUploadPreferenceFragment(autouploadPreferenceFragment);
    }

    @Override
    public void inject(QueueWorkerService queueWorkerService) {
      injectQueueWorkerService(queueWorkerService);
    }

    @Override
    public void inject(NotificationIntentHandlingService notificationIntentHandlingService) {
      injectNotificationIntentHandlingService(notificationIntentHandlingService);
    }

    @Override
    public void inject(DownloadItem downloadItem) {
      injectDownloadItem(downloadItem);
    }

    @Override
    public void inject(TransferNotificationBuilder transferNotificationBuilder) {
      injectTransferNotificationBuilder(transferNotificationBuilder);
    }

    @Override
    public void inject(CGateUploadTransfer cGateUploadTransfer) {
      injectCGateUploadTransfer(cGateUploadTransfer);
    }

    @Override
    public void inject(CGateDownloadTransfer cGateDownloadTransfer) {
      injectCGateDownloadTransfer(cGateDownloadTransfer);
    }

    @Override
    public void inject(NavigationDrawerFragment navigationDrawerFragment) {
      injectNavigationDrawerFragment(navigationDrawerFragment);
    }

    @Override
    public void inject(ContentManager contentManager) {
      injectContentManager(contentManager);
    }

    @Override
    public void inject(MediaDetailFragment mediaDetailFragment) {
      injectMediaDetailFragment(mediaDetailFragment);
    }

    @Override
    public void inject(AccountInfoActivity accountInfoActivity) {
      injectAccountInfoActivity(accountInfoActivity);
    }

    @Override
    public void inject(DownloadQueueFragment downloadQueueFragment) {
      injectDownloadQueueFragment(downloadQueueFragment);
    }

    @Override
    public void inject(UploadQueueFragment uploadQueueFragment) {
      injectUploadQueueFragment(uploadQueueFragment);
    }

    @Override
    public void inject(GeneralPreferencesActivity generalPreferencesActivity) {
      injectGeneralPreferencesActivity(generalPreferencesActivity);
    }

    @Override
    public void inject(AccountStateAwareActivity accountStateAwareActivity) {
      injectAccountStateAwareActivity(accountStateAwareActivity);
    }

    @Override
    public void inject(TimelineSearchResultsActivity timelineSearchResultsActivity) {
      injectTimelineSearchResultsActivity(timelineSearchResultsActivity);
    }

    @Override
    public void inject(ShareDetailActivity shareDetailActivity) {
      injectShareDetailActivity(shareDetailActivity);
    }

    @Override
    public void inject(FileModule fileModule) {
      injectFileModule(fileModule);
    }

  }
}
