package com.meltarix.portal.android.onlinestorage.injection;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.PhotoBackupRepository;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.PhotoBackupStateIconSetter;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerAdapter;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker_MembersInjector;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Entry type for the app's Dagger graph; the component itself lives in the nested implementation,
 * and callers reach it only through the LiveApplicationComponent interface.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Fills fields on objects this component does not construct (activities, fragments, workers, a
     * receiver, a view holder). Each inject method writes into the given instance and returns that
     * same instance, so a call can be chained or used as an expression.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * Outside component supplying coroutine dispatchers. Its methods are not assumed to be
         * non-null here, which is why every dispatcher it returns is checked before being
         * injected.
         */
        private final DispatcherComponent dispatcherComponent;

        Provider<HostApi> provideHostApiProvider;

        /**
         * Held as an instance because the custom tabs launcher is obtained by calling the module's
         * provide method directly on each injection rather than through a Provider.
         */
        private final ApplicationModule applicationModule;

        Provider<AutoUploadManager> autoUploadManagerProvider;

        Provider<Analytics> provideAnalyticsProvider;

        Provider<AndroidPermissions> androidPermissionsProvider;

        Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

        Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

        Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

        Provider<FaqCommandProvider> faqCommandProvider;

        Provider<OkHttpClient> provideOkHttpClientProvider;

        Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

        Provider<PhotoBackupRepository> photoBackupRepositoryProvider;

        Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

        Provider<AutoUploadUiState> autoUploadUiStateProvider;

        Provider<VideoCacheProvider> videoCacheProvider;

        Provider<OOVPreviewRepository> oOVPreviewRepositoryProvider;

        private MediaBrowserActivity injectMediaBrowserActivity(MediaBrowserActivity instance) {
            // Members declared on the AccountStateAwareActivity supertype are set before those of
            // MediaBrowserActivity. New bindings should keep this base-first order so the
            // subtype's fields are never filled before its base's.
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            MediaBrowserActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            MediaBrowserActivity_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
            MediaBrowserActivity_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            MediaBrowserActivity_MembersInjector.injectResourceRepository(instance, resourceRepository());
            MediaBrowserActivity_MembersInjector.injectTimelineAlteredEventBus(instance, timelineAlteredEventBusProvider.get());
            MediaBrowserActivity_MembersInjector.injectOovPreviewCommunicator(instance, oOVPreviewRepositoryProvider.get());
            // checkNotNullFromComponent throws a NullPointerException here if dispatcherComponent
            // hands back null, so a missing dispatcher fails at injection time instead of later,
            // when the activity first starts background work.
            MediaBrowserActivity_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            return instance;
        }

        /**
         * TimelineFragment takes both the shared Analytics instance and a separate timeline
         * analytics helper. Both are set here, and neither replaces the other.
         */
        private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
            TimelineFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            TimelineFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            TimelineFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            TimelineFragment_MembersInjector.injectAnalyticsHelper(instance, timelineAnalyticsHelper());
            TimelineFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
            TimelineFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            TimelineFragment_MembersInjector.injectDevicePerformanceIndicator(instance, devicePerformanceIndicator());
            TimelineFragment_MembersInjector.injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutor());
            TimelineFragment_MembersInjector.injectPclDisplayer(instance, pclDisplayer());
            TimelineFragment_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
            TimelineFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            TimelineFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
            TimelineFragment_MembersInjector.injectTimelineViewModelFactoryWrapper(instance, timelineViewModelFactoryWrapper());
            TimelineFragment_MembersInjector.injectBackupDialogViewModelFactory(instance, backupDialogViewModelFactory());
            TimelineFragment_MembersInjector.injectPhotoIntentLauncher(instance, photoIntentLauncher());
            TimelineFragment_MembersInjector.injectPhotoBackupRepository(instance, photoBackupRepositoryProvider.get());
            return instance;
        }

        /**
         * Uses the same snackbar, exception helper, permissions, host API and resource opener
         * sources as TimelineFragment, so changing how one of those is provided affects both
         * screens.
         */
        private SearchFragment injectSearchFragment(SearchFragment instance) {
            SearchFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            SearchFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            SearchFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            SearchFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            SearchFragment_MembersInjector.injectSearchViewModelFactory(instance, searchViewModelFactory());
            SearchFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
            SearchFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            SearchFragment_MembersInjector.injectDevicePerformanceIndicator(instance, devicePerformanceIndicator());
            SearchFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
            return instance;
        }

        /**
         * Only the account manager and the search analytics helper are set. SearchFragment's own
         * members are filled by its own injector.
         */
        private SearchActivity injectSearchActivity(SearchActivity instance) {
            SearchActivity_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            SearchActivity_MembersInjector.injectAnalyticsHelper(instance, searchAnalyticsHelper());
            return instance;
        }

        /**
         * The dialog receives the event bus from the shared provider, so it and whoever listens on
         * that bus get the value that provider returns.
         */
        private ResourceNameDialogFragment injectResourceNameDialogFragment(
                ResourceNameDialogFragment instance) {
            ResourceNameDialogFragment_MembersInjector.injectResourceNameDialogEventBus(instance, resourceNameDialogEventBusProvider.get());
            return instance;
        }

        /**
         * Only the AccountStateAwareActivity base member is injected. SharingPickerActivity
         * declares no injected members of its own.
         */
        private SharingPickerActivity injectSharingPickerActivity(SharingPickerActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * Both migrators are set together. The receiver must be injected before either migrator is
         * used.
         */
        private OnModuleAppUpdateReceiver injectOnModuleAppUpdateReceiver(
                OnModuleAppUpdateReceiver instance) {
            OnModuleAppUpdateReceiver_MembersInjector.injectBackupFoldersMigrator(instance, backupFoldersMigrator());
            OnModuleAppUpdateReceiver_MembersInjector.injectUpsellingConfigMigrator(instance, upsellingConfigMigrator());
            return instance;
        }

        private SharingPickerDialogFragment injectSharingPickerDialogFragment(
                SharingPickerDialogFragment instance) {
            // Two separate SharingPickerAdapter instances are created, one per list, so the two
            // lists never share an adapter or its items. They are made with plain constructors, so
            // each dialog injection gets fresh adapters.
            SharingPickerDialogFragment_MembersInjector.injectAppsListAdapter(instance, new SharingPickerAdapter());
            SharingPickerDialogFragment_MembersInjector.injectAppsListForBinaryAdapter(instance, new SharingPickerAdapter());
            SharingPickerDialogFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            SharingPickerDialogFragment_MembersInjector.injectFileHandler(instance, fileHandler());
            SharingPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, sharingPickerViewModelFactory());
            SharingPickerDialogFragment_MembersInjector.injectLabelsProvider(instance, shareLabelsProvider());
            return instance;
        }

        private HelpAndFeedbackFragment injectHelpAndFeedbackFragment(
                HelpAndFeedbackFragment instance) {
            // The FAQ config, host API, analytics and mail composer are supplied before the custom
            // tabs launcher. None of these calls depends on another's result, so their order here
            // is free.
            HelpAndFeedbackFragment_MembersInjector.injectFaqConfig(instance, faqConfig());
            HelpAndFeedbackFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            HelpAndFeedbackFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            HelpAndFeedbackFragment_MembersInjector.injectFeedbackMailComposer(instance, feedbackMailComposer());
            // Called on the module directly rather than through a Provider, so the provide method
            // runs again on every injection of this fragment.
            HelpAndFeedbackFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
            return instance;
        }

        private FaqCocosWorker injectFaqCocosWorker(FaqCocosWorker instance) {
            FaqCocosWorker_MembersInjector.injectCommandProvider(instance, faqCommandProvider.get());
            // Workers get their fields set after they exist. This must happen before the worker's
            // work runs, or the command provider and dispatcher are still unset.
            FaqCocosWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            return instance;
        }

        private UploadQueueRetryingWorker injectUploadQueueRetryingWorker(
                UploadQueueRetryingWorker instance) {
            // Needs both the transfer queue helper and the auto-upload manager, as well as the IO
            // dispatcher below. Dropping any one of them leaves that field unset when the worker
            // retries the queue.
            UploadQueueRetryingWorker_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
            UploadQueueRetryingWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
            UploadQueueRetryingWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            return instance;
        }

        private AutoUploadResumingWorker injectAutoUploadResumingWorker(
                AutoUploadResumingWorker instance) {
            // Same auto-upload manager provider as the upload queue worker. The dispatcher is
            // null-checked like every other value taken from dispatcherComponent.
            AutoUploadResumingWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
            AutoUploadResumingWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            return instance;
        }

        private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
            OnboardingActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            return instance;
        }

        private TimelineSectionWithStatusViewHolder injectTimelineSectionWithStatusViewHolder(
                TimelineSectionWithStatusViewHolder instance) {
            // A new PhotoBackupStateIconSetter is constructed for every view holder, so no icon
            // setter state is shared between holders.
            TimelineSectionWithStatusViewHolder_MembersInjector.injectBackupIconSetter(instance, new PhotoBackupStateIconSetter());
            // Same repository provider as the one used for TimelineFragment. Whether both receive
            // one instance depends on how that provider was bound, not on this call.
            TimelineSectionWithStatusViewHolder_MembersInjector.injectPhotoBackupRepository(instance, photoBackupRepositoryProvider.get());
            TimelineSectionWithStatusViewHolder_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
            // The video cache and the HTTP client come from separate providers. Swapping either
            // binding changes only what this fragment receives.
            VideoPlayerFragment_MembersInjector.injectVideoCacheProvider(instance, videoCacheProvider.get());
            VideoPlayerFragment_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
            return instance;
        }

        /**
         * The dialog needs the account manager as well as analytics. Removing the second call
         * leaves that field unset.
         */
        private SortOrderDialog injectSortOrderDialog(SortOrderDialog instance) {
            SortOrderDialog_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            SortOrderDialog_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * The six ExplorerFragment calls are the shared base-class members and come first. The
         * same block is repeated in the Trash, TargetOperation and Browser injectors, so any
         * change to ExplorerFragment's injected members must be made in all four places.
         */
        private AllFilesFragment injectAllFilesFragment(AllFilesFragment instance) {
            ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactory());
            ExplorerFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
            // Only AllFilesFragment-specific members follow from here. They are set after the
            // shared explorer members.
            AllFilesFragment_MembersInjector.injectPclDisplayer(instance, pclDisplayer());
            AllFilesFragment_MembersInjector.injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutor());
            AllFilesFragment_MembersInjector.injectPhotoIntentLauncher(instance, photoIntentLauncher());
            AllFilesFragment_MembersInjector.injectScanIntentLauncher(instance, scanIntentLauncher());
            return instance;
        }

        /**
         * Same base block as AllFilesFragment. TrashFragment then adds only its own analytics
         * helper.
         */
        private TrashFragment injectTrashFragment(TrashFragment instance) {
            ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactory());
            ExplorerFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
            TrashFragment_MembersInjector.injectAnalyticsHelper(instance, trashAnalyticsHelper());
            return instance;
        }

        /**
         * Same base block. TargetOperationFragment then adds only the account manager.
         */
        private TargetOperationFragment injectTargetOperationFragment(
                TargetOperationFragment instance) {
            ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactory());
            ExplorerFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
            TargetOperationFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        /**
         * Same base block. BrowserFragment then adds its analytics helper and the share
         * notifications manager.
         */
        private BrowserFragment injectBrowserFragment(BrowserFragment instance) {
            ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactory());
            ExplorerFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
            BrowserFragment_MembersInjector.injectAnalyticsHelper(instance, browserAnalyticsHelper());
            BrowserFragment_MembersInjector.injectShareNotificationsManager(instance, shareNotificationsManager());
            return instance;
        }
    }
}
