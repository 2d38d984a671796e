package com.meltarix.portal.android.onlinestorage.injection;
import android.content.Context;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler_Factory;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideAccountAvatarRepositoryFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideEventBusNotificationsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileModuleFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideInAppPurchaseApiFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideLocaleUseCaseFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideUpsellingPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvidePCLProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.PhotoBackupRepository;
import com.meltarix.portal.android.onlinestorage.mediabackup.PhotoBackupRepository_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository_Factory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.oovpreview.remote.OOVPreviewCommunicator;
import com.meltarix.portal.android.onlinestorage.oovpreview.remote.OOVPreviewCommunicator_Factory;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.InAppPurchaseFacadeDebugTools;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.InAppPurchaseFacadeDebugTools_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig_Factory;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents_Factory;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer_Factory;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer_Factory;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationChannelValidator;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationChannelValidator_Factory;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationFactory;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationFactory_Factory;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationTrayChannelManager;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationTrayChannelManager_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

/**
 * Dagger-generated component implementation. This part wires providers for event buses,
 * notifications, account data and upselling objects.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Component implementation holding one provider field per binding. Wrapping decides lifetime:
   * DoubleCheck creates one instance per component behind a lock, SingleCheck caches one instance
   * but may build more than one if threads race on the first get(), and a bare factory builds a
   * new instance on every get().
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * These fields are not final and start out null. A factory built from a field keeps the
     * Provider reference it was handed at that moment, so it never sees a later assignment to the
     * same field.
     */
    Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

    Provider<AutoUploadManager> autoUploadManagerProvider;

    Provider<AutoUploadStore> autoUploadStoreProvider;

    Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

    Provider<DeveloperPreferences> developerPreferencesProvider;

    Provider<ExternalShareContextProvider> externalShareContextProvider;

    Provider<CoroutineContext> ioDispatcherProvider;

    Provider<CoroutineContext> mainDispatcherProvider;

    Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    Provider<PackageInformation> packageInformationProvider;

    Provider<Analytics> provideAnalyticsProvider;

    Provider<Context> provideApplicationContextProvider;

    Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    Provider<CoroutineScope> provideIoScopeProvider;

    Provider<NetworkUtils> provideNetworkUtilsProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

    Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    Provider<UpsellingConfig> upsellingConfigProvider;

    Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

    Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

    Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

    Provider<ContainerEvents> containerEventsProvider;

    Provider<AutoUploadUiState> autoUploadUiStateProvider;

    Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

    Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

    Provider<TransferHelper> transferHelperProvider;

    Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

    Provider<OOVPreviewCommunicator> oOVPreviewCommunicatorProvider;

    Provider<OOVPreviewRepository> oOVPreviewRepositoryProvider;

    Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

    Provider<EventBusNotifications> provideEventBusNotificationsProvider;

    Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;

    Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

    Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

    Provider<LocaleUseCase> provideLocaleUseCaseProvider;

    Provider<AccountAvatarRepository> provideAccountAvatarRepositoryProvider;

    Provider<FileModule> provideFileModuleProvider;

    Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

    Provider<TimeTracker> timeTrackerProvider;

    Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;

    Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

    Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

    Provider<NotificationChannelValidator> notificationChannelValidatorProvider;

    Provider<NotificationTrayChannelManager> notificationTrayChannelManagerProvider;

    Provider<NotificationFactory> notificationFactoryProvider;

    Provider<PCLProvider> providePCLProvider;

    Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

    Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

    Provider<PhotoBackupRepository> photoBackupRepositoryProvider;

    Provider<FaqConfig> faqConfigProvider;

    Provider<FaqCommandProvider> faqCommandProvider;

    Provider<InAppPurchaseApi> provideInAppPurchaseApiProvider;

    Provider<CustomTabsLauncher> provideCustomTubsLauncherProvider;

    Provider<UpsellingPerformer> upsellingPerformerProvider;

    Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider;

    /**
     * Every provider field read here has to be assigned before its reader is built. This method
     * assigns containerEventsProvider and timeTrackerProvider, which initialize5 reads, so it must
     * run before initialize5.
     */
    private void initialize4(final ApplicationModule applicationModuleParam,
        final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
        final AppMonModule appMonModuleParam, final DispatcherComponent dispatcherComponentParam) {
      // The three dialog and timeline event buses are DoubleCheck-scoped. Every ContainerEvents
      // instance built below therefore subscribes to the same bus objects.
      this.resourceNameDialogEventBusProvider = DoubleCheck.provider(ResourceNameDialogEventBus_Factory.create());
      this.timelineAlteredEventBusProvider = DoubleCheck.provider(TimelineAlteredEventBus_Factory.create());
      this.confirmationDialogEventBusProvider = DoubleCheck.provider(ConfirmationDialogEventBus_Factory.create());
      // Left unscoped on purpose. Each get() returns a new ContainerEvents that wraps the shared
      // buses, so this line must come after the three bus assignments above.
      this.containerEventsProvider = ContainerEvents_Factory.create(provideApplicationContextProvider, resourceNameDialogEventBusProvider, EventBusToRxJavaConverter_Factory.create(), timelineAlteredEventBusProvider, confirmationDialogEventBusProvider);
      // AutoUploadUiState is a component-wide single instance. It pulls one ContainerEvents from
      // the unscoped provider and keeps it for its whole lifetime.
      this.autoUploadUiStateProvider = DoubleCheck.provider(AutoUploadUiState_Factory.create(autoUploadStoreProvider, autoUploadManagerProvider, providerTransferQueueHelperProvider, provideOnlineStorageAccountManagerProvider, containerEventsProvider));
      this.downloadServiceExecutorProvider = DoubleCheck.provider(DownloadServiceExecutor_Factory.create());
      this.backupFolderListFinishedEventBusProvider = DoubleCheck.provider(BackupFolderListFinishedEventBus_Factory.create());
      // SingleCheck only caches, it does not lock. Concurrent first calls may each build a
      // TransferHelper, and only one of them is kept.
      this.transferHelperProvider = SingleCheck.provider(TransferHelper_Factory.create(provideApplicationContextProvider, provideTransferServiceExecutorProvider, provideOnlineStorageAccountManagerProvider, cloudAppMonProxyProvider));
      this.externalShareAlteredEventBusProvider = DoubleCheck.provider(ExternalShareAlteredEventBus_Factory.create());
      // OOVPreviewCommunicator is also SingleCheck. NetworkCommunicator_Factory is unscoped, so
      // each communicator that gets built receives its own NetworkCommunicator.
      this.oOVPreviewCommunicatorProvider = SingleCheck.provider(OOVPreviewCommunicator_Factory.create(provideApplicationContextProvider, provideOkHttpClientProvider, NetworkCommunicator_Factory.create(), provideOnlineStorageAccountManagerProvider, ioDispatcherProvider));
      // Assign the communicator provider above before this line. The repository is DoubleCheck, so
      // it holds one communicator for the component's life.
      this.oOVPreviewRepositoryProvider = DoubleCheck.provider(OOVPreviewRepository_Factory.create(FileUtilsWrapper_Factory.create(), oOVPreviewCommunicatorProvider, ioDispatcherProvider));
      // FileUtilsWrapper_Factory.create() is called again here rather than reused. Because the
      // wrapper is unscoped, both call sites get independent instances either way.
      this.resourceOpenerDeciderProvider = DoubleCheck.provider(ResourceOpenerDecider_Factory.create(provideApplicationContextProvider, provideNetworkUtilsProvider, provideOnlineStorageAccountManagerProvider, FileUtilsWrapper_Factory.create(), ResourceHelperWrapper_Factory.create(), oOVPreviewRepositoryProvider, ExternalDownloadInitializer_Factory.create(), provideIoScopeProvider, provideAnalyticsProvider));
      // Each module-backed binding wrapped in DoubleCheck means its ApplicationModule method runs
      // at most once per component.
      this.provideEventBusNotificationsProvider = DoubleCheck.provider(ApplicationModule_ProvideEventBusNotificationsFactory.create(applicationModuleParam));
      this.provideUpsellingPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideUpsellingPreferencesFactory.create(applicationModuleParam));
      // This builder is unscoped. The SingleCheck quota builder below takes one builder when it is
      // first created and keeps it.
      this.upsellingLabelBuilderProvider = UpsellingLabelBuilder_Factory.create(provideApplicationContextProvider, upsellingConfigProvider);
      // Needs upsellingLabelBuilderProvider, assigned just above, and
      // notificationManagerProxyProvider to be non-null at this point.
      this.quotaNotificationBuilderProvider = SingleCheck.provider(QuotaNotificationBuilder_Factory.create(provideApplicationContextProvider, provideFileNotificationManagerProvider, notificationManagerProxyProvider, provideAnalyticsProvider, upsellingLabelBuilderProvider));
      this.provideLocaleUseCaseProvider = DoubleCheck.provider(ApplicationModule_ProvideLocaleUseCaseFactory.create(applicationModuleParam));
      this.provideAccountAvatarRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideAccountAvatarRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider));
      this.provideFileModuleProvider = DoubleCheck.provider(ApplicationModule_ProvideFileModuleFactory.create(applicationModuleParam));
      // The enqueuer is SingleCheck-cached. It depends only on the context and the account
      // manager.
      this.enqueuerProvider2 = SingleCheck.provider(ObfuscatedIapUserIdWorker_Enqueuer_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider));
      // One TimeTracker per component, with a fresh CurrentTime from the unscoped factory.
      // TimeLineLoadingTimeTracker in initialize5 depends on this field already being set.
      this.timeTrackerProvider = DoubleCheck.provider(TimeTracker_Factory.create(CurrentTime_Factory.create()));
      this.externalShareRestApiBuilderProvider = ExternalShareRestApiBuilder_Factory.create(provideApplicationContextProvider, provideOkHttpClientProvider);
      // Both the REST API builder and this request are unscoped. Each request gets its own
      // builder, so the line above must come first.
      this.externalShareNetworkRequestProvider = ExternalShareNetworkRequest_Factory.create(externalShareRestApiBuilderProvider);
      // DownloadUrlRepository is DoubleCheck. It captures exactly one ExternalShareNetworkRequest
      // at first use and reuses it afterwards.
      this.downloadUrlRepositoryProvider = DoubleCheck.provider(DownloadUrlRepository_Factory.create(provideOnlineStorageAccountManagerProvider, externalShareNetworkRequestProvider, externalShareContextProvider));
      this.notificationChannelValidatorProvider = DoubleCheck.provider(NotificationChannelValidator_Factory.create());
    }

    /**
     * Second half of the wiring. It reads notificationChannelValidatorProvider,
     * timeTrackerProvider and containerEventsProvider, which initialize4 assigns.
     */
    private void initialize5(final ApplicationModule applicationModuleParam,
        final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
        final AppMonModule appMonModuleParam, final DispatcherComponent dispatcherComponentParam) {
      // Reads the validator assigned at the end of initialize4. If initialize4 has not run yet,
      // this channel manager would hold a null provider.
      this.notificationTrayChannelManagerProvider = DoubleCheck.provider(NotificationTrayChannelManager_Factory.create(provideApplicationContextProvider, notificationChannelValidatorProvider));
      this.notificationFactoryProvider = DoubleCheck.provider(NotificationFactory_Factory.create());
      this.providePCLProvider = DoubleCheck.provider(SmartDriveModule_ProvidePCLProviderFactory.create(smartDriveModuleParam, provideApplicationContextProvider));
      this.timelineSearchEventBusProvider = DoubleCheck.provider(TimelineSearchEventBus_Factory.create());
      // Shares the component-wide TimeTracker from initialize4.
      this.timeLineLoadingTimeTrackerProvider = DoubleCheck.provider(TimeLineLoadingTimeTracker_Factory.create(timeTrackerProvider));
      // Gets a new ContainerEvents from the unscoped provider, separate from the one
      // AutoUploadUiState holds, though both wrap the same scoped buses. Coroutine work uses the
      // main dispatcher here, while the OOV preview classes use the IO dispatcher.
      this.photoBackupRepositoryProvider = DoubleCheck.provider(PhotoBackupRepository_Factory.create(providerTransferQueueHelperProvider, autoUploadManagerProvider, containerEventsProvider, provideOnlineStorageAccountManagerProvider, autoUploadStoreProvider, mainDispatcherProvider));
      // FaqConfig is unscoped. It only ever reaches FaqCommandProvider, which is DoubleCheck, so
      // in practice one FaqConfig is built per component.
      this.faqConfigProvider = FaqConfig_Factory.create(provideApplicationContextProvider);
      this.faqCommandProvider = DoubleCheck.provider(FaqCommandProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, packageInformationProvider, faqConfigProvider, developerPreferencesProvider, provideOkHttpClientProvider, appSettingsPreferencesProvider));
      this.provideInAppPurchaseApiProvider = DoubleCheck.provider(ApplicationModule_ProvideInAppPurchaseApiFactory.create(applicationModuleParam));
      // This module binding is unscoped. Every UpsellingPerformer built below calls the module
      // method again and gets its own launcher.
      this.provideCustomTubsLauncherProvider = ApplicationModule_ProvideCustomTubsLauncherFactory.create(applicationModuleParam);
      // UpsellingPerformer is unscoped, so each injection site gets a new performer with a fresh
      // OTTJumpHandler. Both upsellingConfigProvider and provideAnalyticsProvider must already be
      // assigned.
      this.upsellingPerformerProvider = UpsellingPerformer_Factory.create(provideCustomTubsLauncherProvider, provideOnlineStorageAccountManagerProvider, provideOkHttpClientProvider, provideApplicationContextProvider, OTTJumpHandler_Factory.create(), upsellingConfigProvider, provideAnalyticsProvider);
      // The debug tools are DoubleCheck, so they keep the single UpsellingPerformer they receive
      // on first creation. That performer is separate from the ones injected elsewhere.
      this.inAppPurchaseFacadeDebugToolsProvider = DoubleCheck.provider(InAppPurchaseFacadeDebugTools_Factory.create(upsellingPerformerProvider));
    }
  }
}
