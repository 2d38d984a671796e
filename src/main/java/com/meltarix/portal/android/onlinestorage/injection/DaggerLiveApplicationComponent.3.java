package com.meltarix.portal.android.onlinestorage.injection;
import android.content.Context;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFlavorRetriever;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingViewModelFactory;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.explorer.ContentObserverToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.explorer.tracker.AllFilesAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.explorer.tracker.BrowserAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.explorer.tracker.TrashAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.explorer.type.SendTextIntentHelper;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileHandler;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper;
import com.meltarix.portal.android.onlinestorage.fragment.tracker.AttentionMessageOnboardingAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.inapppurchase.IAPDevelopersHelper;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.PhotoBackupRepository;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewViewModelFactory;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.InAppPurchaseFacadeDebugTools;
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMailComposer;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.receiver.UpsellingConfigMigrator;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FastQuotaNetworkCommunicator;
import com.meltarix.portal.android.onlinestorage.scan.ScanIntentLauncher;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.search.search.SearchAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.search.search.SearchViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialogViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.SuggestionsExtension;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineViewModelFactoryWrapper;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsMerger;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsNameUniquifier;
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.BackupDialogAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.picker.CompatibleApps;
import com.meltarix.portal.android.onlinestorage.shares.picker.ExportedActivitiesRetriever;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerStore;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

