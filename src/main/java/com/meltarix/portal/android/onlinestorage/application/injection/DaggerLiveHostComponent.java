/*
 * Builds and holds the host application's dependency graph. A builder takes a required host
 * module, an optional developer module and a required dispatcher component, then creates one
 * component object whose provider fields hold the shared dependencies; everything else is created
 * on demand. Providers wrapped in DoubleCheck give one instance per component, SingleCheck ones
 * cache without locking, and bare factories build a new object on each request. Helper methods
 * combine those providers into short-lived objects such as session controllers, downloaders and
 * stores. The public inject methods fill the fields of activities, services, receivers, workers
 * and jobs created elsewhere, and the getters hand selected objects out directly.
 */
package com.meltarix.portal.android.onlinestorage.application.injection;

import android.accounts.AccountManager;
import android.content.Context;

import androidx.biometric.BiometricManager;

import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker;
import com.meltarix.portal.android.lib.authenticator.EncryptionKeyMigrationTrackingCallback;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.SmartDriveApplication;
import com.meltarix.portal.android.onlinestorage.application.SmartDriveApplication_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.account.RefreshAndroidAccountCommand;
import com.meltarix.portal.android.onlinestorage.application.account.consent.TracoConsentUpdater;
import com.meltarix.portal.android.onlinestorage.application.account.consent.TracoDataDownloader;
import com.meltarix.portal.android.onlinestorage.application.account.consent.TracoUserConsentStorage;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiData;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiDataDownloader;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiManagerProvider;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiNetworkExecutorProvider;
import com.meltarix.portal.android.onlinestorage.application.activity.NewSmartDriveActivity;
import com.meltarix.portal.android.onlinestorage.application.activity.NewSmartDriveActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.LoginPresenter;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.OAuth2LoginController;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.OAuth2LoginController_Factory;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.magiclogin.MagicLoginAccountExtractor;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.CodeVerifierUtil;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.CodeVerifierUtil_Factory;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.MfaLoginRedirectActivity;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.MfaLoginRedirectActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.RedirectUriParser;
import com.meltarix.portal.android.onlinestorage.application.authenticator.AuthenticationService;
import com.meltarix.portal.android.onlinestorage.application.authenticator.AuthenticationService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.authenticator.Authenticator;
import com.meltarix.portal.android.onlinestorage.application.data.AppDataCleaner;
import com.meltarix.portal.android.onlinestorage.application.data.AppDataCleaner_Factory;
import com.meltarix.portal.android.onlinestorage.application.developer.DeveloperOptions;
import com.meltarix.portal.android.onlinestorage.application.inapppurchase.InAppPurchaseTrackerProvider;
import com.meltarix.portal.android.onlinestorage.application.inapppurchase.InAppPurchaseTrackerProvider_Factory;
import com.meltarix.portal.android.onlinestorage.application.injection.module.DeveloperModule;
import com.meltarix.portal.android.onlinestorage.application.injection.module.DeveloperModule_ProvideDeveloperOptionsFactory;
import com.meltarix.portal.android.onlinestorage.application.injection.module.HostModule;
import com.meltarix.portal.android.onlinestorage.application.injection.module.HostModule_ProvideAccountManagerFactory;
import com.meltarix.portal.android.onlinestorage.application.injection.module.HostModule_ProvideAnalyticsFactory;
import com.meltarix.portal.android.onlinestorage.application.injection.module.HostModule_ProvideApplicationContextFactory;
import com.meltarix.portal.android.onlinestorage.application.injection.module.HostModule_ProvideBiometricManagerFactory;
import com.meltarix.portal.android.onlinestorage.application.injection.module.HostModule_ProvideCrashTrackingManagerFactory;
import com.meltarix.portal.android.onlinestorage.application.injection.module.HostModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.application.injection.module.HostModule_ProvideEncryptionKeyMigrationTrackingCallbackFactory;
import com.meltarix.portal.android.onlinestorage.application.injection.module.HostModule_ProvideHostAccountManagerFactory;
import com.meltarix.portal.android.onlinestorage.application.injection.module.HostModule_ProvideHostApiFactory;
import com.meltarix.portal.android.onlinestorage.application.injection.module.HostModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.application.injection.module.HostModule_ProvideOnlineStorageAccountManagerFactory;
import com.meltarix.portal.android.onlinestorage.application.injection.module.HostModule_ProvidePremiumTrackerAdapterFactory;
import com.meltarix.portal.android.onlinestorage.application.injection.module.HostModule_ProvideRxCommandExecutorFactory;
import com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessaging;
import com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessagingService;
import com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessagingService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessagingStore;
import com.meltarix.portal.android.onlinestorage.application.modules.FileHostApi;
import com.meltarix.portal.android.onlinestorage.application.modules.FileHostApi_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager;
import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager_Factory;
import com.meltarix.portal.android.onlinestorage.application.pinlock.UnlockActivity;
import com.meltarix.portal.android.onlinestorage.application.pinlock.UnlockActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.pinlock.UnlockViewModelFactory;
import com.meltarix.portal.android.onlinestorage.application.ratingdialog.AppStats;
import com.meltarix.portal.android.onlinestorage.application.ratingdialog.AppStats_Factory;
import com.meltarix.portal.android.onlinestorage.application.ratingdialog.InAppReviewLauncher;
import com.meltarix.portal.android.onlinestorage.application.ratingdialog.InAppReviewLauncher_Factory;
import com.meltarix.portal.android.onlinestorage.application.ratingdialog.RatingDialogManager;
import com.meltarix.portal.android.onlinestorage.application.ratingdialog.RatingDialogManager_Factory;
import com.meltarix.portal.android.onlinestorage.application.receiver.OnAccountsChangedReceiver;
import com.meltarix.portal.android.onlinestorage.application.receiver.OnAccountsChangedReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.receiver.OnStandaloneAppUpdatedReceiver;
import com.meltarix.portal.android.onlinestorage.application.receiver.OnStandaloneAppUpdatedReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.tracking.IntervalTrackingReceiver;
import com.meltarix.portal.android.onlinestorage.application.tracking.IntervalTrackingReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.AppVersionHistory;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.AppVersionHistoryPreferences;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.AppVersionHistoryPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.AppVersionHistory_Factory;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingManager;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingPreferences;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider.ApplicationInformationProvider;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider.ApplicationInformationProvider_Factory;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider.MemoryInformationProvider;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider.MemoryInformationProvider_Factory;
import com.meltarix.portal.android.onlinestorage.application.tracking.stand_by_bucket.AppStandbyBucketProvider;
import com.meltarix.portal.android.onlinestorage.application.workers.MobsiDataDownloaderWorker;
import com.meltarix.portal.android.onlinestorage.application.workers.MobsiDataDownloaderWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.workers.RatingDialogConfigWorker;
import com.meltarix.portal.android.onlinestorage.application.workers.RatingDialogConfigWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.workers.TracoUpdateWorker;
import com.meltarix.portal.android.onlinestorage.application.workers.TracoUpdateWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiManager;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiManager_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.commands.AdditionalServiceCallCommand_Factory;
import com.meltarix.portal.android.onlinestorage.application.jobs.AdditionalServicesCallJob;
import com.meltarix.portal.android.onlinestorage.application.jobs.AdditionalServicesCallJob_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.migration.MigrationService;
import com.meltarix.portal.android.onlinestorage.application.migration.MigrationService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.application.migration.PreferencesMigrationManager_Factory;
import com.meltarix.portal.android.onlinestorage.application.receiver.OnAppUpdatedReceiver;
import com.meltarix.portal.android.onlinestorage.application.receiver.OnAppUpdatedReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider_Factory;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;
import com.meltarix.portal.android.onlinestorage.injection.module.CoroutineScopeModule_ProvideIoScopeFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.network.MailAccountInfoNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.MailAccountInfoNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.network.SessionController;
import com.meltarix.portal.android.onlinestorage.play.PlayServicesAvailabilityChecker;
import com.meltarix.portal.android.onlinestorage.play.PlayServicesAvailabilityChecker_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

