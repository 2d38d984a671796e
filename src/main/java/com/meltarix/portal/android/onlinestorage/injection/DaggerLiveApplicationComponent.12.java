package com.meltarix.portal.android.onlinestorage.injection;
import android.content.Context;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver;
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker;
import com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker_MembersInjector;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationFactory;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationTrayChannelManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Implements LiveApplicationComponent. Each inject method writes dependencies into an instance
   * the platform has already created, then returns that same instance. Callers may chain on the
   * result or ignore it.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private final DispatcherComponent dispatcherComponent;

    private final ApplicationModule applicationModule;

    /**
     * The Provider fields below are not final, and the inject methods read them directly. All of
     * them must be assigned before the first injection, or get() fails with a
     * NullPointerException.
     */
    Provider<Context> provideApplicationContextProvider;

    Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    Provider<NetworkUtils> provideNetworkUtilsProvider;

    Provider<Analytics> provideAnalyticsProvider;

    Provider<FileModule> provideFileModuleProvider;

    Provider<AndroidPermissions> androidPermissionsProvider;

    Provider<NotificationTrayChannelManager> notificationTrayChannelManagerProvider;

    Provider<NotificationFactory> notificationFactoryProvider;

    Provider<HostApi> provideHostApiProvider;

    Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    Provider<AutoUploadManager> autoUploadManagerProvider;

    Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

    Provider<EventBusNotifications> provideEventBusNotificationsProvider;

    Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

    private ExternalShareActivity injectExternalShareActivity(ExternalShareActivity instance67) {
      // Every get() runs at injection time, so the activity keeps the object returned at that
      // moment. Anything the provider returns later does not reach an activity that has already
      // been injected.
      ExternalShareActivity_MembersInjector.injectHostApi(instance67, provideHostApiProvider.get());
      ExternalShareActivity_MembersInjector.injectAccountManager(instance67, provideOnlineStorageAccountManagerProvider.get());
      // shareUrlConstructor() and userInfoRepository() run once per injection. Whether they hand
      // out a fresh or a shared object depends on those methods, not on this one.
      ExternalShareActivity_MembersInjector.injectShareUrlConstructor(instance67, shareUrlConstructor());
      ExternalShareActivity_MembersInjector.injectUserInfoRepository(instance67, userInfoRepository());
      return instance67;
    }

    private ExternalShareListViewHolder injectExternalShareListViewHolder(ExternalShareListViewHolder instance68) {
      // The external holder gets its own new ShareExpirityDecider per instance. Unlike the
      // internal holder, it receives no analytics and no supertype members.
      ExternalShareListViewHolder_MembersInjector.injectShareExpirityDecider(instance68, new ShareExpirityDecider());
      ExternalShareListViewHolder_MembersInjector.injectShareLabelsProvider(instance68, shareLabelsProvider());
      return instance68;
    }

    private ExternalSharesFragment injectExternalSharesFragment(ExternalSharesFragment instance69) {
      ExternalSharesFragment_MembersInjector.injectExternalSharesViewModelFactory(instance69, externalSharesViewModelFactory());
      ExternalSharesFragment_MembersInjector.injectExceptionHelper(instance69, exceptionHelper());
      ExternalSharesFragment_MembersInjector.injectOnlineStorageAccountManager(instance69, provideOnlineStorageAccountManagerProvider.get());
      ExternalSharesFragment_MembersInjector.injectHostApi(instance69, provideHostApiProvider.get());
      return instance69;
    }

    private InternalShareListViewHolder injectInternalShareListViewHolder(InternalShareListViewHolder instance70) {
      // Members are set supertype first: AbstractResourceViewHolder, then ResourceViewHolder, then
      // InternalShareListViewHolder. A subtype's own fields may rely on inherited ones already
      // being set, so keep this order when adding fields.
      AbstractResourceViewHolder_MembersInjector.injectAnalytics(instance70, provideAnalyticsProvider.get());
      // A new ShareExpirityDecider is built for every holder. Internal and external list holders
      // never share one, and neither do two holders of the same list.
      ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance70, new ShareExpirityDecider());
      InternalShareListViewHolder_MembersInjector.injectShareLabelsProvider(instance70, shareLabelsProvider());
      return instance70;
    }

    private OpenShareInBrowserFragment injectOpenShareInBrowserFragment(OpenShareInBrowserFragment instance71) {
      OpenShareInBrowserFragment_MembersInjector.injectShareUrlConstructor(instance71, shareUrlConstructor());
      OpenShareInBrowserFragment_MembersInjector.injectAnalytics(instance71, provideAnalyticsProvider.get());
      return instance71;
    }

    private ConfirmationDialogFragment injectConfirmationDialogFragment(ConfirmationDialogFragment instance72) {
      // Every ConfirmationDialogFragment reads the bus from the same provider field. Whether the
      // dialogs and their listeners share one bus depends on how that provider is built.
      ConfirmationDialogFragment_MembersInjector.injectConfirmationDialogEventBus(instance72, confirmationDialogEventBusProvider.get());
      return instance72;
    }

    private TimelineSearchFilterFragment injectTimelineSearchFilterFragment(TimelineSearchFilterFragment instance73) {
      TimelineSearchFilterFragment_MembersInjector.injectTimelineSearchResultsViewModelFactory(instance73, timelineSearchFilterViewModelFactory());
      TimelineSearchFilterFragment_MembersInjector.injectAnalytics(instance73, provideAnalyticsProvider.get());
      return instance73;
    }

    private TimelineSearchSuggestionsFragment injectTimelineSearchSuggestionsFragment(TimelineSearchSuggestionsFragment instance74) {
      TimelineSearchSuggestionsFragment_MembersInjector.injectSuggestionsViewModelFactory(instance74, timelineSearchSuggestionsViewModelFactory());
      TimelineSearchSuggestionsFragment_MembersInjector.injectExceptionHelper(instance74, exceptionHelper());
      TimelineSearchSuggestionsFragment_MembersInjector.injectAnalytics(instance74, provideAnalyticsProvider.get());
      TimelineSearchSuggestionsFragment_MembersInjector.injectAnalyticsHelper(instance74, timelineAnalyticsHelper());
      return instance74;
    }

    private NotificationPreferencesActivity injectNotificationPreferencesActivity(NotificationPreferencesActivity instance75) {
      // The inherited AccountStateAwareActivity field is filled before the activity's own factory,
      // the same supertype-first order used for the view holders.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance75, provideOnlineStorageAccountManagerProvider.get());
      NotificationPreferencesActivity_MembersInjector.injectFactory(instance75, notificationPreferencesViewModelFactory());
      return instance75;
    }

    private AttentionMessageOnboardingFragment injectAttentionMessageOnboardingFragment(AttentionMessageOnboardingFragment instance76) {
      AttentionMessageOnboardingFragment_MembersInjector.injectOnboarding(instance76, onboarding());
      AttentionMessageOnboardingFragment_MembersInjector.injectAnalytics(instance76, provideAnalyticsProvider.get());
      AttentionMessageOnboardingFragment_MembersInjector.injectAnalyticsHelper(instance76, attentionMessageOnboardingAnalyticsHelper());
      return instance76;
    }

    private BadCredentialsDialog injectBadCredentialsDialog(BadCredentialsDialog instance77) {
      BadCredentialsDialog_MembersInjector.injectHostApi(instance77, provideHostApiProvider.get());
      BadCredentialsDialog_MembersInjector.injectOnlineStorageAccountManager(instance77, provideOnlineStorageAccountManagerProvider.get());
      return instance77;
    }

    private AutoUploadLoginWizardStep injectAutoUploadLoginWizardStep(AutoUploadLoginWizardStep instance78) {
      AutoUploadLoginWizardStep_MembersInjector.injectContext(instance78, provideApplicationContextProvider.get());
      AutoUploadLoginWizardStep_MembersInjector.injectAndroidPermissions(instance78, androidPermissionsProvider.get());
      AutoUploadLoginWizardStep_MembersInjector.injectBackupFolderListFinishedEventBus(instance78, backupFolderListFinishedEventBusProvider.get());
      AutoUploadLoginWizardStep_MembersInjector.injectAutoUploadEnabler(instance78, getAutoUploadEnabler());
      // The wizard step receives both the enabler and the manager for auto upload, each from a
      // separate source. The enabler comes from a method call per injection, the manager from a
      // provider field.
      AutoUploadLoginWizardStep_MembersInjector.injectAutoUploadManager(instance78, autoUploadManagerProvider.get());
      AutoUploadLoginWizardStep_MembersInjector.injectAnalytics(instance78, provideAnalyticsProvider.get());
      AutoUploadLoginWizardStep_MembersInjector.injectOnboardingFlavorRetriever(instance78, onboardingFlavorRetriever());
      return instance78;
    }

    private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance79) {
      OnboardingFragment_MembersInjector.injectOnboardingViewModelFactory(instance79, onboardingViewModelFactory());
      return instance79;
    }

    private AccountsFragment injectAccountsFragment(AccountsFragment instance80) {
      AccountsFragment_MembersInjector.injectOnlineStorageAccountManager(instance80, provideOnlineStorageAccountManagerProvider.get());
      return instance80;
    }

    private AdbDebugBroadcastReceiver injectAdbDebugBroadcastReceiver(AdbDebugBroadcastReceiver instance81) {
      AdbDebugBroadcastReceiver_MembersInjector.injectDeveloperActions(instance81, developerActions());
      return instance81;
    }

    private ObfuscatedIapUserIdWorker injectObfuscatedIapUserIdWorker(ObfuscatedIapUserIdWorker instance82) {
      // The request executor comes from a method call, while account manager, channel manager and
      // notification factory come from provider fields. This matters when tracing which of them
      // can be replaced by changing a single provider.
      ObfuscatedIapUserIdWorker_MembersInjector.injectRequestExecutor(instance82, obfuscatedIapUserIdNetworkExecutor());
      ObfuscatedIapUserIdWorker_MembersInjector.injectOnlineStorageAccountManager(instance82, provideOnlineStorageAccountManagerProvider.get());
      ObfuscatedIapUserIdWorker_MembersInjector.injectChannelManager(instance82, notificationTrayChannelManagerProvider.get());
      ObfuscatedIapUserIdWorker_MembersInjector.injectNotificationFactory(instance82, notificationFactoryProvider.get());
      // ioDispatcher() is read from the dispatcher component on every injection rather than
      // through a provider field. checkNotNullFromComponent throws a NullPointerException if that
      // component returns null. The worker then fails here, not later when it first starts IO
      // work.
      ObfuscatedIapUserIdWorker_MembersInjector.injectIoDispatcher(instance82, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
      return instance82;
    }

    private AccountsInfoModule injectAccountsInfoModule(AccountsInfoModule instance83) {
      // The account manager is written to the field named acc; that is the only member this type
      // receives.
      AccountsInfoModule_MembersInjector.injectAcc(instance83, provideOnlineStorageAccountManagerProvider.get());
      return instance83;
    }

    private PinDialogFragment injectPinDialogFragment(PinDialogFragment instance84) {
      PinDialogFragment_MembersInjector.injectPinlockStore(instance84, pinlockStore());
      PinDialogFragment_MembersInjector.injectFileModule(instance84, provideFileModuleProvider.get());
      // cloudSnackbar() is called per injection here and again for InternetConnectionChecker. The
      // two receivers share an object only if that method returns one.
      PinDialogFragment_MembersInjector.injectSnackBar(instance84, cloudSnackbar());
      return instance84;
    }

    private SpotlightOverlay injectSpotlightOverlay(SpotlightOverlay instance85) {
      SpotlightOverlay_MembersInjector.injectAnalytics(instance85, provideAnalyticsProvider.get());
      return instance85;
    }

    /**
     * Upload and download workers take the same notification manager and proxy providers. Only the
     * transfer object, the uploader or the downloader, differs between them.
     */
    private UploadWorker injectUploadWorker(UploadWorker instance86) {
      UploadWorker_MembersInjector.injectUploader(instance86, getUploader());
      UploadWorker_MembersInjector.injectFileNotificationManager(instance86, provideFileNotificationManagerProvider.get());
      UploadWorker_MembersInjector.injectNotificationManagerProxy(instance86, notificationManagerProxyProvider.get());
      return instance86;
    }

    private DownloadWorker injectDownloadWorker(DownloadWorker instance87) {
      DownloadWorker_MembersInjector.injectDownloader(instance87, getDownloader());
      DownloadWorker_MembersInjector.injectFileNotificationManager(instance87, provideFileNotificationManagerProvider.get());
      DownloadWorker_MembersInjector.injectNotificationManagerProxy(instance87, notificationManagerProxyProvider.get());
      return instance87;
    }

    private InternetConnectionChecker injectInternetConnectionChecker(InternetConnectionChecker instance88) {
      InternetConnectionChecker_MembersInjector.injectNetworkUtils(instance88, provideNetworkUtilsProvider.get());
      InternetConnectionChecker_MembersInjector.injectCloudSnackbar(instance88, cloudSnackbar());
      return instance88;
    }

    private MalwareInfoDialogFragment injectMalwareInfoDialogFragment(MalwareInfoDialogFragment instance89) {
      // The launcher is requested from applicationModule on each dialog injection, not through a
      // cached provider. Whether two dialogs get the same launcher depends only on that module
      // method.
      MalwareInfoDialogFragment_MembersInjector.injectCustomTabsLauncher(instance89, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      MalwareInfoDialogFragment_MembersInjector.injectAnalytics(instance89, provideAnalyticsProvider.get());
      return instance89;
    }

    private NotificationCancelReceiver injectNotificationCancelReceiver(NotificationCancelReceiver instance90) {
      NotificationCancelReceiver_MembersInjector.injectAnalytics(instance90, provideAnalyticsProvider.get());
      return instance90;
    }

    private PendingUploadRestarterWorker injectPendingUploadRestarterWorker(PendingUploadRestarterWorker instance91) {
      PendingUploadRestarterWorker_MembersInjector.injectOnlineStorageAccountManager(instance91, provideOnlineStorageAccountManagerProvider.get());
      PendingUploadRestarterWorker_MembersInjector.injectTransferQueueHelper(instance91, providerTransferQueueHelperProvider.get());
      PendingUploadRestarterWorker_MembersInjector.injectAnalytics(instance91, provideAnalyticsProvider.get());
      // Same null check as for the other workers: a missing IO dispatcher stops injection before
      // the restarter touches the transfer queue.
      PendingUploadRestarterWorker_MembersInjector.injectIoDispatcher(instance91, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
      return instance91;
    }

    private ExternalDownloadWorker injectExternalDownloadWorker(ExternalDownloadWorker instance92) {
      ExternalDownloadWorker_MembersInjector.injectEventBusNotifications(instance92, provideEventBusNotificationsProvider.get());
      ExternalDownloadWorker_MembersInjector.injectFileNotificationManager(instance92, provideFileNotificationManagerProvider.get());
      ExternalDownloadWorker_MembersInjector.injectFileDownloader(instance92, fileDownloaderForExternalOpening());
      // The IO dispatcher is injected last. A null from the dispatcher component still aborts the
      // whole injection, because the earlier fields are already written to the same instance that
      // is then never returned.
      ExternalDownloadWorker_MembersInjector.injectIoDispatcher(instance92, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
      return instance92;
    }

  }
}