/**
 * Outer holder for the LiveApplicationComponent implementation; the shown part exposes nothing
 * besides the nested class.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Two kinds of dependency appear below. Types held in a Provider field are fetched through
   * get(), so whether callers share one instance depends on how that provider was bound, not on
   * this class. Types built by a method of this class are constructed with new on every call, so
   * two calls never return the same object and nothing built there is cached.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {

    /**
     * Supplies the coroutine dispatchers. Every read goes through
     * Preconditions.checkNotNullFromComponent, which throws a NullPointerException if the
     * dispatcher component hands back null. A missing dispatcher therefore fails while the object
     * is being built, not later when work is dispatched.
     */
    private final DispatcherComponent dispatcherComponent;

    /**
     * Shared input of almost every analytics helper below; each helper receives whatever get()
     * returns at the moment its factory method runs.
     */
    Provider<Analytics> provideAnalyticsProvider;

    Provider<CoroutineScope> provideMainScopeProvider;

    Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

    Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

    Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

    Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

    Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    Provider<OOVPreviewRepository> oOVPreviewRepositoryProvider;

    Provider<HostApi> provideHostApiProvider;

    Provider<Context> provideApplicationContextProvider;

    Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

    Provider<PhotoBackupRepository> photoBackupRepositoryProvider;

    Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

    Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<InAppPurchaseApi> provideInAppPurchaseApiProvider;

    Provider<FaqCommandProvider> faqCommandProvider;

    Provider<BackupNotificationManager> backupNotificationManagerProvider;

    Provider<AutoUploadManager> autoUploadManagerProvider;

    Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

    Provider<TransferHelper> transferHelperProvider;

    Provider<ResourceHelper> provideResourceHelperProvider;

    Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider;

    Provider<AndroidPermissions> androidPermissionsProvider;

    /**
     * Builds a new wrapper on every call. Arguments are positional and must follow the
     * constructor's parameter order.
     */
    TimelineViewModelFactoryWrapper timelineViewModelFactoryWrapper() {
      return new TimelineViewModelFactoryWrapper(
          autoUploadManagerProvider.get(),
          resourceRepository(),
          cloudPclProvider(),
          containerEvents(),
          transferHelperProvider.get(),
          timelineSearchEventBusProvider.get(),
          timelinePersistedDataSource(),
          timelineMemoryDataSource(),
          provideOnlineStorageAccountManagerProvider.get(),
          userInfoRepository(),
          spotlightManager(),
          resourceOpenerDeciderProvider.get());
    }

    BackupDialogAnalyticsHelper backupDialogAnalyticsHelper() {
      return new BackupDialogAnalyticsHelper(
          provideAnalyticsProvider.get(), featureFlagsConfigStore());
    }

    /**
     * Each call also builds a fresh BackupDialogAnalyticsHelper, so that helper is never shared
     * with another view model factory.
     */
    BackupDialogViewModelFactory backupDialogViewModelFactory() {
      return new BackupDialogViewModelFactory(
          androidPermissionsProvider.get(),
          photoBackupRepositoryProvider.get(),
          provideOnlineStorageAccountManagerProvider.get(),
          backupDialogAnalyticsHelper());
    }

    SearchViewModelFactory searchViewModelFactory() {
      return new SearchViewModelFactory(
          searchRepository(),
          resourceRepository(),
          transferHelperProvider.get(),
          containerEvents(),
          resourceOpenerDeciderProvider.get());
    }

    SearchAnalyticsHelper searchAnalyticsHelper() {
      return new SearchAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore());
    }

    UpsellingConfigMigrator upsellingConfigMigrator() {
      return new UpsellingConfigMigrator(upsellingConfig());
    }

    /**
     * ExternalDownloadInitializer is created inline here and again in pdfPreviewViewModelFactory,
     * so the two consumers never share an instance.
     */
    FileHandler fileHandler() {
      return new FileHandler(provideOnlineStorageAccountManagerProvider.get(), new ExternalDownloadInitializer());
    }

    ExportedActivitiesRetriever exportedActivitiesRetriever() {
      return new ExportedActivitiesRetriever(provideApplicationContextProvider.get());
    }

    SharingPickerStore sharingPickerStore() {
      return new SharingPickerStore(provideApplicationContextProvider.get());
    }

    /**
     * Both collaborators are built anew per call, and each receives the application context from
     * the same provider.
     */
    CompatibleApps compatibleApps() {
      return new CompatibleApps(exportedActivitiesRetriever(), sharingPickerStore());
    }

    SharingPickerViewModelFactory sharingPickerViewModelFactory() {
      // ShareExpirityDecider is instantiated directly, as in externalSharesViewModelFactory, so
      // each factory holds its own decider.
      return new SharingPickerViewModelFactory(compatibleApps(), shareUrlConstructor(), new ShareExpirityDecider(), sharesRepository(), provideAnalyticsProvider.get(), resourceOpenerDeciderProvider.get());
    }

    FaqConfig faqConfig() {
      return new FaqConfig(provideApplicationContextProvider.get());
    }

    FeedbackMailComposer feedbackMailComposer() {
      return new FeedbackMailComposer(provideApplicationContextProvider.get(), provideHostApiProvider.get(), autoUploadManagerProvider.get(), provideOnlineStorageAccountManagerProvider.get())
              ;
    }

    ContentObserverToRxJavaConverter contentObserverToRxJavaConverter() {
      return new ContentObserverToRxJavaConverter(provideApplicationContextProvider.get());
    }

    ExplorerRepository explorerRepository() {
      return new ExplorerRepository(provideOnlineStorageAccountManagerProvider.get(), provideResourceHelperProvider.get(), contentObserverToRxJavaConverter(), new ResourceListSorter(), Preconditions.checkNotNullFromComponent(this.dispatcherComponent.ioDispatcher()));
    }

    /**
     * The only consumer in this class that gets the default dispatcher; every other one receives
     * the IO dispatcher. Passing ioDispatcher here would change where the state machine's work
     * runs.
     */
    FolderContentStateMachine folderContentStateMachine() {
      return new FolderContentStateMachine(Preconditions.checkNotNullFromComponent(this.dispatcherComponent.defaultDispatcher()));
    }

    AllFilesAnalyticsHelper allFilesAnalyticsHelper() {
      return new AllFilesAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore(), upsellingLabelBuilder());
    }

    ResourceListPclHelper resourceListPclHelper() {
      return new ResourceListPclHelper(cloudPclProvider(), Preconditions.checkNotNullFromComponent(this.dispatcherComponent.ioDispatcher()));
    }

    SendTextIntentHelper sendTextIntentHelper() {
      return new SendTextIntentHelper(provideApplicationContextProvider.get(), new CurrentTime(), Preconditions.checkNotNullFromComponent(this.dispatcherComponent.ioDispatcher()));
    }

    /**
     * The IO dispatcher is read here and again inside explorerRepository, resourceListPclHelper
     * and sendTextIntentHelper, one read per object built. A single call therefore checks it four
     * times, and the default dispatcher once more through folderContentStateMachine.
     */
    ExplorerViewModelFactory explorerViewModelFactory() {
      return new ExplorerViewModelFactory(explorerRepository(), provideOnlineStorageAccountManagerProvider.get(), containerEvents(), devicePerformanceIndicator(), folderContentStateMachine(), resourceRepository(), transferHelperProvider.get(), androidPermissionsProvider.get(), provideAnalyticsProvider.get(), allFilesAnalyticsHelper(), provideApplicationContextProvider.get(), resourceOpenerDeciderProvider.get(), resourceListPclHelper(), sendTextIntentHelper(), spotlightManager(), autoUploadManagerProvider.get(), Preconditions.checkNotNullFromComponent(this.dispatcherComponent.ioDispatcher()));
    }

    ScanIntentLauncher scanIntentLauncher() {
      return new ScanIntentLauncher(provideAnalyticsProvider.get());
    }

    TrashAnalyticsHelper trashAnalyticsHelper() {
      return new TrashAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore());
    }

    BrowserAnalyticsHelper browserAnalyticsHelper() {
      return new BrowserAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore());
    }

    ExternalSharesViewModelFactory externalSharesViewModelFactory() {
      // EventBusToRxJavaConverter and ShareExpirityDecider are built inline, so each factory
      // instance gets its own.
      return new ExternalSharesViewModelFactory(new ShareExpirityDecider(), provideOnlineStorageAccountManagerProvider.get(), externalShareAlteredEventBusProvider.get(), new EventBusToRxJavaConverter(), userInfoRepository(), confirmationDialogEventBusProvider.get());
    }

    TimelineSearchFilterViewModelFactory timelineSearchFilterViewModelFactory() {
      // Takes the timeline database from its provider alongside the IO dispatcher; both are fixed
      // when the factory is created.
      return new TimelineSearchFilterViewModelFactory(provideOnlineStorageAccountManagerProvider.get(), timelineSearchEventBusProvider.get(), timelineItemDatabaseProvider.get(), provideAnalyticsProvider.get(), Preconditions.checkNotNullFromComponent(this.dispatcherComponent.ioDispatcher()));
    }

    SuggestionsExtension suggestionsExtension() {
      return new SuggestionsExtension(provideApplicationContextProvider.get());
    }

    SuggestionsHistoryProvider suggestionsHistoryProvider() {
      return new SuggestionsHistoryProvider(provideApplicationContextProvider.get());
    }

    /**
     * Merger and uniquifier take no arguments and are created fresh for each cleaner.
     */
    SuggestionsListCleaner suggestionsListCleaner() {
      return new SuggestionsListCleaner(new SuggestionsMerger(), new SuggestionsNameUniquifier());
    }

    TimelineSearchSuggestionsViewModelFactory timelineSearchSuggestionsViewModelFactory() {
      return new TimelineSearchSuggestionsViewModelFactory(provideOnlineStorageAccountManagerProvider.get(), suggestionsExtension(), suggestionsHistoryProvider(), spotlightManager(), suggestionsListCleaner());
    }

    NotificationPreferencesViewModelFactory notificationPreferencesViewModelFactory() {
      return new NotificationPreferencesViewModelFactory(cloudPush());
    }

    AttentionMessageOnboardingAnalyticsHelper attentionMessageOnboardingAnalyticsHelper() {
      return new AttentionMessageOnboardingAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore());
    }

    OnboardingFlavorRetriever onboardingFlavorRetriever() {
      return new OnboardingFlavorRetriever(sessionController());
    }

    OnboardingViewModelFactory onboardingViewModelFactory() {
      return new OnboardingViewModelFactory(provideApplicationContextProvider.get(), provideHostApiProvider.get(), localPclEnqueuer());
    }

    /**
     * Goes through the static newInstance of AutoBackupAdvertisingPreferences_Factory instead of a
     * direct constructor call. The result is still a new object on every call.
     */
    AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences() {
      return AutoBackupAdvertisingPreferences_Factory.newInstance(provideApplicationContextProvider.get());
    }

    FastQuotaNetworkCommunicator fastQuotaNetworkCommunicator() {
      return new FastQuotaNetworkCommunicator(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), new NetworkCommunicator(), provideOnlineStorageAccountManagerProvider.get(), Preconditions.checkNotNullFromComponent(this.dispatcherComponent.ioDispatcher()));
    }

    /**
     * Each call builds a fresh FastQuotaNetworkCommunicator with its own NetworkCommunicator, plus
     * a new AutoBackupAdvertisingPreferences. It reads the IO dispatcher twice, once for the
     * communicator and once for itself.
     */
    DeveloperActions developerActions() {
      return new DeveloperActions(provideApplicationContextProvider.get(), getDeveloperPreferences(), developmentConfig(), faqCommandProvider.get(), pushMessageHandler(), autoBackupAdvertisingProvider.get(), backupNotificationManagerProvider.get(), spotlightStore(), attentionMessageStore(), onboardingStore(), autoBackupAdvertisingPreferences(), cocosPCLConfiguration(), applyAppSettingsCommandProvider.get(), quotaNotificationBuilderProvider.get(), provideHostApiProvider.get(), getAppSettingsPreferences(), provideOnlineStorageAccountManagerProvider.get(), provideOkHttpClientProvider.get(), provideInAppPurchaseApiProvider.get(), fastQuotaNetworkCommunicator(), Preconditions.checkNotNullFromComponent(this.dispatcherComponent.ioDispatcher()));
    }

    ObfuscatedIapUserIdNetworkExecutor obfuscatedIapUserIdNetworkExecutor() {
      return new ObfuscatedIapUserIdNetworkExecutor(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), sessionController());
    }

    /**
     * Receives both the IO dispatcher and the main coroutine scope, the latter from its provider.
     */
    PdfPreviewViewModelFactory pdfPreviewViewModelFactory() {
      return new PdfPreviewViewModelFactory(provideApplicationContextProvider.get(), new FileUtilsWrapper(), oOVPreviewRepositoryProvider.get(), new ExternalDownloadInitializer(), Preconditions.checkNotNullFromComponent(this.dispatcherComponent.ioDispatcher()), provideMainScopeProvider.get(), provideOnlineStorageAccountManagerProvider.get());
    }

    IAPDevelopersHelper iAPDevelopersHelper() {
      return new IAPDevelopersHelper(provideApplicationContextProvider.get());
    }

    /**
     * Every call builds a whole new DeveloperActions graph plus a fresh IAPDevelopersHelper and
     * CurrentTime, so calling it repeatedly repeats all of that construction.
     */
    AppSettingsModule appSettingsModule() {
      return new AppSettingsModule(provideApplicationContextProvider.get(), developerActions(), getDeveloperPreferences(), getAppSettingsPreferences(), new CurrentTime(), iAPDevelopersHelper(), inAppPurchaseFacadeDebugToolsProvider.get());
    }
  }
}
