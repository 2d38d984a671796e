package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository_Factory;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider_Factory;
import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore;
import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore_Factory;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideContentResolverFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideMobileServiceInterceptorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNetworkUtilsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideResourceHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider_Factory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlin.coroutines.CoroutineContext;

import okhttp3.OkHttpClient;

/**
 * Holder for the application component's implementation; all wiring lives in the nested class
 * below.
 */
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerLiveApplicationComponent {
  // Every binding is held as a Provider field, so a dependent can take a provider before the value
  // exists. Nothing is built until get() is called on a provider.
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * These fields are not final because they are assigned inside initialize methods rather than
     * in field initializers. A field that is still null when a factory captures it stays null
     * inside that factory.
     */
    Provider<Context> provideApplicationContextProvider;

    Provider<NetworkUtils> provideNetworkUtilsProvider;

    Provider<FolderManagerOpener> folderManagerOpenerProvider;

    Provider<AutoBackupAdvertisingNotification> autoBackupAdvertisingNotificationProvider;

    Provider<AttentionMessageStore> attentionMessageStoreProvider;

    Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

    Provider<PackageInformation> packageInformationProvider;

    Provider<CrashTrackingConfig> crashTrackingConfigProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

    Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider;

    Provider<AutoUploadManager> autoUploadManagerProvider;

    Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

    Provider<MonitoringConfig> monitoringConfigProvider;

    Provider<RegistrationConfig> registrationConfigProvider;

    Provider<AutobackupConfig> autobackupConfigProvider;

    Provider<UpsellingConfig> upsellingConfigProvider;

    Provider<TrafficControlConfig> trafficControlConfigProvider;

    Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider;

    Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

    Provider<DeveloperPreferences> developerPreferencesProvider;

    Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

    Provider<QuotaRepository> quotaRepositoryProvider;

    Provider<ResourceHelper> provideResourceHelperProvider;

    Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

    Provider<TimelineStoreProvider> timelineStoreProvider;

    Provider<VideoCacheProvider> videoCacheProvider;

    Provider<ContentResolver> provideContentResolverProvider;

    Provider<ExternalShareContextProvider> externalShareContextProvider;

    Provider<MobileServiceInterceptor> provideMobileServiceInterceptorProvider;

    Provider<UploadServiceExecutor> uploadServiceExecutorProvider;

    Provider<TransferNotificationBuilder> transferNotificationBuilderProvider;

    Provider<TransferNotificationManager> transferNotificationManagerProvider;

    Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

    Provider<CoroutineContext> ioDispatcherProvider;

    Provider<MediaStoreHelper> mediaStoreHelperProvider;

    Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    Provider<Analytics> provideAnalyticsProvider;

    Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    Provider<HostApi> provideHostApiProvider;

    Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    Provider<TrackerStore> provideTrackerStoreProvider;

    Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    /**
     * Assignment order is the whole contract here. Each create(...) call receives the current
     * value of every field passed to it, so a provider must be assigned before any later line
     * hands it on. Fields read but not assigned in this method must already be set when it runs.
     */
    private void initialize3(final ApplicationModule applicationModuleParam,
        final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
        final AppMonModule appMonModuleParam, final DispatcherComponent dispatcherComponentParam) {
      // Assigned first because applyAppSettingsCommandProvider below captures it.
      this.crashTrackingConfigProvider = CrashTrackingConfig_Factory.create(provideApplicationContextProvider);
      // DoubleCheck memoizes with a lock, so every caller of this component gets the same
      // NetworkUtils, built at most once even under concurrent first access.
      this.provideNetworkUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkUtilsFactory.create(applicationModuleParam, provideApplicationContextProvider));
      // An unwrapped factory builds a new instance on every get(). This binding holds no shared
      // state across injections.
      this.autoBackupAdvertisingNotificationProvider = AutoBackupAdvertisingNotification_Factory.create(provideApplicationContextProvider, provideAnalyticsProvider, notificationManagerProxyProvider);
      // Must precede the next line, which captures mediaStoreHelperProvider.
      this.mediaStoreHelperProvider = MediaStoreHelper_Factory.create(provideApplicationContextProvider);
      this.autoBackupAdvertisingMediaStoreProvider = AutoBackupAdvertisingMediaStore_Factory.create(provideApplicationContextProvider, mediaStoreHelperProvider);
      // Scoped, so AutoBackupAdvertising is built once and keeps whichever dependency instances it
      // received on that first call. It must be assigned before applyAppSettingsCommandProvider,
      // which captures it.
      this.autoBackupAdvertisingProvider = DoubleCheck.provider(AutoBackupAdvertising_Factory.create(autoBackupAdvertisingPreferencesProvider, provideNetworkUtilsProvider, autoBackupAdvertisingNotificationProvider, autoUploadManagerProvider, autoBackupAdvertisingMediaStoreProvider));
      // Lines 190 to 196 each feed applyAppSettingsCommandProvider, so none of them may move below
      // its assignment.
      this.registrationConfigProvider = RegistrationConfig_Factory.create(provideApplicationContextProvider);
      this.upsellingConfigProvider = UpsellingConfig_Factory.create(provideApplicationContextProvider, developerPreferencesProvider, provideHostApiProvider);
      this.featureFlagsConfigStoreProvider = FeatureFlagsConfigStore_Factory.create(provideApplicationContextProvider);
      // Must precede attentionMessagesManagerProvider, which captures this provider.
      this.attentionMessageStoreProvider = AttentionMessageStore_Factory.create(provideApplicationContextProvider);
      this.quotaRepositoryProvider = QuotaRepository_Factory.create(provideApplicationContextProvider, ioDispatcherProvider);
      // CurrentTime_Factory.create() is called inline rather than stored, so this manager and
      // applyAppSettingsCommandProvider each receive their own factory reference.
      this.attentionMessagesManagerProvider = AttentionMessagesManager_Factory.create(attentionMessageStoreProvider, provideHostApiProvider, CurrentTime_Factory.create(), quotaRepositoryProvider, provideOnlineStorageAccountManagerProvider);
      // Both helper factories take no arguments, so they carry no ordering constraint.
      this.appSettingsPreferencesProvider = AppSettingsPreferences_Factory.create(provideApplicationContextProvider, PreferencesToRxJavaConverter_Factory.create(), BucketProvider_Factory.create());
      // Takes seventeen dependencies in a fixed positional order matching the factory's create
      // signature. Reordering or dropping one either fails to compile or, where types coincide,
      // silently swaps bindings. Being scoped, it resolves them once and keeps them.
      this.applyAppSettingsCommandProvider = DoubleCheck.provider(ApplyAppSettingsCommandProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, packageInformationProvider, crashTrackingConfigProvider, autoBackupAdvertisingProvider, monitoringConfigProvider, registrationConfigProvider, autobackupConfigProvider, upsellingConfigProvider, trafficControlConfigProvider, featureFlagsConfigStoreProvider, attentionMessagesManagerProvider, developerPreferencesProvider, provideOkHttpClientProvider, appSettingsPreferencesProvider, CurrentTime_Factory.create(), cloudAppMonProxyProvider));
      // Scoped; one ResourceHelper is shared for the lifetime of this component.
      this.provideResourceHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideResourceHelperFactory.create(applicationModuleParam, provideApplicationContextProvider));
      // Must come before timelineStoreProvider, which captures it. Being scoped, every timeline
      // store gets the same database provider instance.
      this.timelineItemDatabaseProvider = DoubleCheck.provider(TimelineItemDatabaseProvider_Factory.create(provideApplicationContextProvider));
      this.timelineStoreProvider = DoubleCheck.provider(TimelineStoreProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, timelineItemDatabaseProvider));
      this.videoCacheProvider = DoubleCheck.provider(VideoCacheProvider_Factory.create(provideApplicationContextProvider));
      // Scoped, so the ContentResolver obtained from the application context is fetched once and
      // reused.
      this.provideContentResolverProvider = DoubleCheck.provider(ApplicationModule_ProvideContentResolverFactory.create(applicationModuleParam, provideApplicationContextProvider));
      // No dependencies, but still scoped so all users share one ExternalShareContextProvider.
      this.externalShareContextProvider = DoubleCheck.provider(ExternalShareContextProvider_Factory.create());
      this.provideMobileServiceInterceptorProvider = DoubleCheck.provider(ApplicationModule_ProvideMobileServiceInterceptorFactory.create(applicationModuleParam, provideOnlineStorageAccountManagerProvider));
      // Scoped; a single UploadServiceExecutor is shared by every injection point.
      this.uploadServiceExecutorProvider = DoubleCheck.provider(UploadServiceExecutor_Factory.create());
      // Unscoped and assigned just before the builder that captures it.
      this.folderManagerOpenerProvider = FolderManagerOpener_Factory.create(provideApplicationContextProvider);
      // Unscoped, so each get() yields a fresh builder. Its folderManagerOpenerProvider argument
      // depends on line 206 having run first.
      this.transferNotificationBuilderProvider = TransferNotificationBuilder_Factory.create(provideApplicationContextProvider, provideFileNotificationManagerProvider, notificationManagerProxyProvider, folderManagerOpenerProvider);
      // SingleCheck caches the first result without locking. Concurrent first calls may each
      // construct a TransferNotificationManager and receive different instances, so nothing may
      // rely on identity being unique. Sequential callers always get the cached one.
      this.transferNotificationManagerProvider = SingleCheck.provider(TransferNotificationManager_Factory.create(provideApplicationContextProvider, providerTransferQueueHelperProvider, provideTrackerStoreProvider, provideAnalyticsProvider, transferNotificationBuilderProvider));
    }
  }
}
