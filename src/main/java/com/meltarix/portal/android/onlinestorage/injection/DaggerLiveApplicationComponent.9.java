package com.meltarix.portal.android.onlinestorage.injection;
import android.content.Context;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager_MembersInjector;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Generated Dagger component for the live application. It injects dependencies into
 * activities, fragments, services, receivers and other application classes.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Implements LiveApplicationComponent by writing each injectable type's members through that
   * type's MembersInjector. Every inject method changes the instance it is given and returns that
   * same instance, so a caller may chain the call or ignore the result.
   */
  private static final class LiveApplicationComponentImpl
      implements LiveApplicationComponent {
    /**
     * Provider-backed bindings are resolved with get() at the moment of each injection, not when
     * these fields are set. Whether repeated get() calls hand out one shared instance depends on
     * how each provider was bound.
     */
    Provider<AndroidPermissions> androidPermissionsProvider;

    Provider<AutoUploadManager> autoUploadManagerProvider;

    Provider<BackupNotificationManager> backupNotificationManagerProvider;

    Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    Provider<AccountAvatarRepository> provideAccountAvatarRepositoryProvider;

    Provider<Analytics> provideAnalyticsProvider;

    Provider<Context> provideApplicationContextProvider;

    Provider<RxCommandExecutor> provideCommandExecutorProvider;

    Provider<EventBusNotifications> provideEventBusNotificationsProvider;

    Provider<FileModule> provideFileModuleProvider;

    Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    Provider<HostApi> provideHostApiProvider;

    Provider<NetworkUtils> provideNetworkUtilsProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    Provider<ResourceHelper> provideResourceHelperProvider;

    Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

    Provider<TransferHelper> transferHelperProvider;

    /**
     * The main dispatcher is read from this dependency component on every injection that needs it
     * and is never cached in this class.
     */
    private final DispatcherComponent dispatcherComponent;

    /**
     * The module is passed straight to its static factory method, so that factory method runs
     * again on every injection instead of going through a provider.
     */
    private final ApplicationModule applicationModule;

    /**
     * Supertype members are set before the activity's own members, in the order
     * AccountStateAwareActivity, BaseFileListActivity, TargetOperationActivity. Keep this order
     * when adding injectors so that subclass values are written after base-class values.
     */
    private TargetOperationActivity injectTargetOperationActivity(
        TargetOperationActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      // loginHelper() is called once for the base-class field and again for the subclass field.
      // The two fields hold the results of separate calls and share a reference only if
      // loginHelper() returns one.
      BaseFileListActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      TargetOperationActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      TargetOperationActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      TargetOperationActivity_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      return instance;
    }

    private PrepareFilesToUploadFragment injectPrepareFilesToUploadFragment(
        PrepareFilesToUploadFragment instance) {
      PrepareFilesToUploadFragment_MembersInjector.injectTransferHelper(instance, transferHelperProvider.get());
      PrepareFilesToUploadFragment_MembersInjector.injectFileImportHelper(instance, fileImportHelper());
      return instance;
    }

    private ExternalShareFragment injectExternalShareFragment(ExternalShareFragment instance) {
      ExternalShareFragment_MembersInjector.injectDevicePerformanceIndicator(instance, devicePerformanceIndicator());
      ExternalShareFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      ExternalShareFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      ExternalShareFragment_MembersInjector.injectTransferHelper(instance, transferHelperProvider.get());
      ExternalShareFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
      ExternalShareFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      ExternalShareFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      ExternalShareFragment_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
      ExternalShareFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
      ExternalShareFragment_MembersInjector.injectExternalShareViewModelFactory(instance, externalShareViewModelFactory());
      ExternalShareFragment_MembersInjector.injectPhotoIntentLauncher(instance, photoIntentLauncher());
      return instance;
    }

    private ResourceGridViewHolder injectResourceGridViewHolder(ResourceGridViewHolder instance) {
      AbstractResourceViewHolder_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      // A new ShareExpirityDecider is constructed for every view holder, so holders never share a
      // decider instance.
      ResourceGridViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
      return instance;
    }

    /**
     * Used for holders that need only the base-class analytics member. ResourceGridViewHolder has
     * its own method, which repeats this step and then adds its subclass member.
     */
    private AbstractResourceViewHolder injectAbstractResourceViewHolder(
        AbstractResourceViewHolder instance) {
      AbstractResourceViewHolder_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * Only the MediaPreviewBaseFragment member is set here. No ImagePreviewFragment-specific
     * injector is invoked.
     */
    private ImagePreviewFragment injectImagePreviewFragment(ImagePreviewFragment instance) {
      MediaPreviewBaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private BootReceiver injectBootReceiver(BootReceiver instance) {
      BootReceiver_MembersInjector.injectManager(instance, autoUploadManagerProvider.get());
      return instance;
    }

    /**
     * Each UploadItem gets ten members. Every provider-backed value is requested again for each
     * item, and each helper method is called again per item.
     */
    private UploadItem injectUploadItem(UploadItem instance) {
      UploadItem_MembersInjector.injectEventBusNotifications(instance, provideEventBusNotificationsProvider.get());
      UploadItem_MembersInjector.injectQuotaHelper(instance, quotaHelper());
      UploadItem_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      UploadItem_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      UploadItem_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
      UploadItem_MembersInjector.injectFileImportHelper(instance, fileImportHelper());
      UploadItem_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      UploadItem_MembersInjector.injectUploadRepository(instance, uploadRepository());
      UploadItem_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      UploadItem_MembersInjector.injectBackupTrackingHelper(instance, backupTrackingHelper());
      return instance;
    }

    private AutoUploadPreferenceFragment injectAutoUploadPreferenceFragment(
        AutoUploadPreferenceFragment instance) {
      AutoUploadPreferenceFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      // The tabs launcher comes from a direct factory call on the module on each injection, the
      // same way the account info activity receives its launcher.
      AutoUploadPreferenceFragment_MembersInjector.injectTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      AutoUploadPreferenceFragment_MembersInjector.injectFactoryProvider(instance, autoUploadViewModelFactoryProvider());
      return instance;
    }

    private QueueWorkerService injectQueueWorkerService(QueueWorkerService instance) {
      QueueWorkerService_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilsProvider.get());
      QueueWorkerService_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private NotificationIntentHandlingService injectNotificationIntentHandlingService(
        NotificationIntentHandlingService instance) {
      // Seven members are set in a fixed order. Provider-backed values come through get(), and the
      // folder opener and backup folder tools come from fresh helper-method calls.
      NotificationIntentHandlingService_MembersInjector.injectBackupNotificationManager(instance, backupNotificationManagerProvider.get());
      NotificationIntentHandlingService_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      NotificationIntentHandlingService_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      NotificationIntentHandlingService_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      NotificationIntentHandlingService_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      NotificationIntentHandlingService_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpener());
      NotificationIntentHandlingService_MembersInjector.injectBackupFolderHelperTools(instance, backupFolderHelperTools());
      return instance;
    }

    private DownloadItem injectDownloadItem(DownloadItem instance) {
      DownloadItem_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      DownloadItem_MembersInjector.injectExternalShareNetworkRequest(instance, externalShareNetworkRequest());
      DownloadItem_MembersInjector.injectEventBusNotifications(instance, provideEventBusNotificationsProvider.get());
      return instance;
    }

    private TransferNotificationBuilder injectTransferNotificationBuilder(
        TransferNotificationBuilder instance) {
      TransferNotificationBuilder_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      TransferNotificationBuilder_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
      TransferNotificationBuilder_MembersInjector.injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
      TransferNotificationBuilder_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpener());
      return instance;
    }

    /**
     * Upload and download transfers take the same two bindings from the same providers, namely the
     * OkHttp client and the application context.
     */
    private CGateUploadTransfer injectCGateUploadTransfer(CGateUploadTransfer instance) {
      CGateUploadTransfer_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      CGateUploadTransfer_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private CGateDownloadTransfer injectCGateDownloadTransfer(CGateDownloadTransfer instance) {
      CGateDownloadTransfer_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      CGateDownloadTransfer_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private NavigationDrawerFragment injectNavigationDrawerFragment(
        NavigationDrawerFragment instance) {
      NavigationDrawerFragment_MembersInjector.injectAccountAvatarRepository(instance, provideAccountAvatarRepositoryProvider.get());
      NavigationDrawerFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      NavigationDrawerFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectFileModule(instance, provideFileModuleProvider.get());
      NavigationDrawerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      NavigationDrawerFragment_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
      NavigationDrawerFragment_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpener());
      NavigationDrawerFragment_MembersInjector.injectUpsellingPerformer(instance, upsellingPerformer());
      NavigationDrawerFragment_MembersInjector.injectUpsellingLabelBuilder(instance, upsellingLabelBuilder());
      NavigationDrawerFragment_MembersInjector.injectAccountPickerStateManager(instance, accountPickerStateManager());
      NavigationDrawerFragment_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      // checkNotNullFromComponent throws NullPointerException if the dispatcher component returns
      // null. Injection then fails at this point instead of leaving the fragment with a null
      // dispatcher.
      NavigationDrawerFragment_MembersInjector.injectMainDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.mainDispatcher()));
      NavigationDrawerFragment_MembersInjector.injectAnalyticsHelper(instance, navDrawerAnalyticsHelper());
      return instance;
    }

    private ContentManager injectContentManager(ContentManager instance) {
      ContentManager_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      return instance;
    }

    private MediaDetailFragment injectMediaDetailFragment(MediaDetailFragment instance) {
      MediaDetailFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      MediaDetailFragment_MembersInjector.injectMediaDetailViewModelFactory(instance, mediaDetailViewModelFactory());
      MediaDetailFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      MediaDetailFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilsProvider.get());
      MediaDetailFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
      MediaDetailFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
      // Like the grid view holder, each fragment gets its own newly constructed
      // ShareExpirityDecider.
      MediaDetailFragment_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
      MediaDetailFragment_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
      return instance;
    }

    private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
      // The account manager is written twice, once into the AccountStateAwareActivity field and
      // once into AccountInfoActivity's own field. The two values come from two separate get()
      // calls on the same provider.
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      AccountInfoActivity_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      AccountInfoActivity_MembersInjector.injectAnalyticsHelper(instance, accountSettingsAnalyticsHelper());
      AccountInfoActivity_MembersInjector.injectUpsellingPerformer(instance, upsellingPerformer());
      AccountInfoActivity_MembersInjector.injectQuotaNotificationBuilder(instance, quotaNotificationBuilderProvider.get());
      // This is the same factory call as for the auto-upload preferences, repeated for each
      // activity instance.
      AccountInfoActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
      AccountInfoActivity_MembersInjector.injectUpsellingLabelBuilder(instance, upsellingLabelBuilder());
      AccountInfoActivity_MembersInjector.injectViewModelFactory(instance, accountInfoActivityViewModelFactory());
      // As in the navigation drawer, a null main dispatcher from the dependency component makes
      // injection throw here.
      AccountInfoActivity_MembersInjector.injectMainDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.mainDispatcher()));
      return instance;
    }

    private DownloadQueueFragment injectDownloadQueueFragment(DownloadQueueFragment instance) {
      DownloadQueueFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
      DownloadQueueFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }
  }
}
