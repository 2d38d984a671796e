package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand_MembersInjector;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.FileModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker_MembersInjector;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationFactory;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationTrayChannelManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds the application-wide dependency graph; the component implementation below is private, so
 * it can only be created inside this outer class.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Each inject method writes into an instance the caller already built and returns that same
   * instance, so a call can be used in an expression. No method creates the object it injects.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Final, so it is assigned once per component. It is passed straight to the custom tabs
     * launcher factory on every injection that needs one.
     */
    private final ApplicationModule applicationModule;

    /**
     * Final and read again on every injection that needs the IO dispatcher; the dispatcher is
     * never cached in this class.
     */
    private final DispatcherComponent dispatcherComponent;

    /**
     * The Provider fields are not final and not private. Each must be assigned before any inject
     * method reads it, because calling get() on a null field throws NullPointerException. Whether
     * get() returns a shared or a new object depends on how each binding is scoped.
     */
    Provider<Context> provideApplicationContextProvider;

    Provider<SharedPreferences> provideSharedPreferencesProvider;

    Provider<RxCommandExecutor> provideCommandExecutorProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<Directories> provideDirectoriesProvider;

    Provider<ResourceHelper> provideResourceHelperProvider;

    Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

    Provider<NotificationTrayChannelManager> notificationTrayChannelManagerProvider;

    Provider<NotificationFactory> notificationFactoryProvider;

    Provider<AndroidPermissions> androidPermissionsProvider;

    Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

    Provider<AutoUploadManager> autoUploadManagerProvider;

    Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

    Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

    Provider<Analytics> provideAnalyticsProvider;

    Provider<HostApi> provideHostApiProvider;

    Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    /**
     * Every member is set before the fragment is returned. Callers must inject before the fragment
     * first reads any of these fields.
     */
    private UploadQueueFragment injectUploadQueueFragment(UploadQueueFragment instance) {
      UploadQueueFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      UploadQueueFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      UploadQueueFragment_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      UploadQueueFragment_MembersInjector.injectUpsellingPerformer(instance, upsellingPerformer());
      UploadQueueFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      UploadQueueFragment_MembersInjector.injectUpsellingLabelBuilder(instance, upsellingLabelBuilder());
      UploadQueueFragment_MembersInjector.injectUserInfoDbAccessor(instance, userInfoDbAccessor());
      // checkNotNullFromComponent throws NullPointerException if the dispatcher component returns
      // null, so a missing IO dispatcher fails here rather than later inside the fragment.
      UploadQueueFragment_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
      UploadQueueFragment_MembersInjector.injectAnalyticsHelper(instance, uploadQueueAnalyticsHelper());
      return instance;
    }

    /**
     * The AccountStateAwareActivity member is set first, then the subclass member. This follows
     * Dagger's rule that supertype members are injected before subtype members.
     */
    private GeneralPreferencesActivity injectGeneralPreferencesActivity(GeneralPreferencesActivity instance) {
      // The inherited account manager field is filled through the base class injector, because the
      // field belongs to AccountStateAwareActivity.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      GeneralPreferencesActivity_MembersInjector.injectFactory(instance, generalPreferencesViewModelFactory());
      return instance;
    }

    /**
     * Used for activities whose only injected member is the inherited account manager.
     */
    private AccountStateAwareActivity injectAccountStateAwareActivity(AccountStateAwareActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    /**
     * The base account manager is set first, then this activity's own analytics members.
     */
    private TimelineSearchResultsActivity injectTimelineSearchResultsActivity(TimelineSearchResultsActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      TimelineSearchResultsActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      TimelineSearchResultsActivity_MembersInjector.injectTimelineAnalyticsHelper(instance, timelineAnalyticsHelper());
      return instance;
    }

    /**
     * Injects the base class member first, then five members declared on ShareDetailActivity.
     */
    private ShareDetailActivity injectShareDetailActivity(ShareDetailActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      ShareDetailActivity_MembersInjector.injectViewModelFactory(instance, shareDetailViewModelFactory());
      ShareDetailActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      // Each activity instance gets its own ShareExpirityDecider. The decider is built directly
      // with its no-argument constructor rather than taken from a provider.
      ShareDetailActivity_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
      ShareDetailActivity_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
      // The launcher is requested from the module on every injection, so two injected screens may
      // not share one launcher.
      ShareDetailActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      return instance;
    }

    /**
     * This method injects the most members in the class. Only the Provider-backed values go
     * through get(); the others come from helper methods of this component.
     */
    private FileModule injectFileModule(FileModule instance) {
      FileModule_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      FileModule_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      FileModule_MembersInjector.injectModuleNotificationManager(instance, moduleNotificationManager());
      FileModule_MembersInjector.injectPushMessageHandler(instance, pushMessageHandler());
      FileModule_MembersInjector.injectCloudPush(instance, cloudPush());
      FileModule_MembersInjector.injectAttentionMessagesManager(instance, attentionMessagesManager());
      FileModule_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      FileModule_MembersInjector.injectSystemUpdateMigrator(instance, systemUpdateMigrator());
      FileModule_MembersInjector.injectCloudIapConfigProvider(instance, cloudIapConfigProvider());
      // The enqueuer comes from a provider field, unlike most FileModule members, so how long it
      // lives follows that provider's scoping.
      FileModule_MembersInjector.injectObfuscatedIapUserIdWorkerEnqueuer(instance, enqueuerProvider2.get());
      FileModule_MembersInjector.injectAndroid11PermissionsMigrator(instance, android11PermissionsMigrator());
      FileModule_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
      FileModule_MembersInjector.injectAutoUploadModuleFeature(instance, autoUploadModuleFeature());
      FileModule_MembersInjector.injectCloudDocumentsProviderEnabler(instance, cloudDocumentsProviderEnabler());
      FileModule_MembersInjector.injectLocalPclEnqueuer(instance, localPclEnqueuer());
      return instance;
    }

    /**
     * The application context is used instead of an Activity context, so the client holds no
     * reference to a screen.
     */
    private FullRestFSClientImpl injectFullRestFSClientImpl(FullRestFSClientImpl instance) {
      FullRestFSClientImpl_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      FullRestFSClientImpl_MembersInjector.injectDirectories(instance, provideDirectoriesProvider.get());
      FullRestFSClientImpl_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
      return instance;
    }

    /**
     * Only the view model factory is injected; view models are expected to come from that factory.
     */
    private SmartDriveFragment injectSmartDriveFragment(SmartDriveFragment instance) {
      SmartDriveFragment_MembersInjector.injectFactory(instance, smartDriveViewModelFactory());
      return instance;
    }

    /**
     * The transfer queue helper is passed through injectHelper. The module data cleaner and the
     * notification manager are resolved again for each command instance.
     */
    private DeleteAccountCommand injectDeleteAccountCommand(DeleteAccountCommand instance) {
      DeleteAccountCommand_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      DeleteAccountCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DeleteAccountCommand_MembersInjector.injectHelper(instance, providerTransferQueueHelperProvider.get());
      DeleteAccountCommand_MembersInjector.injectModuleDataCleaner(instance, getModuleDataCleaner());
      DeleteAccountCommand_MembersInjector.injectModuleNotificationManager(instance, moduleNotificationManager());
      return instance;
    }

    /**
     * The abstract base member (analytics) goes first, then the subtype's own decider.
     */
    private ResourceViewHolder injectResourceViewHolder(ResourceViewHolder instance) {
      AbstractResourceViewHolder_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      // A new decider is made for each view holder, so a list builds one per holder that is bound
      // through this method.
      ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
      return instance;
    }

    /**
     * Only the inherited analytics member is declared for this holder, so nothing else is set.
     */
    private TargetViewHolder injectTargetViewHolder(TargetViewHolder instance) {
      AbstractResourceViewHolder_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * The preferences come from the shared SharedPreferences provider, and the config is resolved
     * for each call.
     */
    private UpsellingPreferences injectUpsellingPreferences(UpsellingPreferences instance) {
      UpsellingPreferences_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
      UpsellingPreferences_MembersInjector.injectUpsellingConfig(instance, upsellingConfig());
      return instance;
    }

    /**
     * Same as injectAccountStateAwareActivity: the inherited account manager is the only member.
     */
    private MediaDetailActivity injectMediaDetailActivity(MediaDetailActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private VideoPreviewFragment injectVideoPreviewFragment(VideoPreviewFragment instance) {
      // The base fragment's analytics member is injected before the VideoPreviewFragment members.
      MediaPreviewBaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      VideoPreviewFragment_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
      VideoPreviewFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      VideoPreviewFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      return instance;
    }

    /**
     * The host API and analytics come from providers. The development config and launcher are
     * fetched again for each injection.
     */
    private AboutPreferenceFragment injectAboutPreferenceFragment(AboutPreferenceFragment instance) {
      AboutPreferenceFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      AboutPreferenceFragment_MembersInjector.injectDevelopmentConfig(instance, developmentConfig());
      AboutPreferenceFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      AboutPreferenceFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      return instance;
    }

    /**
     * The job service gets the command executor, the permissions helper and the advertising helper
     * from providers, so their lifetime follows each provider's scope.
     */
    private MediaContentObserverJobService injectMediaContentObserverJobService(
        MediaContentObserverJobService instance) {
      MediaContentObserverJobService_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
      MediaContentObserverJobService_MembersInjector.injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
      MediaContentObserverJobService_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
      MediaContentObserverJobService_MembersInjector.injectBackupFolderHelperTools(instance, backupFolderHelperTools());
      return instance;
    }

    /**
     * The worker gets the OkHttp client from the provider field, so it uses whatever client
     * instance that binding hands out.
     */
    private DownloadPclConfigWorker injectDownloadPclConfigWorker(DownloadPclConfigWorker instance) {
      DownloadPclConfigWorker_MembersInjector.injectPclConfiguration(instance, cocosPCLConfiguration());
      DownloadPclConfigWorker_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      // The IO dispatcher is null-checked again for each worker, in the same way as for the
      // fragments.
      DownloadPclConfigWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
      return instance;
    }

    /**
     * Only two members are set; the worker relies on AutoUploadManager for everything else.
     */
    private AutoUploadWorker injectAutoUploadWorker(AutoUploadWorker instance) {
      AutoUploadWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      AutoUploadWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
      return instance;
    }

    /**
     * The confirmation fragment gets just the account manager.
     */
    private RemoveAccountConfirmationFragment injectRemoveAccountConfirmationFragment(
        RemoveAccountConfirmationFragment instance) {
      RemoveAccountConfirmationFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    /**
     * The channel manager and notification factory are both set before the worker is returned, so
     * the worker can post notifications as soon as injection ends.
     */
    private AppSettingsCocosWorker injectAppSettingsCocosWorker(AppSettingsCocosWorker instance) {
      AppSettingsCocosWorker_MembersInjector.injectCocosCommandProvider(instance, applyAppSettingsCommandProvider.get());
      AppSettingsCocosWorker_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
      AppSettingsCocosWorker_MembersInjector.injectChannelManager(instance, notificationTrayChannelManagerProvider.get());
      AppSettingsCocosWorker_MembersInjector.injectNotificationFactory(instance, notificationFactoryProvider.get());
      AppSettingsCocosWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
      return instance;
    }

    /**
     * The exception helper is resolved separately for each fragment rather than shared through a
     * field.
     */
    private InternalSharesFragment injectInternalSharesFragment(InternalSharesFragment instance) {
      InternalSharesFragment_MembersInjector.injectInternalSharesViewModelFactory(instance, internalSharesViewModelFactory());
      InternalSharesFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      InternalSharesFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      InternalSharesFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      InternalSharesFragment_MembersInjector.injectDevicePerformanceIndicator(instance, devicePerformanceIndicator());
      InternalSharesFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
      return instance;
    }

    /**
     * Only the view model factory is injected.
     */
    private NewSharesFragment injectNewSharesFragment(NewSharesFragment instance) {
      NewSharesFragment_MembersInjector.injectViewModelFactory(instance, sharesViewModelFactory());
      return instance;
    }
  }
}
