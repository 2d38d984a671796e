package com.meltarix.portal.android.onlinestorage.injection;

import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment;
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewFragment;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.preferences.settings.SettingsActivity;
import com.meltarix.portal.android.onlinestorage.preferences.settings.SettingsActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker;
import com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker;
import com.meltarix.portal.android.onlinestorage.workers.GlideDiskCacheCleanUpWorker;
import com.meltarix.portal.android.onlinestorage.workers.IncreaseQuotaWorker;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * Holds only the nested component implementation. The outer class is final and adds no members of
 * its own, so the component's behaviour is defined entirely by the nested class.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Component implementation: each inject call forwards to the matching member injector.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * These providers are non-final and have no initializer, so each is null until it is assigned.
     * An injector that calls get() on one before then throws NullPointerException instead of
     * injecting.
     */
    Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

    Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

    Provider<AutoUploadManager> autoUploadManagerProvider;

    Provider<AndroidPermissions> androidPermissionsProvider;

    /**
     * Analytics and TrackerStore come from separate providers. A member that needs both receives
     * two independent get() results, and nothing here makes them related.
     */
    Provider<Analytics> provideAnalyticsProvider;

    Provider<TrackerStore> provideTrackerStoreProvider;

    Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

    /**
     * Each overload is picked at compile time from the argument's declared type, not its runtime
     * class. A subclass held in a variable of a listed type is injected as that listed type, and a
     * type with no matching overload does not compile. A bare null argument does not compile
     * either, because every overload accepts it and the call is ambiguous.
     */
    @Override
    public void inject(final FullRestFSClientImpl fullRestFSClientImpl) {
      // The caller's own object is filled in place and this method returns nothing. The caller
      // keeps using the reference it passed in, and no replacement instance comes back.
      injectFullRestFSClientImpl(fullRestFSClientImpl);
    }

    @Override
    public void inject(final SmartDriveFragment smartDriveFragment) {
      injectSmartDriveFragment(smartDriveFragment);
    }

    @Override
    public void inject(final DeleteAccountCommand deleteAccountCommand) {
      injectDeleteAccountCommand(deleteAccountCommand);
    }

    /**
     * View holders are filled one at a time as each one is passed here. A holder that never
     * reaches this call keeps default field values.
     */
    @Override
    public void inject(final ResourceViewHolder resourceViewHolder) {
      injectResourceViewHolder(resourceViewHolder);
    }

    @Override
    public void inject(final TargetViewHolder targetViewHolder) {
      injectTargetViewHolder(targetViewHolder);
    }

    @Override
    public void inject(final UpsellingPreferences upsellingPreferences) {
      injectUpsellingPreferences(upsellingPreferences);
    }

    @Override
    public void inject(final MediaDetailActivity mediaDetailActivity) {
      injectMediaDetailActivity(mediaDetailActivity);
    }

    @Override
    public void inject(final VideoPreviewFragment videoPreviewFragment) {
      injectVideoPreviewFragment(videoPreviewFragment);
    }

    @Override
    public void inject(final AboutPreferenceFragment aboutPreferenceFragment) {
      injectAboutPreferenceFragment(aboutPreferenceFragment);
    }

    @Override
    public void inject(final MediaContentObserverJobService mediaContentObserverJobService) {
      injectMediaContentObserverJobService(mediaContentObserverJobService);
    }

    /**
     * The worker already exists when it reaches this call. Its injected fields keep their default
     * values until the call runs, so it must come before the worker reads any of them.
     */
    @Override
    public void inject(final DownloadPclConfigWorker downloadPclConfigWorker) {
      injectDownloadPclConfigWorker(downloadPclConfigWorker);
    }

    @Override
    public void inject(final AutoUploadWorker autoUploadWorker) {
      injectAutoUploadWorker(autoUploadWorker);
    }

    @Override
    public void inject(
        final RemoveAccountConfirmationFragment removeAccountConfirmationFragment) {
      injectRemoveAccountConfirmationFragment(removeAccountConfirmationFragment);
    }

    /**
     * The parameter name does not match its type. Only the declared type AppSettingsCocosWorker
     * decides that this overload runs.
     */
    @Override
    public void inject(final AppSettingsCocosWorker cocosConfigJob) {
      injectAppSettingsCocosWorker(cocosConfigJob);
    }

    @Override
    public void inject(final InternalSharesFragment internalSharesFragment) {
      injectInternalSharesFragment(internalSharesFragment);
    }

    @Override
    public void inject(final NewSharesFragment newSharesFragment) {
      injectNewSharesFragment(newSharesFragment);
    }

    @Override
    public void inject(final MediaBrowserActivity mediaBrowserActivity) {
      injectMediaBrowserActivity(mediaBrowserActivity);
    }

    @Override
    public void inject(final TimelineFragment timelineFragment) {
      injectTimelineFragment(timelineFragment);
    }

    @Override
    public void inject(final SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(final SearchActivity searchActivity) {
      injectSearchActivity(searchActivity);
    }

    /**
     * The parameter name does not match its type. Only the declared type
     * ResourceNameDialogFragment decides that this overload runs.
     */
    @Override
    public void inject(final ResourceNameDialogFragment renameDialogFragment) {
      injectResourceNameDialogFragment(renameDialogFragment);
    }

    @Override
    public void inject(final SharingPickerActivity sharingPickerActivity) {
      injectSharingPickerActivity(sharingPickerActivity);
    }

    @Override
    public void inject(final OnModuleAppUpdateReceiver onModuleAppUpdateReceiver) {
      injectOnModuleAppUpdateReceiver(onModuleAppUpdateReceiver);
    }

    @Override
    public void inject(final SharingPickerDialogFragment sharingPickerDialogFragment) {
      injectSharingPickerDialogFragment(sharingPickerDialogFragment);
    }

    @Override
    public void inject(final HelpAndFeedbackFragment helpAndFeedbackFragment) {
      injectHelpAndFeedbackFragment(helpAndFeedbackFragment);
    }

    @Override
    public void inject(final FaqCocosWorker faqCocosWorker) {
      injectFaqCocosWorker(faqCocosWorker);
    }

    @Override
    public void inject(final UploadQueueRetryingWorker uploadQueueRetryingWorker) {
      injectUploadQueueRetryingWorker(uploadQueueRetryingWorker);
    }

    @Override
    public void inject(final AutoUploadResumingWorker autoUploadResumingWorker) {
      injectAutoUploadResumingWorker(autoUploadResumingWorker);
    }

    @Override
    public void inject(final OnboardingActivity onboardingActivity) {
      injectOnboardingActivity(onboardingActivity);
    }

    /**
     * This overload takes the row type TimelineSectionWithStatusViewHolder, not ResourceViewHolder
     * or TargetViewHolder. A holder typed as one of those goes to that type's injector instead.
     */
    @Override
    public void inject(final TimelineSectionWithStatusViewHolder viewHolder) {
      injectTimelineSectionWithStatusViewHolder(viewHolder);
    }

    @Override
    public void inject(final VideoPlayerFragment videoPlayerFragment) {
      injectVideoPlayerFragment(videoPlayerFragment);
    }

    @Override
    public void inject(final SortOrderDialog sortOrderDialog) {
      injectSortOrderDialog(sortOrderDialog);
    }

    @Override
    public void inject(final AllFilesFragment allFilesFragment) {
      injectAllFilesFragment(allFilesFragment);
    }

    @Override
    public void inject(final TrashFragment trashFragment) {
      injectTrashFragment(trashFragment);
    }

    @Override
    public void inject(final TargetOperationFragment targetOperationFragment) {
      injectTargetOperationFragment(targetOperationFragment);
    }

    @Override
    public void inject(final BrowserFragment browserFragment) {
      injectBrowserFragment(browserFragment);
    }

    @Override
    public void inject(final ExternalShareActivity externalShareActivity) {
      injectExternalShareActivity(externalShareActivity);
    }

    @Override
    public void inject(final ExternalShareListViewHolder externalShareListViewHolder) {
      injectExternalShareListViewHolder(externalShareListViewHolder);
    }

    @Override
    public void inject(final ExternalSharesFragment externalSharesFragment) {
      injectExternalSharesFragment(externalSharesFragment);
    }

    @Override
    public void inject(final InternalShareListViewHolder internalShareListViewHolder) {
      injectInternalShareListViewHolder(internalShareListViewHolder);
    }

    @Override
    public void inject(final OpenShareInBrowserFragment openShareInBrowserFragment) {
      injectOpenShareInBrowserFragment(openShareInBrowserFragment);
    }

    @Override
    public void inject(final ConfirmationDialogFragment confirmationDialogFragment) {
      injectConfirmationDialogFragment(confirmationDialogFragment);
    }

    @Override
    public void inject(final TimelineSearchFilterFragment timelineSearchFilterFragment) {
      injectTimelineSearchFilterFragment(timelineSearchFilterFragment);
    }

    @Override
    public void inject(final TimelineSearchSuggestionsFragment fragment) {
      injectTimelineSearchSuggestionsFragment(fragment);
    }

    /**
     * Activities are injected through the same path as fragments and workers. The instance must
     * already exist, and its fields are set only by this call.
     */
    @Override
    public void inject(
        final NotificationPreferencesActivity notificationPreferencesActivity) {
      injectNotificationPreferencesActivity(notificationPreferencesActivity);
    }

    @Override
    public void inject(
        final AttentionMessageOnboardingFragment attentionMessageOnboardingFragment) {
      injectAttentionMessageOnboardingFragment(attentionMessageOnboardingFragment);
    }

    @Override
    public void inject(final BadCredentialsDialog badCredentialsDialog) {
      injectBadCredentialsDialog(badCredentialsDialog);
    }

    @Override
    public void inject(final AutoUploadLoginWizardStep autoUploadLoginWizardStep) {
      injectAutoUploadLoginWizardStep(autoUploadLoginWizardStep);
    }

    @Override
    public void inject(final OnboardingFragment onboardingFragment) {
      injectOnboardingFragment(onboardingFragment);
    }

    @Override
    public void inject(final AccountsFragment accountsFragment) {
      injectAccountsFragment(accountsFragment);
    }

    @Override
    public void inject(final AdbDebugBroadcastReceiver adbDebugBroadcastReceiver) {
      injectAdbDebugBroadcastReceiver(adbDebugBroadcastReceiver);
    }

    @Override
    public void inject(final ObfuscatedIapUserIdWorker obfuscatedIapUserIdWorker) {
      injectObfuscatedIapUserIdWorker(obfuscatedIapUserIdWorker);
    }

    @Override
    public void inject(final AccountsInfoModule accountsInfoModule) {
      injectAccountsInfoModule(accountsInfoModule);
    }

    @Override
    public void inject(final PinDialogFragment pindialogFragment) {
      injectPinDialogFragment(pindialogFragment);
    }

    @Override
    public void inject(final SpotlightOverlay spotlightOverlay) {
      injectSpotlightOverlay(spotlightOverlay);
    }

    /**
     * Upload and download workers have separate overloads. A worker typed as one of them gets only
     * that overload's members, even if it would fit another.
     */
    @Override
    public void inject(final UploadWorker uploadWorker) {
      injectUploadWorker(uploadWorker);
    }

    @Override
    public void inject(final DownloadWorker downloadWorker) {
      injectDownloadWorker(downloadWorker);
    }

    @Override
    public void inject(final InternetConnectionChecker internetConnectionChecker) {
      injectInternetConnectionChecker(internetConnectionChecker);
    }

    @Override
    public void inject(final MalwareInfoDialogFragment malwareInfoDialogFragment) {
      injectMalwareInfoDialogFragment(malwareInfoDialogFragment);
    }

    @Override
    public void inject(final NotificationCancelReceiver notificationCancelReceiver) {
      injectNotificationCancelReceiver(notificationCancelReceiver);
    }

    @Override
    public void inject(final PendingUploadRestarterWorker pendingUploadRestarterWorker) {
      injectPendingUploadRestarterWorker(pendingUploadRestarterWorker);
    }

    /**
     * ExternalDownloadWorker has its own overload, separate from DownloadWorker. Neither one is
     * reached through the other.
     */
    @Override
    public void inject(final ExternalDownloadWorker worker) {
      injectExternalDownloadWorker(worker);
    }

    @Override
    public void inject(final UploadPreparationWorker uploadPreparationWorker) {
      injectUploadPreparationWorker(uploadPreparationWorker);
    }

    @Override
    public void inject(final PdfPreviewFragment pdfPreviewFragment) {
      injectPdfPreviewFragment(pdfPreviewFragment);
    }

    @Override
    public void inject(final DebugViewerActivity activity) {
      injectDebugViewerActivity(activity);
    }

    @Override
    public void inject(final IncreaseQuotaWorker worker) {
      injectIncreaseQuotaWorker(worker);
    }

    /**
     * Each worker type listed here needs its own overload. A new worker class gets no members from
     * this component until a matching inject method is added.
     */
    @Override
    public void inject(final GlideDiskCacheCleanUpWorker worker) {
      injectGlideDiskCacheCleanUpWorker(worker);
    }

    private BackupFolderListActivity injectBackupFolderListActivity(
        final BackupFolderListActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      BackupFolderListActivity_MembersInjector.injectFactory(instance, backupFolderListViewModelFactory());
      return instance;
    }

    private SettingsActivity injectSettingsActivity(final SettingsActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      SettingsActivity_MembersInjector.injectFactory(instance, settingsViewModelFactory());
      return instance;
    }

    private MediaUploader injectMediaUploader(final MediaUploader instance) {
      MediaUploader_MembersInjector.injectSyncDatabaseHelper(instance, provideSyncDatabaseAccessorProvider.get());
      MediaUploader_MembersInjector.injectTransferServiceExecutor(instance, provideTransferServiceExecutorProvider.get());
      MediaUploader_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
      MediaUploader_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
      MediaUploader_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      MediaUploader_MembersInjector.injectBackupTrackingHelper(instance, backupTrackingHelper());
      MediaUploader_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      MediaUploader_MembersInjector.injectTrackerStore(instance, provideTrackerStoreProvider.get());
      MediaUploader_MembersInjector.injectAutoUploadTrackingHelper(instance, autoUploadTrackingHelper());
      MediaUploader_MembersInjector.injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
      return instance;
    }

    private BaseFileListActivity injectBaseFileListActivity(
        final BaseFileListActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      BaseFileListActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      return instance;
    }
  }
}