/**
 * Cannot be instantiated because of its private constructor; callers start from builder(), and
 * each component built that way owns its own set of scoped instances.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLiveHostComponent {
  private DaggerLiveHostComponent() {
  }

  // Returns a new builder on every call, so settings made on one builder never affect another.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the inputs for one component before build(). Each setter returns the builder for
  // chaining, and calling the same setter twice keeps only the later value.
  public static final class Builder {
    private HostModule hostModule;

    private DeveloperModule developerModule;

    private DispatcherComponent dispatcherComponent;

    private Builder() {
    }

    public Builder hostModule(HostModule hostModule) {
      // checkNotNull throws NullPointerException here, so a null module fails at the setter rather
      // than later inside a provider.
      this.hostModule = Preconditions.checkNotNull(hostModule);
      return this;
    }

    /**
     * Optional: if this is never called, build() creates a DeveloperModule with no arguments.
     */
    public Builder developerModule(DeveloperModule developerModule) {
      this.developerModule = Preconditions.checkNotNull(developerModule);
      return this;
    }

    /**
     * Required. Within this component it is the only source of the IO coroutine context behind the
     * coroutine scope.
     */
    public Builder dispatcherComponent(DispatcherComponent dispatcherComponent) {
      this.dispatcherComponent = Preconditions.checkNotNull(dispatcherComponent);
      return this;
    }

    /**
     * Checks the inputs in a fixed order: a missing host module fails first with
     * IllegalStateException, then the developer module gets its default, then a missing dispatcher
     * component fails the same way. Every call returns a new component, so calling build twice
     * yields two separate graphs with separate singletons.
     */
    public LiveHostComponent build() {
      Preconditions.checkBuilderRequirement(hostModule, HostModule.class);
      // The developer module is the only input that may be absent.
      if (developerModule == null) {
        this.developerModule = new DeveloperModule();
      }
      Preconditions.checkBuilderRequirement(dispatcherComponent, DispatcherComponent.class);
      return new LiveHostComponentImpl(hostModule, developerModule, dispatcherComponent);
    }
  }

  // Holds the provider fields for one component and builds unscoped objects through its helper
  // methods. Lookups by consumers only read the fields, which are all set during construction.
  private static final class LiveHostComponentImpl implements LiveHostComponent {
    /**
     * Kept after construction because the biometric manager, the encryption key migration callback
     * and the custom tubs launcher are created by calling the module's static provide methods on
     * each request, not through a cached provider.
     */
    private final HostModule hostModule;

    private final LiveHostComponentImpl liveHostComponentImpl = this;

    /**
     * Scoped with DoubleCheck, so every consumer in this component receives the same Context
     * instance. Nearly every helper below reads it.
     */
    Provider<Context> provideApplicationContextProvider;

    /**
     * Scoped, so the controller inside ModulesManager, each controller returned by
     * getOAuth2LoginController and each RedirectUriParser share one CodeVerifierUtil.
     */
    Provider<CodeVerifierUtil> codeVerifierUtilProvider;

    /**
     * Unscoped. Its only consumer is the ModulesManager factory; getOAuth2LoginController
     * constructs its controllers directly instead.
     */
    Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

    /**
     * Unscoped, and read only by the ModulesManager factory.
     */
    Provider<AppDataCleaner> appDataCleanerProvider;

    /**
     * One ModulesManager per component. The host account manager, the application, activities,
     * receivers, cloud messaging and the unlock view model factory all receive this instance.
     */
    Provider<ModulesManager> modulesManagerProvider;

    Provider<HostAccountManager> provideHostAccountManagerProvider;

    Provider<RxCommandExecutor> provideRxCommandExecutorProvider;

    /**
     * One client per component, shared by every network helper here (mail account info, Mobsi,
     * Traco, rating config worker and MobsiManager).
     */
    Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Scoped. The session controllers, LoginHelper, the unlock view model factory and activities
     * all wrap this same account manager.
     */
    Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    Provider<AccountManager> provideAccountManagerProvider;

    Provider<PremiumTrackerAdapter> providePremiumTrackerAdapterProvider;

    Provider<HostApi> provideHostApiProvider;

    /**
     * SingleCheck caches the first AppStats but does not lock. Two threads making the first call
     * at the same moment may each build one; after that the cached instance is returned.
     */
    Provider<AppStats> appStatsProvider;

    Provider<Analytics> provideAnalyticsProvider;

    Provider<InAppReviewLauncher> inAppReviewLauncherProvider;

    /**
     * Unscoped. It and the next four providers are read only by the crash tracking manager
     * factory.
     */
    Provider<ApplicationInformationProvider> applicationInformationProvider;

    Provider<MemoryInformationProvider> memoryInformationProvider;

    Provider<AppVersionHistoryPreferences> appVersionHistoryPreferencesProvider;

    Provider<AppVersionHistory> appVersionHistoryProvider;

    Provider<CrashTrackingPreferences> crashTrackingPreferencesProvider;

    /**
     * Scoped. The factory receives providers rather than instances, so the information and history
     * objects are built only when the manager itself is first created.
     */
    Provider<CrashTrackingManager> provideCrashTrackingManagerProvider;

    Provider<PlayServicesAvailabilityChecker> playServicesAvailabilityCheckerProvider;

    /**
     * Unscoped, and used only by the rating dialog manager. The application receives a separate
     * instance from developmentConfig().
     */
    Provider<DevelopmentConfig> developmentConfigProvider;

    Provider<RatingDialogManager> ratingDialogManagerProvider;

    /**
     * Not cached. Each get() calls the dispatcher component again; caching happens in the scope
     * provider built from it.
     */
    Provider<CoroutineContext> ioDispatcherProvider;

    /**
     * A single CoroutineScope per component, used only by the IAP config worker enqueuer.
     */
    Provider<CoroutineScope> provideIoScopeProvider;

    Provider<DeveloperOptions> provideDeveloperOptionsProvider;

    /**
     * Unscoped. The application receives it through a Lazy, and that Lazy is what limits it to one
     * instance for the application object.
     */
    Provider<InAppPurchaseTrackerProvider> inAppPurchaseTrackerProvider;

    /**
     * Stores the host module and then fills every provider field. initialize must run before
     * initialize2 because initialize2 reads ioDispatcherProvider, which is assigned at the end of
     * initialize.
     */
    LiveHostComponentImpl(HostModule hostModuleParam,
        DeveloperModule developerModuleParam, DispatcherComponent dispatcherComponentParam) {
      this.hostModule = hostModuleParam;
      initialize(hostModuleParam, developerModuleParam, dispatcherComponentParam);
      initialize2(hostModuleParam, developerModuleParam, dispatcherComponentParam);

    }

    /**
     * Order matters here. Each factory captures the provider objects passed to it at creation
     * time, so a field has to be assigned before any line that passes it on. A field that was
     * still null would stay null inside that factory. For example, modulesManagerProvider relies
     * on the context, OAuth2 controller and data cleaner providers that are assigned just above
     * it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HostModule hostModuleParam,
        final DeveloperModule developerModuleParam,
        final DispatcherComponent dispatcherComponentParam) {
      // Assigned first because most of the factories below take this provider.
      this.provideApplicationContextProvider = DoubleCheck.provider(HostModule_ProvideApplicationContextFactory.create(hostModuleParam));
      this.codeVerifierUtilProvider = DoubleCheck.provider(CodeVerifierUtil_Factory.create());
      this.oAuth2LoginControllerProvider = OAuth2LoginController_Factory.create(provideApplicationContextProvider, codeVerifierUtilProvider);
      this.appDataCleanerProvider = AppDataCleaner_Factory.create(provideApplicationContextProvider);
      // Because DoubleCheck wraps the factory, its unscoped controller and cleaner inputs are
      // built only once, when the single ModulesManager is first requested.
      this.modulesManagerProvider = DoubleCheck.provider(ModulesManager_Factory.create(provideApplicationContextProvider, oAuth2LoginControllerProvider, appDataCleanerProvider));
      // Must follow modulesManagerProvider: the host account manager factory receives that
      // provider.
      this.provideHostAccountManagerProvider = DoubleCheck.provider(HostModule_ProvideHostAccountManagerFactory.create(hostModuleParam, modulesManagerProvider));
      this.provideRxCommandExecutorProvider = DoubleCheck.provider(HostModule_ProvideRxCommandExecutorFactory.create(hostModuleParam));
      this.provideOkHttpClientProvider = DoubleCheck.provider(HostModule_ProvideOkHttpClientFactory.create(hostModuleParam));
      this.provideOnlineStorageAccountManagerProvider = DoubleCheck.provider(HostModule_ProvideOnlineStorageAccountManagerFactory.create(hostModuleParam));
      this.provideAccountManagerProvider = DoubleCheck.provider(HostModule_ProvideAccountManagerFactory.create(hostModuleParam, provideApplicationContextProvider));
      this.providePremiumTrackerAdapterProvider = DoubleCheck.provider(HostModule_ProvidePremiumTrackerAdapterFactory.create(hostModuleParam));
      this.provideHostApiProvider = DoubleCheck.provider(HostModule_ProvideHostApiFactory.create(hostModuleParam));
      this.appStatsProvider = SingleCheck.provider(AppStats_Factory.create(provideApplicationContextProvider));
      this.provideAnalyticsProvider = DoubleCheck.provider(HostModule_ProvideAnalyticsFactory.create(hostModuleParam));
      // Depends on provideAnalyticsProvider, which is why analytics is assigned on the line above.
      this.inAppReviewLauncherProvider = SingleCheck.provider(InAppReviewLauncher_Factory.create(provideAnalyticsProvider));
      this.applicationInformationProvider = ApplicationInformationProvider_Factory.create(provideApplicationContextProvider);
      this.memoryInformationProvider = MemoryInformationProvider_Factory.create(provideApplicationContextProvider);
      this.appVersionHistoryPreferencesProvider = AppVersionHistoryPreferences_Factory.create(provideApplicationContextProvider);
      this.appVersionHistoryProvider = AppVersionHistory_Factory.create(appVersionHistoryPreferencesProvider);
      this.crashTrackingPreferencesProvider = SingleCheck.provider(CrashTrackingPreferences_Factory.create(provideApplicationContextProvider));
      // BucketProvider_Factory.create() is passed inline, so the bucket provider has no field and
      // is reachable only through this factory. The remaining arguments must all be assigned
      // before this line.
      this.provideCrashTrackingManagerProvider = DoubleCheck.provider(HostModule_ProvideCrashTrackingManagerFactory.create(hostModuleParam, provideApplicationContextProvider, BucketProvider_Factory.create(), applicationInformationProvider, memoryInformationProvider, appVersionHistoryProvider, crashTrackingPreferencesProvider));
      this.playServicesAvailabilityCheckerProvider = SingleCheck.provider(PlayServicesAvailabilityChecker_Factory.create(provideApplicationContextProvider));
      this.developmentConfigProvider = DevelopmentConfig_Factory.create(provideApplicationContextProvider);
      // Combines five providers, all assigned above, including the crash tracking manager.
      // Reordering this line earlier would capture null providers.
      this.ratingDialogManagerProvider = DoubleCheck.provider(RatingDialogManager_Factory.create(inAppReviewLauncherProvider, provideCrashTrackingManagerProvider, appStatsProvider, playServicesAvailabilityCheckerProvider, developmentConfigProvider));
      // The dispatcher component is wrapped without caching. initialize2 relies on this field
      // being set by the time it runs.
      this.ioDispatcherProvider = new IoDispatcherProvider(dispatcherComponentParam);
    }

    /**
     * Holds the remaining assignments; each depends on fields or parameters that initialize has
     * already handled.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final HostModule hostModuleParam,
        final DeveloperModule developerModuleParam,
        final DispatcherComponent dispatcherComponentParam) {
      // Reads ioDispatcherProvider. The dispatcher is requested only when the scope is first
      // built, and then only once.
      this.provideIoScopeProvider = DoubleCheck.provider(CoroutineScopeModule_ProvideIoScopeFactory.create(ioDispatcherProvider));
      // Safe to dereference the developer module because build() replaces a missing one with a
      // default.
      this.provideDeveloperOptionsProvider = DoubleCheck.provider(DeveloperModule_ProvideDeveloperOptionsFactory.create(developerModuleParam));
      // Needs the context and analytics providers from initialize.
      this.inAppPurchaseTrackerProvider = InAppPurchaseTrackerProvider_Factory.create(provideApplicationContextProvider, provideAnalyticsProvider);
    }

    /**
     * Every inject overload forwards to a private helper that sets fields on an object it is
     * given; the component never creates that object itself.
     */
    @Override
    public void inject(OnAccountsChangedReceiver onAccountsChangedReceiver) {
      injectOnAccountsChangedReceiver(onAccountsChangedReceiver);
    }

    @Override
    public void inject(MobsiDataDownloaderWorker mobsiDataDownloaderWorker) {
      injectMobsiDataDownloaderWorker(mobsiDataDownloaderWorker);
    }

    @Override
    public void inject(TracoUpdateWorker tracoUpdateWorker) {
      injectTracoUpdateWorker(tracoUpdateWorker);
    }

    @Override
    public void inject(NewSmartDriveActivity newSmartDriveActivity) {
      injectNewSmartDriveActivity(newSmartDriveActivity);
    }

    @Override
    public void inject(FileHostApi fileHostApi) {
      injectFileHostApi(fileHostApi);
    }

    @Override
    public void inject(SmartDriveApplication smartDriveApplication) {
      injectSmartDriveApplication(smartDriveApplication);
    }

    @Override
    public void inject(UnlockActivity unlockActivity) {
      injectUnlockActivity(unlockActivity);
    }

    @Override
    public void inject(AuthenticationService authenticationService) {
      injectAuthenticationService(authenticationService);
    }

    @Override
    public void inject(OnStandaloneAppUpdatedReceiver onStandaloneAppUpdatedReceiver) {
      injectOnStandaloneAppUpdatedReceiver(onStandaloneAppUpdatedReceiver);
    }

    @Override
    public void inject(IntervalTrackingReceiver intervalTrackingReceiver) {
      injectIntervalTrackingReceiver(intervalTrackingReceiver);
    }

    @Override
    public void inject(MfaLoginRedirectActivity mfaLoginRedirectActivity) {
      injectMfaLoginRedirectActivity(mfaLoginRedirectActivity);
    }

    @Override
    public void inject(CloudMessagingService cloudMessagingService) {
      injectCloudMessagingService(cloudMessagingService);
    }

    @Override
    public void inject(RatingDialogConfigWorker ratingDialogConfigWorker) {
      injectRatingDialogConfigWorker(ratingDialogConfigWorker);
    }

    @Override
    public void inject(AdditionalServicesCallJob additionalServicesCallJob) {
      injectAdditionalServicesCallJob(additionalServicesCallJob);
    }

    @Override
    public void inject(MobsiManager mobsiManager) {
      injectMobsiManager(mobsiManager);
    }

    @Override
    public void inject(OnAppUpdatedReceiver onAppUpdatedReceiver) {
      injectOnAppUpdatedReceiver(onAppUpdatedReceiver);
    }

    @Override
    public void inject(MigrationService migrationService) {
      injectMigrationService(migrationService);
    }

    /**
     * MobsiData receives nothing from this component, so the call has no effect.
     */
    @Override
    public void inject(MobsiData mobsiData) {
    }

    /**
     * Returns the same application Context that every helper receives.
     */
    @Override
    public Context getContext() {
      return provideApplicationContextProvider.get();
    }

    /**
     * Builds a new presenter on every call. The context, host account manager and command executor
     * are shared instances. The mail network executor, OAuth2 controller, URI parser, Mobsi
     * downloader, Traco consent updater and account extractor are all new; the three
     * network-backed ones each bring their own SessionController.
     */
    @Override
    public LoginPresenter getLoginPresenter() {
      return new LoginPresenter(provideApplicationContextProvider.get(), provideHostAccountManagerProvider.get(), provideRxCommandExecutorProvider.get(), mailAccountInfoNetworkExecutor(), getOAuth2LoginController(), redirectUriParser(), mobsiDataDownloader(), tracoConsentUpdater(), magicLoginAccountExtractor());
    }

    @Override
    public HostAccountManager getHostAccountManager() {
      return provideHostAccountManagerProvider.get();
    }

    /**
     * Constructs the controller directly, so each call returns a new object. All of these
     * controllers share the scoped CodeVerifierUtil.
     */
    @Override
    public OAuth2LoginController getOAuth2LoginController() {
      return new OAuth2LoginController(provideApplicationContextProvider.get(), codeVerifierUtilProvider.get());
    }

    /**
     * Returns the scoped adapter, so repeated calls give the same object.
     */
    @Override
    public PremiumTrackerAdapter getPremiumTrackerAdapter() {
      return providePremiumTrackerAdapterProvider.get();
    }

    /**
     * Creates a new controller on each call around the shared account manager. For example, one
     * getLoginPresenter call creates three separate SessionControllers: for the mail executor, the
     * Mobsi network executor and the Traco downloader.
     */
    SessionController sessionController() {
      return new SessionController(provideOnlineStorageAccountManagerProvider.get());
    }

    /**
     * Built through the factory's static newInstance rather than a constructor; the client and
     * account manager underneath are shared.
     */
    MailAccountInfoNetworkExecutor mailAccountInfoNetworkExecutor() {
      return MailAccountInfoNetworkExecutor_Factory.newInstance(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), sessionController());
    }

    RedirectUriParser redirectUriParser() {
      return new RedirectUriParser(codeVerifierUtilProvider.get());
    }

    MobsiManagerProvider mobsiManagerProvider() {
      return new MobsiManagerProvider(provideApplicationContextProvider.get());
    }

    MobsiNetworkExecutorProvider mobsiNetworkExecutorProvider() {
      return new MobsiNetworkExecutorProvider(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), sessionController());
    }

    /**
     * Each call builds a new MobsiManagerProvider, MobsiNetworkExecutorProvider and
     * SessionController around the shared host account manager.
     */
    MobsiDataDownloader mobsiDataDownloader() {
      return new MobsiDataDownloader(provideHostAccountManagerProvider.get(), mobsiManagerProvider(), mobsiNetworkExecutorProvider());
    }

    TracoDataDownloader tracoDataDownloader() {
      return new TracoDataDownloader(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), sessionController());
    }

    TracoUserConsentStorage tracoUserConsentStorage() {
      return new TracoUserConsentStorage(provideApplicationContextProvider.get());
    }

    /**
     * Each call creates a TracoDataDownloader with its own SessionController plus a new
     * TracoUserConsentStorage. Both the Traco update worker and the login presenter obtain their
     * updater here.
     */
    TracoConsentUpdater tracoConsentUpdater() {
      return new TracoConsentUpdater(provideHostAccountManagerProvider.get(), tracoDataDownloader(), tracoUserConsentStorage());
    }

    /**
     * Wraps the scoped Android AccountManager, which the host module obtains from the application
     * Context.
     */
    MagicLoginAccountExtractor magicLoginAccountExtractor() {
      return new MagicLoginAccountExtractor(provideAccountManagerProvider.get());
    }

    RefreshAndroidAccountCommand refreshAndroidAccountCommand() {
      return new RefreshAndroidAccountCommand(provideApplicationContextProvider.get(), provideHostAccountManagerProvider.get());
    }

    NavigationStore navigationStore() {
      return new NavigationStore(provideApplicationContextProvider.get());
    }

    /**
     * A new LoginHelper and NavigationStore on each call; the HostApi and account manager are
     * shared.
     */
    LoginHelper loginHelper() {
      return LoginHelper_Factory.newInstance(provideHostApiProvider.get(), provideOnlineStorageAccountManagerProvider.get(), navigationStore());
    }

    /**
     * The first call triggers creation of the scoped IO scope and therefore the dispatcher lookup;
     * later calls reuse that scope.
     */
    DownloadIAPConfigWorker.Enqueuer enqueuer() {
      return new DownloadIAPConfigWorker.Enqueuer(provideApplicationContextProvider.get(), provideIoScopeProvider.get());
    }

    /**
     * Each store gets its own new CurrentTime.
     */
    CloudMessagingStore cloudMessagingStore() {
      return new CloudMessagingStore(provideApplicationContextProvider.get(), new CurrentTime());
    }

    /**
     * The ModulesManager is passed as a Lazy, so it is resolved only when CloudMessaging first
     * asks for it, and the Lazy keeps that instance afterwards; being scoped, it is the same
     * manager other consumers get. Each call builds a new CloudMessaging and store, so
     * FileHostApi, the application, OnStandaloneAppUpdatedReceiver and CloudMessagingService each
     * hold their own.
     */
    CloudMessaging cloudMessaging() {
      return new CloudMessaging(DoubleCheck.lazy(modulesManagerProvider), cloudMessagingStore(), playServicesAvailabilityCheckerProvider.get());
    }

    /**
     * A new store on each call, so FileHostApi and the unlock view model factory receive different
     * PinlockStore objects.
     */
    PinlockStore pinlockStore() {
      return new PinlockStore(provideApplicationContextProvider.get());
    }

    AppStandbyBucketProvider appStandbyBucketProvider() {
      return new AppStandbyBucketProvider(provideApplicationContextProvider.get(), new CurrentTime());
    }

    /**
     * Built directly and separate from developmentConfigProvider. The application receives this
     * object, while the rating dialog manager gets one from the provider.
     */
    DevelopmentConfig developmentConfig() {
      return new DevelopmentConfig(provideApplicationContextProvider.get());
    }

    DeveloperPreferences developerPreferences() {
      return new DeveloperPreferences(provideApplicationContextProvider.get());
    }

    DayAndNightModeHelper dayAndNightModeHelper() {
      return new DayAndNightModeHelper(provideApplicationContextProvider.get());
    }

    /**
     * Not cached: each call goes through the host module's static provide method with the shared
     * Context.
     */
    BiometricManager biometricManager() {
      return HostModule_ProvideBiometricManagerFactory.provideBiometricManager(hostModule, provideApplicationContextProvider.get());
    }

    /**
     * Combines the shared account manager and modules manager with a new PinlockStore and
     * BiometricManager on each call.
     */
    UnlockViewModelFactory unlockViewModelFactory() {
      return new UnlockViewModelFactory(provideOnlineStorageAccountManagerProvider.get(), modulesManagerProvider.get(), pinlockStore(), biometricManager());
    }

    /**
     * Created by the host module on each call; only the analytics passed in is shared.
     */
    EncryptionKeyMigrationTrackingCallback encryptionKeyMigrationTrackingCallback() {
      return HostModule_ProvideEncryptionKeyMigrationTrackingCallbackFactory.provideEncryptionKeyMigrationTrackingCallback(hostModule, provideAnalyticsProvider.get());
    }

    /**
     * A new Authenticator on each call, including a new migration tracking callback.
     */
    Authenticator authenticator() {
      return new Authenticator(provideApplicationContextProvider.get(), provideHostAccountManagerProvider.get(), encryptionKeyMigrationTrackingCallback());
    }

    AppVersionHistoryPreferences appVersionHistoryPreferences() {
      return new AppVersionHistoryPreferences(provideApplicationContextProvider.get());
    }

    /**
     * Builds its own preferences object, independent of the provider chain that feeds the crash
     * tracking manager. Each receiver injection therefore gets a separate AppVersionHistory.
     */
    AppVersionHistory appVersionHistory() {
      return new AppVersionHistory(appVersionHistoryPreferences());
    }

    private OnAccountsChangedReceiver injectOnAccountsChangedReceiver(
        OnAccountsChangedReceiver instance) {
      // Sets a new refresh command on each injection but reuses the shared command executor.
      OnAccountsChangedReceiver_MembersInjector.injectRefreshAndroidAccountCommand(instance, refreshAndroidAccountCommand());
      OnAccountsChangedReceiver_MembersInjector.injectRxCommandExecutor(instance, provideRxCommandExecutorProvider.get());
      return instance;
    }

    /**
     * Creates a fresh Mobsi downloader for every worker it fills.
     */
    private MobsiDataDownloaderWorker injectMobsiDataDownloaderWorker(
        MobsiDataDownloaderWorker instance) {
      MobsiDataDownloaderWorker_MembersInjector.injectMobsiDataDownloader(instance, mobsiDataDownloader());
      return instance;
    }

    private TracoUpdateWorker injectTracoUpdateWorker(TracoUpdateWorker instance) {
      TracoUpdateWorker_MembersInjector.injectTracoConsentUpdater(instance, tracoConsentUpdater());
      return instance;
    }

    /**
     * Fills superclass fields first, AccountStateAwareActivity then BaseFileListActivity, then the
     * activity's own. The LoginHelper and Enqueuer are new for each activity, while the account
     * manager, modules manager, app stats and rating dialog manager are shared.
     */
    private NewSmartDriveActivity injectNewSmartDriveActivity(NewSmartDriveActivity instance) {
      AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
      BaseFileListActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      NewSmartDriveActivity_MembersInjector.injectModulesManager(instance, modulesManagerProvider.get());
      NewSmartDriveActivity_MembersInjector.injectAppStats(instance, appStatsProvider.get());
      NewSmartDriveActivity_MembersInjector.injectRatingDialogManager(instance, ratingDialogManagerProvider.get());
      NewSmartDriveActivity_MembersInjector.injectEnqueuer(instance, enqueuer());
      return instance;
    }

    /**
     * The crash tracking manager is shared, but the CloudMessaging, PinlockStore and standby
     * bucket provider are new for this object.
     */
    private FileHostApi injectFileHostApi(FileHostApi instance) {
      FileHostApi_MembersInjector.injectCrashTrackingManager(instance, provideCrashTrackingManagerProvider.get());
      FileHostApi_MembersInjector.injectCloudMessaging(instance, cloudMessaging());
      FileHostApi_MembersInjector.injectPinlockStore(instance, pinlockStore());
      FileHostApi_MembersInjector.injectAppStandbyBucketProvider(instance, appStandbyBucketProvider());
      return instance;
    }

    /**
     * OkHttpClient and InAppPurchaseTrackerProvider arrive as Lazy values, so neither is resolved
     * during injection; the first get() on each does that. The other seven dependencies are
     * resolved immediately.
     */
    private SmartDriveApplication injectSmartDriveApplication(SmartDriveApplication instance) {
      SmartDriveApplication_MembersInjector.injectModulesManager(instance, modulesManagerProvider.get());
      SmartDriveApplication_MembersInjector.injectDevelopmentConfig(instance, developmentConfig());
      SmartDriveApplication_MembersInjector.injectDeveloperOptions(instance, provideDeveloperOptionsProvider.get());
      SmartDriveApplication_MembersInjector.injectDeveloperPreferences(instance, developerPreferences());
      SmartDriveApplication_MembersInjector.injectCloudMessaging(instance, cloudMessaging());
      SmartDriveApplication_MembersInjector.injectDayAndNightModeHelper(instance, dayAndNightModeHelper());
      SmartDriveApplication_MembersInjector.injectCrashTrackingManager(instance, provideCrashTrackingManagerProvider.get());
      SmartDriveApplication_MembersInjector.injectOkHttpClient(instance, DoubleCheck.lazy(provideOkHttpClientProvider));
      SmartDriveApplication_MembersInjector.injectInAppPurchaseTrackerProvider(instance, DoubleCheck.lazy(inAppPurchaseTrackerProvider));
      return instance;
    }

    /**
     * The analytics instance is shared; the view model factory is new, along with its store and
     * biometric manager.
     */
    private UnlockActivity injectUnlockActivity(UnlockActivity instance) {
      UnlockActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      UnlockActivity_MembersInjector.injectViewModelFactory(instance, unlockViewModelFactory());
      return instance;
    }

    /**
     * Supplies a new Authenticator each time a service instance is injected.
     */
    private AuthenticationService injectAuthenticationService(AuthenticationService instance) {
      AuthenticationService_MembersInjector.injectMAuthenticator(instance, authenticator());
      return instance;
    }

    private OnStandaloneAppUpdatedReceiver injectOnStandaloneAppUpdatedReceiver(
        OnStandaloneAppUpdatedReceiver instance) {
      // Receives its own AppVersionHistory and CloudMessaging, separate from those held by the
      // application or other receivers.
      OnStandaloneAppUpdatedReceiver_MembersInjector.injectAppVersionHistory(instance, appVersionHistory());
      OnStandaloneAppUpdatedReceiver_MembersInjector.injectCloudMessaging(instance, cloudMessaging());
      return instance;
    }

    private IntervalTrackingReceiver injectIntervalTrackingReceiver(
        IntervalTrackingReceiver instance) {
      // Needs only the shared ModulesManager.
      IntervalTrackingReceiver_MembersInjector.injectModulesManager(instance, modulesManagerProvider.get());
      return instance;
    }

    /**
     * Each injection creates a new OAuth2 controller, which still shares the CodeVerifierUtil, and
     * a launcher from the host module's static provide method.
     */
    private MfaLoginRedirectActivity injectMfaLoginRedirectActivity(
        MfaLoginRedirectActivity instance) {
      MfaLoginRedirectActivity_MembersInjector.injectOAuth2LoginController(instance, getOAuth2LoginController());
      MfaLoginRedirectActivity_MembersInjector.injectCustomTabsLauncher(instance, HostModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(hostModule));
      return instance;
    }

    /**
     * The service ends up with two distinct CloudMessagingStore objects: the one set directly and
     * the one inside the CloudMessaging built on the next line.
     */
    private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
      CloudMessagingService_MembersInjector.injectCloudMessagingStore(instance, cloudMessagingStore());
      CloudMessagingService_MembersInjector.injectCloudMessaging(instance, cloudMessaging());
      CloudMessagingService_MembersInjector.injectModulesManager(instance, modulesManagerProvider.get());
      return instance;
    }

    /**
     * PackageInformation is constructed inline from the shared Context; the account manager, app
     * stats and client are shared instances.
     */
    private RatingDialogConfigWorker injectRatingDialogConfigWorker(
        RatingDialogConfigWorker instance) {
      RatingDialogConfigWorker_MembersInjector.injectHostAccountManager(instance, provideHostAccountManagerProvider.get());
      RatingDialogConfigWorker_MembersInjector.injectPackageInformation(instance, new PackageInformation(provideApplicationContextProvider.get()));
      RatingDialogConfigWorker_MembersInjector.injectAppStats(instance, appStatsProvider.get());
      RatingDialogConfigWorker_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      return instance;
    }

    /**
     * A new command is built through the factory's static method on each injection, using the
     * shared Context and host account manager.
     */
    private AdditionalServicesCallJob injectAdditionalServicesCallJob(
        AdditionalServicesCallJob instance) {
      AdditionalServicesCallJob_MembersInjector.injectAdditionalServiceCallCommand(instance, AdditionalServiceCallCommand_Factory.newAdditionalServiceCallCommand(provideApplicationContextProvider.get(), provideHostAccountManagerProvider.get()));
      return instance;
    }

    /**
     * Sets fields on a MobsiManager created elsewhere, using the shared Context and client.
     */
    private MobsiManager injectMobsiManager(MobsiManager instance) {
      MobsiManager_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      MobsiManager_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      return instance;
    }

    /**
     * Each injection creates a new preferences migration manager and a new AppVersionHistory.
     */
    private OnAppUpdatedReceiver injectOnAppUpdatedReceiver(OnAppUpdatedReceiver instance) {
      OnAppUpdatedReceiver_MembersInjector.injectPreferencesMigrationManager(instance, PreferencesMigrationManager_Factory.newPreferencesMigrationManager(provideApplicationContextProvider.get(), provideHostAccountManagerProvider.get()));
      OnAppUpdatedReceiver_MembersInjector.injectAppVersionHistory(instance, appVersionHistory());
      return instance;
    }

    /**
     * Gets the scoped host account manager, the same one every other consumer receives.
     */
    private MigrationService injectMigrationService(MigrationService instance) {
      MigrationService_MembersInjector.injectAccountManager(instance, provideHostAccountManagerProvider.get());
      return instance;
    }

    /**
     * Adapts the dispatcher component into a Provider so the scope factory can consume it. It
     * keeps only the component and queries it on every get().
     */
    private static final class IoDispatcherProvider implements Provider<CoroutineContext> {
      private final DispatcherComponent dispatcherComponent;

      IoDispatcherProvider(DispatcherComponent dispatcherComponent) {
        this.dispatcherComponent = dispatcherComponent;
      }

      @Override
      public CoroutineContext get() {
        // checkNotNullFromComponent throws NullPointerException if ioDispatcher() returns null, so
        // that failure appears when the IO scope is first created.
        return Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher());
      }
    }
  }
}
