/*
 * Builds and holds the object graph for the online storage module. A Builder collects the modules
 * and the dispatcher component, and build() creates one component that hands out shared services,
 * creates view model factories and sets injected fields on activities, fragments, workers,
 * receivers, services and view holders. The constructor fills the Provider fields in five
 * initialize steps whose order matters, because each factory captures the Provider fields as they
 * stand when it is created. Providers wrapped in DoubleCheck or SingleCheck cache one object for
 * the life of the component. Plain factory providers and the package-private builder methods
 * create a new object on each call. The inject methods set fields through per-class member
 * injectors, taking shared objects from the cached providers and building the rest on the spot.
 */
package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand_MembersInjector;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionOttProvider;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivityViewModelFactory;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.AccountSettingsAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFlavorRetriever;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingViewModelFactory;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.LocalPclValidator;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.filter.PclFiltersProvider;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy_Factory;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.CloudTestGroupProvider;
import com.meltarix.portal.android.onlinestorage.config.ConfigHandler;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.CocosConfigCommand;
import com.meltarix.portal.android.onlinestorage.config.cocos.CocosServerSettings;
import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore;
import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore_Factory;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourceDownloader;
import com.meltarix.portal.android.onlinestorage.documentsprovider.ResourcesRepository;
import com.meltarix.portal.android.onlinestorage.explorer.ContentObserverToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider_Factory;
import com.meltarix.portal.android.onlinestorage.explorer.tracker.AllFilesAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.explorer.tracker.BrowserAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.explorer.tracker.TrashAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.SendTextIntentHelper;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileHandler;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.tracker.AttentionMessageOnboardingAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.fragment.tracker.NavDrawerAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveViewModelFactory;
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider;
import com.meltarix.portal.android.onlinestorage.inapppurchase.IAPDevelopersHelper;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.inapppurchase.analytics.PremiumTrackerAdapterImpl;
import com.meltarix.portal.android.onlinestorage.inapppurchase.analytics.PremiumTrackerAdapterImpl_Factory;
import com.meltarix.portal.android.onlinestorage.inapppurchase.pcl.IapPclFilter;
import com.meltarix.portal.android.onlinestorage.inapppurchase.pcl.PclIapActionExecutor;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule_ConfigureAppMonFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_PclConfigurationFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideAccountAvatarRepositoryFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideAccountPickerStateManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideApplicationContextFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackupFolderCacheFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBasicOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBiometricManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideContentResolverFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideDirectoriesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideEventBusNotificationsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileModuleFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileNotificationManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideHostApiFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideInAppPurchaseApiFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideLocaleUseCaseFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideMainThreadHandlerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideMobileServiceInterceptorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNetworkUtilsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNonRedirectOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOnlineStorageAccountManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvidePresenterProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideResourceHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideTransferServiceExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideUpsellingPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProviderTransferQueueHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.CoroutineScopeModule_ProvideDefaultScopeFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.CoroutineScopeModule_ProvideIoScopeFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.CoroutineScopeModule_ProvideMainScopeFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.PremiumTrackingModule;
import com.meltarix.portal.android.onlinestorage.injection.module.PremiumTrackingModule_ProvidePremiumTrackerAdapter$onlinestoragemodule_gmxReleaseFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideCloudCoreDataCleanerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvidePCLProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideSyncDatabaseAccessorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideTransferDatabaseHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideAnalyticsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerStoreFactory;
import com.meltarix.portal.android.onlinestorage.jobs.PublicStorageCleanUpJob;
import com.meltarix.portal.android.onlinestorage.jobs.PublicStorageCleanUpJob_MembersInjector;
import com.meltarix.portal.android.onlinestorage.jobs.config.CocosConfigJob;
import com.meltarix.portal.android.onlinestorage.jobs.config.CocosConfigJob_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeMigrator;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeMigrator_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.CameraFolderDetector;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.PhotoBackupRepository;
import com.meltarix.portal.android.onlinestorage.mediabackup.PhotoBackupRepository_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.pcl.AutoUploadActivationPclFilter;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListViewModelFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.PhotoBackupStateIconSetter;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.ExoPlayerWrapper;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.Android11PermissionsMigrator;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.FileModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.modules.SystemUpdateMigrator;
import com.meltarix.portal.android.onlinestorage.modules.SystemUpdateStore;
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator;
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator_Factory;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.network.SessionController;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.oovpreview.remote.OOVPreviewCommunicator;
import com.meltarix.portal.android.onlinestorage.oovpreview.remote.OOVPreviewCommunicator_Factory;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository_Factory;
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewFragment;
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewViewModelFactory;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment;
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.account.AccountSelectionDialog;
import com.meltarix.portal.android.onlinestorage.preferences.account.AccountSelectionDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadSettingsAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.di.AutoUploadViewModelFactoryProvider;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.InAppPurchaseFacadeDebugTools;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.InAppPurchaseFacadeDebugTools_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMailComposer;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralSettingsAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.preferences.settings.SettingsActivity;
import com.meltarix.portal.android.onlinestorage.preferences.settings.SettingsActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.settings.SettingsAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.preferences.settings.SettingsViewModelFactory;
import com.meltarix.portal.android.onlinestorage.push.CloudPush;
import com.meltarix.portal.android.onlinestorage.push.CloudPushPreferences;
import com.meltarix.portal.android.onlinestorage.push.CloudPushRequestHandler;
import com.meltarix.portal.android.onlinestorage.push.CloudPushUrnProvider;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;
import com.meltarix.portal.android.onlinestorage.push.WritableSharePushDataHandler;
import com.meltarix.portal.android.onlinestorage.receiver.BackupFoldersMigrator;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.receiver.UpsellingConfigMigrator;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FastQuotaNetworkCommunicator;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl_MembersInjector;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.scan.ScanIntentLauncher;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents_Factory;
import com.meltarix.portal.android.onlinestorage.search.DailyAggregationResponseConverter;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.search.SearchAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.search.SearchViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialogViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.SuggestionsExtension;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineViewModelFactoryWrapper;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.DailyAggregationConverter;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineStoreItemToTimelineItemConverter;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsMerger;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsNameUniquifier;
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.BackupDialogAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.service.DownloadService;
import com.meltarix.portal.android.onlinestorage.service.DownloadService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.RepositoryHelper;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.modern.SharesAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.shares.list.modern.SharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.picker.CompatibleApps;
import com.meltarix.portal.android.onlinestorage.shares.picker.ExportedActivitiesRetriever;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerAdapter;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerStore;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay_MembersInjector;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerPrefs;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerPrefs_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver;
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationCancelReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.Downloader;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.TransfererBase;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadRepository;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.Uploader;
import com.meltarix.portal.android.onlinestorage.transfer.tracker.UploadQueueAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer_Factory;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions_Factory;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.PublicStorageCleanUpCommand;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation_Factory;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker;
import com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.GlideDiskCacheCleanUpWorker;
import com.meltarix.portal.android.onlinestorage.workers.GlideDiskCacheCleanUpWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.IncreaseQuotaWorker;
import com.meltarix.portal.android.onlinestorage.workers.IncreaseQuotaWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer;
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer_Factory;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationChannelValidator;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationChannelValidator_Factory;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationFactory;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationFactory_Factory;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationTrayChannelManager;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationTrayChannelManager_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;

/**
 * Outer holder with no instances of its own: the private constructor blocks creation, and a
 * component is obtained only through builder() followed by build().
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
    private DaggerLiveApplicationComponent() {
    }

    /**
     * Each call returns a new Builder. Two builds therefore give two independent components, each
     * with its own DoubleCheck and SingleCheck caches, so nothing cached here is shared between
     * them.
     */
    public static LiveApplicationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The one component implementation. Provider fields either cache an object or create one per
     * get. Package-private methods assemble unscoped objects fresh on every call. Public getters
     * expose selected objects to the host. The inject overloads fill fields on objects that
     * something else, often Android, has already created. Overload choice follows the static type
     * of the argument.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * Wrapped in SingleCheck in initialize2, so after the first get one AndroidPermissions
         * instance is reused. It reaches the auto-upload manager factory and many builder methods
         * and injectors below.
         */
        Provider<AndroidPermissions> androidPermissionsProvider;

        /**
         * Plain factory provider set in initialize3. It is passed only to the apply-settings and
         * FAQ command factories. getAppSettingsPreferences() does not read it and constructs its
         * own instance instead.
         */
        Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

        /**
         * DoubleCheck-cached in initialize3. getApplyAppSettingsCommandProvider(),
         * AppSettingsCocosWorker injection and developerActions() all receive this same instance.
         */
        Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

        /**
         * Plain provider that only feeds attentionMessagesManagerProvider. The builder method
         * attentionMessageStore() constructs stores directly and does not use it.
         */
        Provider<AttentionMessageStore> attentionMessageStoreProvider;

        /**
         * Plain factory chain used only as an input to the apply-settings command provider.
         * attentionMessagesManager(), used for FileModule injection, builds a separate instance by
         * hand.
         */
        Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

        Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider;

        Provider<AutoBackupAdvertisingNotification> autoBackupAdvertisingNotificationProvider;

        Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

        /**
         * DoubleCheck-cached, so the media content observer service, cocosConfigCommand(),
         * developerActions() and the auto-upload view model factory provider all hold the same
         * advertising object.
         */
        Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

        /**
         * DoubleCheck-cached in initialize2, so one auto-upload manager exists per component. The
         * timeline, explorer, upload and download paths, workers, receivers and settings screens
         * wired below all share it.
         */
        Provider<AutoUploadManager> autoUploadManagerProvider;

        /**
         * Plain provider, so each get builds a new store. It feeds the auto-upload manager,
         * transfer queue helper, auto-upload UI state and photo backup repository factories.
         */
        Provider<AutoUploadStore> autoUploadStoreProvider;

        Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

        /**
         * DoubleCheck-cached UI state. getUploader(), getDownloader() and TimelineFragment
         * injection share this instance.
         */
        Provider<AutoUploadUiState> autoUploadUiStateProvider;

        Provider<AutobackupConfig> autobackupConfigProvider;

        /**
         * DoubleCheck-cached. backupFolderListViewModelFactory() and AutoUploadLoginWizardStep
         * injection therefore both hold this one bus object.
         */
        Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

        Provider<BackupFolderSizeHelper> backupFolderSizeHelperProvider;

        Provider<BackupFolderSizeMigrator> backupFolderSizeMigratorProvider;

        /**
         * Plain provider for the backup folders table. Its only consumer is the transfer database
         * helper factory in initialize.
         */
        Provider<BackupFoldersTable> backupFoldersTableProvider;

        /**
         * SingleCheck-cached after the first get. It is given to backupFolderHelperTools(), the
         * notification intent service, the auto-upload view model factory provider and
         * developerActions().
         */
        Provider<BackupNotificationManager> backupNotificationManagerProvider;

        /**
         * Plain provider, so every get builds a new proxy around the cached AppMon. It feeds the
         * auto-upload manager, transfer helper and apply-settings command factories.
         */
        Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

        Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

        /**
         * Holds the AppMon that AppMonModule builds in initialize2. The module instance itself is
         * not stored in a field, so after construction this cached provider is the only route to
         * that AppMon.
         */
        Provider<AppMon> configureAppMonProvider;

        /**
         * DoubleCheck-cached confirmation dialog bus. ConfirmationDialogFragment and several view
         * model factories and containerEvents() receive this same object.
         */
        Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

        /**
         * Plain factory path for ContainerEvents, used only by the auto-upload UI state and photo
         * backup repository factories. The containerEvents() method builds its own instances
         * separately.
         */
        Provider<ContainerEvents> containerEventsProvider;

        Provider<CrashTrackingConfig> crashTrackingConfigProvider;

        /**
         * Not cached: each get asks the dispatcher component again. Only the scope built on it,
         * provideDefaultScopeProvider, is cached.
         */
        Provider<CoroutineContext> defaultDispatcherProvider;

        Provider<DeveloperPreferences> developerPreferencesProvider;

        Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

        Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

        /**
         * Enqueuer for the auto-upload resuming worker. It is a plain provider whose only reader
         * is the auto-upload manager factory.
         */
        Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;

        /**
         * The 2 suffix separates it from enqueuerProvider, which belongs to the auto-upload
         * resuming worker. This one is SingleCheck-cached and is read only during FileModule
         * injection.
         */
        Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

        /**
         * DoubleCheck-cached share-change bus. The upload repository, connected shares repository
         * and both external share view model factories hold this same object.
         */
        Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

        /**
         * DoubleCheck-cached share context. The download URL repository, DownloadService and
         * fileDownloaderForExternalOpening() all hold this same object.
         */
        Provider<ExternalShareContextProvider> externalShareContextProvider;

        Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

        Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;

        /**
         * DoubleCheck-cached, built from the factory-based FAQ config. FaqCocosWorker and
         * developerActions() both get this instance.
         */
        Provider<FaqCommandProvider> faqCommandProvider;

        Provider<FaqConfig> faqConfigProvider;

        Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider;

        Provider<FolderManagerOpener> folderManagerOpenerProvider;

        /**
         * DoubleCheck-cached debug tools that DebugViewerActivity and appSettingsModule() both
         * receive. It is the only consumer of upsellingPerformerProvider.
         */
        Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider;

        /**
         * Reads the IO dispatcher from the dispatcher component on every get. Factories that need
         * the dispatcher as a Provider, such as the quota repository and the preview communicator,
         * take this field.
         */
        Provider<CoroutineContext> ioDispatcherProvider;

        /**
         * Reads the main dispatcher on every get. It feeds the main scope and the photo backup
         * repository factories.
         */
        Provider<CoroutineContext> mainDispatcherProvider;

        Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

        /**
         * Plain provider used only by the auto-backup advertising media store factory. The
         * mediaStoreHelper() method does not read it.
         */
        Provider<MediaStoreHelper> mediaStoreHelperProvider;

        Provider<MonitoringConfig> monitoringConfigProvider;

        /**
         * DoubleCheck-cached channel validator. Its only consumer is the notification tray channel
         * manager factory in initialize5.
         */
        Provider<NotificationChannelValidator> notificationChannelValidatorProvider;

        Provider<NotificationFactory> notificationFactoryProvider;

        /**
         * SingleCheck-cached notification proxy. It is shared by the backup, transfer and quota
         * notification builders, the share notifications manager and the upload and download
         * workers.
         */
        Provider<NotificationManagerProxy> notificationManagerProxyProvider;

        Provider<NotificationTrayChannelManager> notificationTrayChannelManagerProvider;

        Provider<OOVPreviewCommunicator> oOVPreviewCommunicatorProvider;

        /**
         * DoubleCheck-cached preview repository, fed by the SingleCheck-cached communicator. The
         * resource opener decider, pdf preview factory and MediaBrowserActivity share it.
         */
        Provider<OOVPreviewRepository> oOVPreviewRepositoryProvider;

        /**
         * Plain provider, so each get builds new package information. It is an input to the PCL
         * configuration, IAP config, apply-settings and FAQ command providers and to
         * getConfigHandler().
         */
        Provider<PackageInformation> packageInformationProvider;

        /**
         * DoubleCheck-cached. TimelineFragment, TimelineSectionWithStatusViewHolder and
         * backupDialogViewModelFactory() all hold the same repository.
         */
        Provider<PhotoBackupRepository> photoBackupRepositoryProvider;

        Provider<PinlockStore> pinlockStoreProvider;

        /**
         * Plain provider for the premium tracker implementation, assigned inside the expression on
         * the first line of initialize. Only the cached premium tracker adapter provider reads it.
         */
        Provider<PremiumTrackerAdapterImpl> premiumTrackerAdapterImplProvider;

        Provider<AccountAvatarRepository> provideAccountAvatarRepositoryProvider;

        /**
         * DoubleCheck-cached analytics, assigned first in initialize because the premium tracker,
         * tracking helpers and most screens depend on it.
         */
        Provider<Analytics> provideAnalyticsProvider;

        /**
         * Cached context from ApplicationModule, set second in initialize. Most factories created
         * afterwards take it, so it has to exist before any of them is built.
         */
        Provider<Context> provideApplicationContextProvider;

        Provider<BackupFolderCache> provideBackupFolderCacheProvider;

        /**
         * Cached base client. The main client factory receives this provider as its input, and
         * getBasicOkHttpClient() returns the cached object.
         */
        Provider<OkHttpClient> provideBasicOkHttpClientProvider;

        /**
         * DoubleCheck-cached command executor. The auto-upload manager factory,
         * NavigationDrawerFragment and MediaContentObserverJobService share it.
         */
        Provider<RxCommandExecutor> provideCommandExecutorProvider;

        Provider<ContentResolver> provideContentResolverProvider;

        Provider<CrashReporter> provideCrashReporterProvider;

        Provider<CustomTabsLauncher> provideCustomTubsLauncherProvider;

        /**
         * Cached scope built from the default dispatcher provider. provideDefaultScope() returns
         * this one object on every call.
         */
        Provider<CoroutineScope> provideDefaultScopeProvider;

        Provider<Directories> provideDirectoriesProvider;

        Provider<EventBusNotifications> provideEventBusNotificationsProvider;

        /**
         * DoubleCheck-cached FileModule from ApplicationModule. NavigationDrawerFragment and
         * PinDialogFragment get this instance, whereas inject(FileModule) fills fields on whatever
         * FileModule is passed in.
         */
        Provider<FileModule> provideFileModuleProvider;

        Provider<FileNotificationManager> provideFileNotificationManagerProvider;

        /**
         * DoubleCheck-cached host API. It is read across the graph, from AppMon configuration to
         * dialogs and fragments.
         */
        Provider<HostApi> provideHostApiProvider;

        Provider<InAppPurchaseApi> provideInAppPurchaseApiProvider;

        Provider<CoroutineScope> provideIoScopeProvider;

        Provider<LocaleUseCase> provideLocaleUseCaseProvider;

        /**
         * Cached main scope. getAutoUploadEnabler(), getResourcesRepository() and the pdf preview
         * factory share it.
         */
        Provider<CoroutineScope> provideMainScopeProvider;

        Provider<Handler> provideMainThreadHandlerProvider;

        Provider<MobileServiceInterceptor> provideMobileServiceInterceptorProvider;

        Provider<NetworkUtils> provideNetworkUtilsProvider;

        /**
         * Cached client whose factory takes the main client provider. Account deletion reaches it
         * through accountDeletionOttProvider().
         */
        Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

        /**
         * Cached main client, built from context and the basic client provider. CGate transfers,
         * VideoPlayerFragment, preview and push network executors and many config providers share
         * this one object.
         */
        Provider<OkHttpClient> provideOkHttpClientProvider;

        /**
         * Cached account manager. Because it is DoubleCheck-wrapped, every view model factory and
         * injector below that takes it sees the same instance within one component.
         */
        Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

        Provider<PCLProvider> providePCLProvider;

        /**
         * Cached premium tracker adapter that wraps the uncached implementation provider. Repeated
         * getPremiumTrackerAdapter() calls therefore return one object.
         */
        Provider<PremiumTrackerAdapter> providePremiumTrackerAdapter$onlinestoragemodule_gmxReleaseProvider;

        /**
         * Cached presenter provider from ApplicationModule. getPresenterProvider() is its only
         * reader.
         */
        Provider<PresenterProvider> providePresenterProvider;

        /**
         * DoubleCheck-cached resource helper. Repositories, UploadItem, FullRestFSClientImpl and
         * GeneralPreferenceFragment share it.
         */
        Provider<ResourceHelper> provideResourceHelperProvider;

        /**
         * Cached shared preferences, assigned inside the tracker store expression in initialize.
         * TrackerPrefs, UpsellingPreferences, GeneralPreferenceFragment and the general
         * preferences view model factory receive this one object.
         */
        Provider<SharedPreferences> provideSharedPreferencesProvider;

        /**
         * Cached sync database accessor. Its factory receives the cached transfer database helper
         * provider, so both are fixed for the life of the component.
         */
        Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

        Provider<TrackerStore> provideTrackerStoreProvider;

        /**
         * Cached transfer database helper, built from context and the backup folders table
         * provider. getTransferDatabaseHelper() and getModuleDataCleaner() return or use this same
         * object.
         */
        Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;

        /**
         * Cached transfer executor. MediaUploader, the transfer queue helper and the transfer
         * helper all share it.
         */
        Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

        Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;

        /**
         * Cached transfer queue helper. Its inputs are the transfer database helper, context,
         * auto-upload store and transfer executor, and uploads, downloads, workers and queue
         * screens all share it.
         */
        Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

        /**
         * SingleCheck-cached quota notification builder. AccountInfoActivity, quotaHelper() and
         * developerActions() receive it after the first creation.
         */
        Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

        Provider<QuotaRepository> quotaRepositoryProvider;

        Provider<RegistrationConfig> registrationConfigProvider;

        Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

        /**
         * DoubleCheck-cached decider. All view model factories that open resources take this same
         * instance.
         */
        Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

        /**
         * DoubleCheck-cached event bus. The auto-upload manager, MediaUploader and
         * smartDriveViewModelFactory() all hold the same object.
         */
        Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

        Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

        /**
         * DoubleCheck-cached timer built with a new CurrentTime. The timeline loading tracker and
         * android11PermissionsMigrator() share it.
         */
        Provider<TimeTracker> timeTrackerProvider;

        /**
         * DoubleCheck-cached bus. MediaBrowserActivity, containerEvents() and the media detail
         * factory use one object.
         */
        Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

        /**
         * DoubleCheck-cached timeline database. The timeline store, the search filter factory and
         * getModuleDataCleaner() share it.
         */
        Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

        /**
         * DoubleCheck-cached search bus. The timeline wrapper and search filter factories hold the
         * same object.
         */
        Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

        /**
         * DoubleCheck-cached timeline store, built from the cached item database. The persisted
         * data source and getModuleDataCleaner() use it.
         */
        Provider<TimelineStoreProvider> timelineStoreProvider;

        /**
         * Plain provider, so each get builds a new config. Its readers are the account manager and
         * apply-settings factories. getTrafficControlConfig() constructs separately.
         */
        Provider<TrafficControlConfig> trafficControlConfigProvider;

        /**
         * SingleCheck-cached transfer helper. Upload fragments and several view model factories
         * get the same object after the first get.
         */
        Provider<TransferHelper> transferHelperProvider;

        Provider<TransferNotificationBuilder> transferNotificationBuilderProvider;

        /**
         * SingleCheck-cached. getUploader() and getDownloader() pass the same manager to both the
         * upload and download paths.
         */
        Provider<TransferNotificationManager> transferNotificationManagerProvider;

        /**
         * DoubleCheck-cached upload executor, given to each Uploader built by getUploader().
         */
        Provider<UploadServiceExecutor> uploadServiceExecutorProvider;

        /**
         * Plain factory provider feeding the apply-settings provider, upselling label builder and
         * upselling performer factories. upsellingConfig() builds its own instances.
         */
        Provider<UpsellingConfig> upsellingConfigProvider;

        Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

        Provider<UpsellingPerformer> upsellingPerformerProvider;

        /**
         * DoubleCheck-cached video cache. VideoPlayerFragment and getModuleDataCleaner() share it.
         */
        Provider<VideoCacheProvider> videoCacheProvider;

        private final LiveApplicationComponentImpl liveApplicationComponentImpl = this;

        /**
         * Kept because builder methods and getters read ioDispatcher, mainDispatcher or
         * defaultDispatcher from it at call time rather than through a cached provider.
         */
        private final DispatcherComponent dispatcherComponent;

        /**
         * Kept so methods can call the module after construction: the custom tabs launcher,
         * biometric manager, account picker state manager and PCL configuration are built anew on
         * each such call.
         */
        private final ApplicationModule applicationModule;

        /**
         * Kept only for cloudCoreDataCleaner(), which calls the module on every request.
         */
        private final SmartDriveModule smartDriveModule;

        /**
         * Stores the three inputs that later methods read, then runs the five initialize steps.
         * TrackerModule and AppMonModule are used only inside those steps and are not kept.
         */
        LiveApplicationComponentImpl(ApplicationModule applicationModuleParam,
                TrackerModule trackerModuleParam, SmartDriveModule smartDriveModuleParam,
                AppMonModule appMonModuleParam, DispatcherComponent dispatcherComponentParam) {
            this.dispatcherComponent = dispatcherComponentParam;
            this.applicationModule = applicationModuleParam;
            this.smartDriveModule = smartDriveModuleParam;
            // The steps must run in this order: a factory created in a later step receives the
            // Provider field values as they are at that moment, so running a later step first
            // would hand it null fields.
            initialize(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);
            initialize2(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);
            initialize3(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);
            initialize4(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);
            initialize5(applicationModuleParam, trackerModuleParam, smartDriveModuleParam, appMonModuleParam, dispatcherComponentParam);
        }

        /**
         * Builds a new helper on each call rather than using mediaStoreHelperProvider.
         * backupFolderHelperTools() and backupTrackingHelper() each get their own copy this way.
         */
        MediaStoreHelper mediaStoreHelper() {
            return new MediaStoreHelper(provideApplicationContextProvider.get());
        }

        /**
         * Creates a new size helper per call. backupFolderSizeHelperProvider is a separate path
         * that feeds only the size migrator factory.
         */
        BackupFolderSizeHelper backupFolderSizeHelper() {
            return new BackupFolderSizeHelper(provideApplicationContextProvider.get());
        }

        /**
         * Assembles a fresh tools object from cached context, sync database, backup notification
         * manager and permissions, plus a new camera detector, media store helper and size helper.
         * Every caller, such as the backup folder list factory and getAutoUploadEnabler(),
         * receives its own instance.
         */
        BackupFolderHelperTools backupFolderHelperTools() {
            return new BackupFolderHelperTools(provideApplicationContextProvider.get(), provideSyncDatabaseAccessorProvider.get(), backupNotificationManagerProvider.get(), androidPermissionsProvider.get(), new CameraFolderDetector(), mediaStoreHelper(), backupFolderSizeHelper());
        }

        /**
         * A new controller per call around the cached account manager. Onboarding flavor, push,
         * quota, share URL and IAP network paths each build one.
         */
        SessionController sessionController() {
            return new SessionController(provideOnlineStorageAccountManagerProvider.get());
        }

        /**
         * Delegates to the kept SmartDriveModule on each call, so no instance is cached.
         * getModuleDataCleaner() is its only caller.
         */
        CloudCoreDataCleaner cloudCoreDataCleaner() {
            return SmartDriveModule_ProvideCloudCoreDataCleanerFactory.provideCloudCoreDataCleaner(smartDriveModule, provideApplicationContextProvider.get());
        }

        /**
         * Uses getAppSettingsPreferences(), which constructs a new object, so each push
         * preferences instance carries its own settings preferences.
         */
        CloudPushPreferences cloudPushPreferences() {
            return new CloudPushPreferences(provideApplicationContextProvider.get(), getAppSettingsPreferences());
        }

        /**
         * Creates a new REST API builder per call over the shared main client. It is separate from
         * externalShareRestApiBuilderProvider, which feeds only the download URL repository chain.
         */
        ExternalShareRestApiBuilder externalShareRestApiBuilder() {
            return new ExternalShareRestApiBuilder(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get());
        }

        /**
         * Wraps a fresh REST API builder each time. DownloadItem, DownloadService, the upload
         * repository and the external share factory therefore never share a request object with
         * each other.
         */
        ExternalShareNetworkRequest externalShareNetworkRequest() {
            return new ExternalShareNetworkRequest(externalShareRestApiBuilder());
        }

        /**
         * Combines the cached content resolver, account manager and share context with a new
         * network request. getResourceDownloader(), ExternalDownloadWorker and DownloadService
         * injection are its callers.
         */
        FileDownloaderForExternalOpening fileDownloaderForExternalOpening(
                ) {
            return new FileDownloaderForExternalOpening(provideContentResolverProvider.get(), provideOnlineStorageAccountManagerProvider.get(), externalShareContextProvider.get(), externalShareNetworkRequest());
        }

        BackupFolderListViewModelFactory backupFolderListViewModelFactory() {
            // The finished-bus argument is the cached object that AutoUploadLoginWizardStep also
            // receives. checkNotNullFromComponent throws NullPointerException if the dispatcher
            // component returns no IO dispatcher, so a missing dispatcher fails at injection time.
            return new BackupFolderListViewModelFactory(provideSyncDatabaseAccessorProvider.get(), backupFolderHelperTools(), backupFolderListFinishedEventBusProvider.get(), provideAnalyticsProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
        }

        /**
         * Builds a new development config per call. settingsViewModelFactory(),
         * AboutPreferenceFragment and developerActions() each get their own.
         */
        DevelopmentConfig developmentConfig() {
            return new DevelopmentConfig(provideApplicationContextProvider.get());
        }

        /**
         * Builds a fresh store on each call. Every analytics helper below calls it, so no two
         * helpers share a store object. featureFlagsConfigStoreProvider is a separate path used
         * only by the apply-settings command provider.
         */
        FeatureFlagsConfigStore featureFlagsConfigStore() {
            return new FeatureFlagsConfigStore(provideApplicationContextProvider.get());
        }

        SettingsAnalyticsHelper settingsAnalyticsHelper() {
            return new SettingsAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore());
        }

        /**
         * Every argument except the host API and account manager is newly built, so each
         * SettingsActivity injection gets a new factory graph.
         */
        SettingsViewModelFactory settingsViewModelFactory() {
            return new SettingsViewModelFactory(developmentConfig(), settingsAnalyticsHelper(), provideHostApiProvider.get(), provideOnlineStorageAccountManagerProvider.get());
        }

        /**
         * New monitoring config per call. cloudAppMonProxy() wraps it together with the cached
         * AppMon.
         */
        MonitoringConfig monitoringConfig() {
            return new MonitoringConfig(provideApplicationContextProvider.get());
        }

        /**
         * A fresh proxy per call around the cached AppMon. backupTrackingHelper() and
         * UploadPreparationWorker injection use this path, while the factory-based
         * cloudAppMonProxyProvider serves the auto-upload manager, transfer helper and
         * apply-settings provider.
         */
        CloudAppMonProxy cloudAppMonProxy() {
            return new CloudAppMonProxy(configureAppMonProvider.get(), monitoringConfig());
        }

        /**
         * Each call builds a new media store helper and AppMon proxy. MediaUploader and UploadItem
         * injection are the callers.
         */
        BackupTrackingHelper backupTrackingHelper() {
            return new BackupTrackingHelper(provideOnlineStorageAccountManagerProvider.get(), provideAnalyticsProvider.get(), provideTrackerStoreProvider.get(), mediaStoreHelper(), cloudAppMonProxy());
        }

        /**
         * Takes the cached analytics, tracker store and permissions and a new CurrentTime. It
         * mirrors autoUploadTrackingHelperProvider but bypasses that provider.
         */
        AutoUploadTrackingHelper autoUploadTrackingHelper() {
            return new AutoUploadTrackingHelper(provideAnalyticsProvider.get(), provideTrackerStoreProvider.get(), androidPermissionsProvider.get(), new CurrentTime());
        }

        NavigationStore navigationStore() {
            return new NavigationStore(provideApplicationContextProvider.get());
        }

        LoginHelper loginHelper() {
            // newInstance passes the three arguments straight to the constructor. The navigation
            // store is built fresh per call.
            return LoginHelper_Factory.newInstance(provideHostApiProvider.get(), provideOnlineStorageAccountManagerProvider.get(), navigationStore());
        }

        CloudSnackbar cloudSnackbar() {
            // A new snackbar helper per call. Many injectors call it directly and again through
            // exceptionHelper(), so one screen can hold several snackbar helpers.
            return new CloudSnackbar(provideApplicationContextProvider.get());
        }

        FileImportHelper.FilePropertiesResolver filePropertiesResolver() {
            // The resolver gets its own CurrentTime, separate from the one fileImportHelper()
            // passes directly.
            return new FileImportHelper.FilePropertiesResolver(provideApplicationContextProvider.get(), new CurrentTime());
        }

        FileImportHelper fileImportHelper() {
            // Each helper receives two distinct CurrentTime objects, one directly and one inside
            // its properties resolver.
            return new FileImportHelper(new CurrentTime(), filePropertiesResolver());
        }

        DevicePerformanceIndicator devicePerformanceIndicator() {
            // New indicator per call. Explorer, share and search screens each get their own.
            return new DevicePerformanceIndicator(provideApplicationContextProvider.get());
        }

        ExceptionHelper exceptionHelper() {
            // Builds on a fresh cloudSnackbar(), so the helper's snackbar is a different object
            // from any snackbar injected into the same screen; MediaDetailFragment, for example,
            // receives both.
            return new ExceptionHelper(cloudSnackbar(), provideOnlineStorageAccountManagerProvider.get(), provideHostApiProvider.get());
        }

        ShareLabelsProvider shareLabelsProvider() {
            // Each labels provider carries its own ShareExpirityDecider, created here with no
            // arguments.
            return new ShareLabelsProvider(provideApplicationContextProvider.get(), new ShareExpirityDecider());
        }

        ResourceOpener resourceOpener() {
            // A new opener per call with its own snackbar helper and the cached analytics.
            return new ResourceOpener(cloudSnackbar(), provideAnalyticsProvider.get());
        }

        UserInfoDbAccessor userInfoDbAccessor() {
            // New database accessor per call. UploadQueueFragment gets one directly, and
            // userInfoRepository() builds another inside each repository.
            return new UserInfoDbAccessor(provideApplicationContextProvider.get());
        }

        UserInfoRepository userInfoRepository() {
            // Each repository wraps a fresh accessor. spotlightManager(),
            // connectedSharesRepository() and several factories therefore each build their own
            // repository.
            return new UserInfoRepository(userInfoDbAccessor(), provideOnlineStorageAccountManagerProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
        }

        ConnectedSharesRepository connectedSharesRepository() {
            // Combines the cached share-change bus with a new decider and a new user info
            // repository.
            return new ConnectedSharesRepository(provideOnlineStorageAccountManagerProvider.get(), new ShareExpirityDecider(), externalShareAlteredEventBusProvider.get(), userInfoRepository());
        }

        ExternalShareViewModelFactory externalShareViewModelFactory() {
            // Mixes cached objects (transfer helper, share context, share-change bus, rename and
            // confirmation buses, opener decider) with new ones built on each call (network
            // request, sorter, connected shares repository). The shared buses let this view model
            // and the dialog fragments injected elsewhere hold the same bus objects.
            return new ExternalShareViewModelFactory(externalShareNetworkRequest(), transferHelperProvider.get(), externalShareContextProvider.get(), new ResourceListSorter(), externalShareAlteredEventBusProvider.get(), resourceNameDialogEventBusProvider.get(), confirmationDialogEventBusProvider.get(), connectedSharesRepository(), resourceOpenerDeciderProvider.get());
        }

        PhotoIntentLauncher photoIntentLauncher() {
            // New launcher per call with its own snackbar. ExternalShareFragment, TimelineFragment
            // and AllFilesFragment each get one.
            return new PhotoIntentLauncher(provideApplicationContextProvider.get(), provideAnalyticsProvider.get(), cloudSnackbar());
        }

        UpsellingConfig upsellingConfig() {
            // Each call builds a new DeveloperPreferences through getDeveloperPreferences(), so
            // configs built here never share preferences objects.
            return new UpsellingConfig(provideApplicationContextProvider.get(), getDeveloperPreferences(), provideHostApiProvider.get());
        }

        UpsellingLabelBuilder upsellingLabelBuilder() {
            // Wraps a new upselling config. Upselling, quota and analytics helpers that call this
            // get distinct builders.
            return new UpsellingLabelBuilder(provideApplicationContextProvider.get(), upsellingConfig());
        }

        QuotaHelper quotaHelper() {
            // newInstance passes eight arguments positionally. upsellingConfig() runs twice in
            // this expression, once directly and once inside upsellingLabelBuilder(), so the
            // helper and its label builder hold different config objects.
            return QuotaHelper_Factory.newInstance(provideApplicationContextProvider.get(), provideUpsellingPreferencesProvider.get(), upsellingConfig(), quotaNotificationBuilderProvider.get(), provideHostApiProvider.get(), provideAnalyticsProvider.get(), provideOnlineStorageAccountManagerProvider.get(), upsellingLabelBuilder());
        }

        BackupFolderManager backupFolderManager() {
            // Combines the cached context, backup folder cache and account manager. Only
            // uploadRepository() calls it.
            return new BackupFolderManager(provideApplicationContextProvider.get(), provideBackupFolderCacheProvider.get(), provideOnlineStorageAccountManagerProvider.get());
        }

        UploadRepository uploadRepository() {
            // Each UploadItem injection gets a new repository with its own network request, folder
            // manager and media store helper, alongside the cached account manager and
            // share-change bus.
            return new UploadRepository(provideOnlineStorageAccountManagerProvider.get(), externalShareAlteredEventBusProvider.get(), externalShareNetworkRequest(), backupFolderManager(), mediaStoreHelper());
        }

        AutoUploadSettingsAnalyticsHelper autoUploadSettingsAnalyticsHelper() {
            return new AutoUploadSettingsAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore());
        }

        LocalPclEnqueuer localPclEnqueuer() {
            // New enqueuer per call. The auto-upload, onboarding and FileModule paths each build
            // their own.
            return new LocalPclEnqueuer(provideApplicationContextProvider.get());
        }

        AutoUploadViewModelFactoryProvider autoUploadViewModelFactoryProvider() {
            // Pulls eleven dependencies. getAutoUploadEnabler() and backupFolderHelperTools() each
            // build their own BackupFolderHelperTools, so the provider and its enabler hold two
            // different tools objects.
            return new AutoUploadViewModelFactoryProvider(autoUploadManagerProvider.get(), androidPermissionsProvider.get(), autoUploadSettingsAnalyticsHelper(), provideOnlineStorageAccountManagerProvider.get(), getAutoUploadEnabler(), backupFolderHelperTools(), localPclEnqueuer(), autoBackupAdvertisingProvider.get(), backupNotificationManagerProvider.get(), provideLocaleUseCaseProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
        }

        FolderManagerOpener folderManagerOpener() {
            // New opener per call. folderManagerOpenerProvider is a separate path used only by the
            // transfer notification builder factory.
            return new FolderManagerOpener(provideApplicationContextProvider.get());
        }

        UpsellingPerformer upsellingPerformer() {
            // Calls ApplicationModule directly for the custom tabs launcher and creates a new
            // OTTJumpHandler, so each performer has its own launcher and handler. It is injected
            // into the drawer, account info and upload queue screens and wrapped by
            // pclIapActionExecutor().
            return new UpsellingPerformer(ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule), provideOnlineStorageAccountManagerProvider.get(), provideOkHttpClientProvider.get(), provideApplicationContextProvider.get(), new OTTJumpHandler(), upsellingConfig(), provideAnalyticsProvider.get());
        }

        AccountPickerStateManager accountPickerStateManager() {
            // Calls the kept ApplicationModule on every request, so each NavigationDrawerFragment
            // injection gets a new state manager.
            return ApplicationModule_ProvideAccountPickerStateManagerFactory.provideAccountPickerStateManager(applicationModule, provideApplicationContextProvider.get());
        }

        NavDrawerAnalyticsHelper navDrawerAnalyticsHelper() {
            // Builds both a new feature flag store and a new label builder, and with it a new
            // upselling config and developer preferences.
            return new NavDrawerAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore(), upsellingLabelBuilder());
        }

        ResourceRepository resourceRepository() {
            // New repository per call over the cached account manager and resource helper. The
            // explorer, timeline, search, media detail and push paths each build one.
            return new ResourceRepository(provideOnlineStorageAccountManagerProvider.get(), provideApplicationContextProvider.get(), provideResourceHelperProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
        }

        ExifDataManager exifDataManager() {
            return new ExifDataManager(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get());
        }

        MediaDetailViewModelFactory mediaDetailViewModelFactory() {
            // The rename and timeline-altered buses are the cached ones, shared with
            // ResourceNameDialogFragment and MediaBrowserActivity, while the repository and EXIF
            // manager are new.
            return new MediaDetailViewModelFactory(resourceRepository(), exifDataManager(), resourceNameDialogEventBusProvider.get(), timelineAlteredEventBusProvider.get());
        }

        AccountSettingsAnalyticsHelper accountSettingsAnalyticsHelper() {
            return new AccountSettingsAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore(), upsellingLabelBuilder());
        }

        AccountDeletionOttProvider accountDeletionOttProvider() {
            // Uses the non-redirect client rather than the main client, together with the cached
            // context.
            return new AccountDeletionOttProvider(provideApplicationContextProvider.get(), provideNonRedirectOkHttpClientProvider.get());
        }

        AccountDeletionUrlProvider accountDeletionUrlProvider() {
            // Wraps a new OTT provider with the cached account manager and the IO dispatcher. Only
            // the account info view model factory uses it.
            return new AccountDeletionUrlProvider(accountDeletionOttProvider(), provideOnlineStorageAccountManagerProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
        }

        AccountInfoActivityViewModelFactory accountInfoActivityViewModelFactory() {
            // A new deletion URL provider per call, with the cached host API and avatar
            // repository.
            return new AccountInfoActivityViewModelFactory(provideAnalyticsProvider.get(), accountDeletionUrlProvider(), provideHostApiProvider.get(), provideAccountAvatarRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
        }

        UploadQueueAnalyticsHelper uploadQueueAnalyticsHelper() {
            return new UploadQueueAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore(), upsellingLabelBuilder());
        }

        DayAndNightModeHelper dayAndNightModeHelper() {
            return new DayAndNightModeHelper(provideApplicationContextProvider.get());
        }

        TimelineViewModelFactoryWrapper timelineViewModelFactoryWrapper() {
            // Twelve positional arguments. The repository, PCL provider, container events, both
            // data sources, user info repository and spotlight manager are built fresh, and
            // spotlightManager() builds a second UserInfoRepository of its own.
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

        BackupDialogViewModelFactory backupDialogViewModelFactory() {
            // The photo backup repository is the cached one that TimelineFragment and
            // TimelineSectionWithStatusViewHolder also receive, so the backup dialog and the
            // timeline read one repository.
            return new BackupDialogViewModelFactory(
                    androidPermissionsProvider.get(),
                    photoBackupRepositoryProvider.get(),
                    provideOnlineStorageAccountManagerProvider.get(),
                    backupDialogAnalyticsHelper());
        }

        SearchViewModelFactory searchViewModelFactory() {
            // Builds new search and resource repositories and container events but shares the
            // cached transfer helper and opener decider.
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
            // Wraps a new upselling config. Only OnModuleAppUpdateReceiver injection calls it.
            return new UpsellingConfigMigrator(upsellingConfig());
        }

        FileHandler fileHandler() {
            // Builds a new handler with a new ExternalDownloadInitializer. It is injected only
            // into SharingPickerDialogFragment.
            return new FileHandler(provideOnlineStorageAccountManagerProvider.get(), new ExternalDownloadInitializer());
        }

        ExportedActivitiesRetriever exportedActivitiesRetriever() {
            return new ExportedActivitiesRetriever(provideApplicationContextProvider.get());
        }

        SharingPickerStore sharingPickerStore() {
            return new SharingPickerStore(provideApplicationContextProvider.get());
        }

        CompatibleApps compatibleApps() {
            // Both the activities retriever and the picker store are built fresh for each
            // CompatibleApps.
            return new CompatibleApps(exportedActivitiesRetriever(), sharingPickerStore());
        }

        SharingPickerViewModelFactory sharingPickerViewModelFactory() {
            // Builds the share URL constructor and shares repository fresh, the latter through a
            // new repositoryHelper(), and reuses the cached analytics and opener decider.
            return new SharingPickerViewModelFactory(compatibleApps(), shareUrlConstructor(), new ShareExpirityDecider(), sharesRepository(), provideAnalyticsProvider.get(), resourceOpenerDeciderProvider.get());
        }

        FaqConfig faqConfig() {
            // New config per call for HelpAndFeedbackFragment. faqConfigProvider is a separate
            // path that feeds only the cached FAQ command provider.
            return new FaqConfig(provideApplicationContextProvider.get());
        }

        FeedbackMailComposer feedbackMailComposer() {
            // Combines cached context, host API, auto-upload manager and account manager. Only
            // HelpAndFeedbackFragment injection calls it.
            return new FeedbackMailComposer(provideApplicationContextProvider.get(), provideHostApiProvider.get(), autoUploadManagerProvider.get(), provideOnlineStorageAccountManagerProvider.get())
                            ;
        }

        ContentObserverToRxJavaConverter contentObserverToRxJavaConverter() {
            // New converter per call. Only explorerRepository() uses it.
            return new ContentObserverToRxJavaConverter(provideApplicationContextProvider.get());
        }

        ExplorerRepository explorerRepository() {
            // Builds a new converter and sorter each call and reads the IO dispatcher from the
            // component directly.
            return new ExplorerRepository(provideOnlineStorageAccountManagerProvider.get(), provideResourceHelperProvider.get(), contentObserverToRxJavaConverter(), new ResourceListSorter(), Preconditions.checkNotNullFromComponent(this.dispatcherComponent.ioDispatcher()));
        }

        FolderContentStateMachine folderContentStateMachine() {
            // Unlike most builders here, this takes the default dispatcher, not the IO dispatcher.
            // It still throws NullPointerException if that dispatcher is null.
            return new FolderContentStateMachine(Preconditions.checkNotNullFromComponent(this.dispatcherComponent.defaultDispatcher()));
        }

        AllFilesAnalyticsHelper allFilesAnalyticsHelper() {
            return new AllFilesAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore(), upsellingLabelBuilder());
        }

        ResourceListPclHelper resourceListPclHelper() {
            // Each helper wraps a freshly built PCL provider chain; see cloudPclProvider().
            return new ResourceListPclHelper(cloudPclProvider(), Preconditions.checkNotNullFromComponent(this.dispatcherComponent.ioDispatcher()));
        }

        SendTextIntentHelper sendTextIntentHelper() {
            // Takes the cached context, a new CurrentTime and the IO dispatcher. Only
            // explorerViewModelFactory() uses it.
            return new SendTextIntentHelper(provideApplicationContextProvider.get(), new CurrentTime(), Preconditions.checkNotNullFromComponent(this.dispatcherComponent.ioDispatcher()));
        }

        ExplorerViewModelFactory explorerViewModelFactory() {
            // Seventeen positional arguments. explorerRepository(), resourceListPclHelper() and
            // sendTextIntentHelper() each read the IO dispatcher internally, and the last argument
            // reads it once more. The same factory builder serves four explorer fragments, each
            // getting a new factory.
            return new ExplorerViewModelFactory(explorerRepository(), provideOnlineStorageAccountManagerProvider.get(), containerEvents(), devicePerformanceIndicator(), folderContentStateMachine(), resourceRepository(), transferHelperProvider.get(), androidPermissionsProvider.get(), provideAnalyticsProvider.get(), allFilesAnalyticsHelper(), provideApplicationContextProvider.get(), resourceOpenerDeciderProvider.get(), resourceListPclHelper(), sendTextIntentHelper(), spotlightManager(), autoUploadManagerProvider.get(), Preconditions.checkNotNullFromComponent(this.dispatcherComponent.ioDispatcher()));
        }

        ScanIntentLauncher scanIntentLauncher() {
            // New launcher with the cached analytics. Only AllFilesFragment injection uses it.
            return new ScanIntentLauncher(provideAnalyticsProvider.get());
        }

        TrashAnalyticsHelper trashAnalyticsHelper() {
            return new TrashAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore());
        }

        BrowserAnalyticsHelper browserAnalyticsHelper() {
            return new BrowserAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore());
        }

        ExternalSharesViewModelFactory externalSharesViewModelFactory() {
            // Shares the cached share-change and confirmation buses with other share screens,
            // while the decider, converter and repository are new.
            return new ExternalSharesViewModelFactory(new ShareExpirityDecider(), provideOnlineStorageAccountManagerProvider.get(), externalShareAlteredEventBusProvider.get(), new EventBusToRxJavaConverter(), userInfoRepository(), confirmationDialogEventBusProvider.get());
        }

        TimelineSearchFilterViewModelFactory timelineSearchFilterViewModelFactory() {
            // Uses the cached timeline database and search bus, so filter changes and the timeline
            // wrapper factory refer to the same bus object.
            return new TimelineSearchFilterViewModelFactory(provideOnlineStorageAccountManagerProvider.get(), timelineSearchEventBusProvider.get(), timelineItemDatabaseProvider.get(), provideAnalyticsProvider.get(), Preconditions.checkNotNullFromComponent(this.dispatcherComponent.ioDispatcher()));
        }

        SuggestionsExtension suggestionsExtension() {
            return new SuggestionsExtension(provideApplicationContextProvider.get());
        }

        SuggestionsHistoryProvider suggestionsHistoryProvider() {
            return new SuggestionsHistoryProvider(provideApplicationContextProvider.get());
        }

        SuggestionsListCleaner suggestionsListCleaner() {
            // Builds a merger and a name uniquifier fresh for each cleaner.
            return new SuggestionsListCleaner(new SuggestionsMerger(), new SuggestionsNameUniquifier());
        }

        TimelineSearchSuggestionsViewModelFactory timelineSearchSuggestionsViewModelFactory() {
            // Suggestions history, extension, spotlight manager and cleaner are all new per call.
            return new TimelineSearchSuggestionsViewModelFactory(provideOnlineStorageAccountManagerProvider.get(), suggestionsExtension(), suggestionsHistoryProvider(), spotlightManager(), suggestionsListCleaner());
        }

        NotificationPreferencesViewModelFactory notificationPreferencesViewModelFactory() {
            // Built on a fresh cloudPush(), which in turn builds a new request handler, push
            // preferences and settings preferences.
            return new NotificationPreferencesViewModelFactory(cloudPush());
        }

        AttentionMessageOnboardingAnalyticsHelper attentionMessageOnboardingAnalyticsHelper() {
            return new AttentionMessageOnboardingAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore());
        }

        OnboardingFlavorRetriever onboardingFlavorRetriever() {
            // Wraps a new session controller. Only AutoUploadLoginWizardStep injection uses it.
            return new OnboardingFlavorRetriever(sessionController());
        }

        OnboardingViewModelFactory onboardingViewModelFactory() {
            // Combines cached context and host API with a new PCL enqueuer.
            return new OnboardingViewModelFactory(provideApplicationContextProvider.get(), provideHostApiProvider.get(), localPclEnqueuer());
        }

        AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences() {
            // newInstance builds directly from context. It is separate from
            // autoBackupAdvertisingPreferencesProvider, which feeds the auto-upload manager and
            // advertising factories.
            return AutoBackupAdvertisingPreferences_Factory.newInstance(provideApplicationContextProvider.get());
        }

        FastQuotaNetworkCommunicator fastQuotaNetworkCommunicator() {
            // Each call builds a new NetworkCommunicator alongside the shared main client and
            // account manager.
            return new FastQuotaNetworkCommunicator(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), new NetworkCommunicator(), provideOnlineStorageAccountManagerProvider.get(), Preconditions.checkNotNullFromComponent(this.dispatcherComponent.ioDispatcher()));
        }

        DeveloperActions developerActions() {
            // Twenty-one positional arguments mixing cached objects with new stores and configs.
            // Its only callers are AdbDebugBroadcastReceiver injection and appSettingsModule().
            return new DeveloperActions(provideApplicationContextProvider.get(), getDeveloperPreferences(), developmentConfig(), faqCommandProvider.get(), pushMessageHandler(), autoBackupAdvertisingProvider.get(), backupNotificationManagerProvider.get(), spotlightStore(), attentionMessageStore(), onboardingStore(), autoBackupAdvertisingPreferences(), cocosPCLConfiguration(), applyAppSettingsCommandProvider.get(), quotaNotificationBuilderProvider.get(), provideHostApiProvider.get(), getAppSettingsPreferences(), provideOnlineStorageAccountManagerProvider.get(), provideOkHttpClientProvider.get(), provideInAppPurchaseApiProvider.get(), fastQuotaNetworkCommunicator(), Preconditions.checkNotNullFromComponent(this.dispatcherComponent.ioDispatcher()));
        }

        ObfuscatedIapUserIdNetworkExecutor obfuscatedIapUserIdNetworkExecutor() {
            // Wraps a new session controller and the shared main client.
            return new ObfuscatedIapUserIdNetworkExecutor(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), sessionController());
        }

        PdfPreviewViewModelFactory pdfPreviewViewModelFactory() {
            // Takes the cached preview repository and main scope, plus a new FileUtilsWrapper and
            // ExternalDownloadInitializer.
            return new PdfPreviewViewModelFactory(provideApplicationContextProvider.get(), new FileUtilsWrapper(), oOVPreviewRepositoryProvider.get(), new ExternalDownloadInitializer(), Preconditions.checkNotNullFromComponent(this.dispatcherComponent.ioDispatcher()), provideMainScopeProvider.get(), provideOnlineStorageAccountManagerProvider.get());
        }

        IAPDevelopersHelper iAPDevelopersHelper() {
            return new IAPDevelopersHelper(provideApplicationContextProvider.get());
        }

        AppSettingsModule appSettingsModule() {
            // Reached only from DebugViewerActivity injection. Each call builds a full
            // developerActions() graph and new developer and settings preferences.
            return new AppSettingsModule(provideApplicationContextProvider.get(), developerActions(), getDeveloperPreferences(), getAppSettingsPreferences(), new CurrentTime(), iAPDevelopersHelper(), inAppPurchaseFacadeDebugToolsProvider.get());
        }

        Android11PermissionsMigrator android11PermissionsMigrator() {
            // Uses the cached auto-upload manager, time tracker and permissions together with a
            // new tracking helper.
            return new Android11PermissionsMigrator(autoUploadManagerProvider.get(), provideAnalyticsProvider.get(), timeTrackerProvider.get(), androidPermissionsProvider.get(), autoUploadTrackingHelper());
        }

        AttentionMessageStore attentionMessageStore() {
            return new AttentionMessageStore(provideApplicationContextProvider.get());
        }

        AttentionMessagesManager attentionMessagesManager() {
            // Builds a new store per call. attentionMessagesManagerProvider is a separate factory
            // chain used by the apply-settings provider.
            return new AttentionMessagesManager(attentionMessageStore(), provideHostApiProvider.get(), new CurrentTime(), quotaRepositoryProvider.get(), provideOnlineStorageAccountManagerProvider.get());
        }

        AutoUploadModuleFeature autoUploadModuleFeature() {
            // Combines the cached auto-upload manager and a store from the plain
            // autoUploadStoreProvider with a new CurrentTime.
            return new AutoUploadModuleFeature(autoUploadManagerProvider.get(), autoUploadStoreProvider.get(), new CurrentTime());
        }

        BackupFoldersMigrator.Migrator migrator() {
            // The migrator and the wrapping BackupFoldersMigrator both read the same cached sync
            // database accessor.
            return new BackupFoldersMigrator.Migrator(provideContentResolverProvider.get(), provideSyncDatabaseAccessorProvider.get());
        }

        BackupFoldersMigrator backupFoldersMigrator() {
            return new BackupFoldersMigrator(migrator(), provideSyncDatabaseAccessorProvider.get());
        }

        SystemUpdateMigrator systemUpdateMigrator() {
            // The system update store is created inline from context, and the backup folders
            // migrator is built fresh.
            return new SystemUpdateMigrator(backupFoldersMigrator(), new SystemUpdateStore(provideApplicationContextProvider.get()));
        }

        PinlockStore pinlockStore() {
            return new PinlockStore(provideApplicationContextProvider.get());
        }

        CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler() {
            // New enabler with its own new PinlockStore. cloudDocumentsProviderEnablerProvider is
            // a separate path used only by the account manager factory.
            return new CloudDocumentsProviderEnabler(provideApplicationContextProvider.get(), pinlockStore());
        }

        CloudIapConfigProvider cloudIapConfigProvider() {
            // New package information from the plain provider, together with new settings
            // preferences.
            return new CloudIapConfigProvider(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), packageInformationProvider.get(), getAppSettingsPreferences());
        }

        PclIapActionExecutor pclIapActionExecutor() {
            // Wraps a new upselling performer, so each call carries its own launcher and OTT
            // handler.
            return new PclIapActionExecutor(upsellingPerformer());
        }

        IapPclFilter iapPclFilter() {
            return new IapPclFilter(pclIapActionExecutor());
        }

        AutoUploadActivationPclFilter autoUploadActivationPclFilter() {
            return new AutoUploadActivationPclFilter(autoUploadManagerProvider.get());
        }

        PclFiltersProvider pclFiltersProvider() {
            // Always two filters here: the IAP filter and the auto-upload activation filter.
            return new PclFiltersProvider(iapPclFilter(), autoUploadActivationPclFilter());
        }

        LocalPclValidator localPclValidator() {
            return new LocalPclValidator(pclFiltersProvider());
        }

        CloudPclProvider cloudPclProvider() {
            // Rebuilds the whole chain on every call: validator, filters provider, IAP filter, IAP
            // action executor and upselling performer. Only the PCL provider is cached.
            return new CloudPclProvider(providePCLProvider.get(), localPclValidator());
        }

        PclDisplayer pclDisplayer() {
            // Uses the cached PCL provider and host API. TimelineFragment and AllFilesFragment
            // each get a new displayer.
            return new PclDisplayer(providePCLProvider.get(), provideHostApiProvider.get());
        }

        OnlineStoragePclActionExecutor onlineStoragePclActionExecutor() {
            // Seven positional arguments, including a new custom tabs launcher from the module and
            // a new OTT handler, so this executor and pclIapActionExecutor() do not share them.
            return new OnlineStoragePclActionExecutor(provideApplicationContextProvider.get(), provideAnalyticsProvider.get(), ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule), new OTTJumpHandler(), pclIapActionExecutor(), provideOkHttpClientProvider.get(), upsellingLabelBuilder());
        }

        CocosPCLConfiguration cocosPCLConfiguration() {
            // Calls ApplicationModule directly with five arguments; developer and settings
            // preferences are created new each time.
            return ApplicationModule_PclConfigurationFactory.pclConfiguration(applicationModule, provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), packageInformationProvider.get(), getDeveloperPreferences(), getAppSettingsPreferences());
        }

        PushNetworkExecutor pushNetworkExecutor() {
            // newInstance passes context, main client and a new session controller positionally.
            return PushNetworkExecutor_Factory.newInstance(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), sessionController());
        }

        CloudPushRequestHandler cloudPushRequestHandler() {
            // Builds a new push network executor and URN provider on each call.
            return new CloudPushRequestHandler(provideHostApiProvider.get(), pushNetworkExecutor(), new CloudPushUrnProvider());
        }

        CloudPush cloudPush() {
            // Each call assembles a new request handler, new settings and push preferences and a
            // new CurrentTime around the cached account manager and host API.
            return new CloudPush(provideOnlineStorageAccountManagerProvider.get(), cloudPushRequestHandler(), getAppSettingsPreferences(), cloudPushPreferences(), new CurrentTime(), provideHostApiProvider.get());
        }

        ShareNotificationsManager shareNotificationsManager() {
            // Uses the cached notification proxy, so share notifications and other notification
            // builders send through the same proxy object.
            return new ShareNotificationsManager(provideApplicationContextProvider.get(), provideAnalyticsProvider.get(), notificationManagerProxyProvider.get());
        }

        ModuleNotificationManager moduleNotificationManager() {
            // Combines the cached file notification manager with a new share notifications
            // manager.
            return new ModuleNotificationManager(provideFileNotificationManagerProvider.get(), shareNotificationsManager());
        }

        WritableSharePushDataHandler writableSharePushDataHandler() {
            // Builds a second share notifications manager and a new resource repository.
            // pushMessageHandler() reaches this path, so FileModule injection creates two share
            // notification managers.
            return new WritableSharePushDataHandler(shareNotificationsManager(), provideOnlineStorageAccountManagerProvider.get(), resourceRepository());
        }

        PushMessageHandler pushMessageHandler() {
            return new PushMessageHandler(writableSharePushDataHandler());
        }

        ContainerEvents containerEvents() {
            // Builds new container events with the three cached buses. containerEventsProvider is
            // a separate factory path used by the auto-upload UI state and photo backup
            // repository.
            return new ContainerEvents(provideApplicationContextProvider.get(), resourceNameDialogEventBusProvider.get(), new EventBusToRxJavaConverter(), timelineAlteredEventBusProvider.get(), confirmationDialogEventBusProvider.get());
        }

        GeneralSettingsAnalyticsHelper generalSettingsAnalyticsHelper() {
            return new GeneralSettingsAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore());
        }

        /**
          * The biometric manager comes from the module on every call, like the custom tabs launcher.
          */
        GeneralPreferencesViewModelFactory generalPreferencesViewModelFactory() {
            // Each call also builds new day/night and analytics helpers. The shared preferences
            // object is the cached one that TrackerPrefs, UpsellingPreferences and
            // GeneralPreferenceFragment receive.
            return new GeneralPreferencesViewModelFactory(provideHostApiProvider.get(), dayAndNightModeHelper(), provideSharedPreferencesProvider.get(), generalSettingsAnalyticsHelper(), ApplicationModule_ProvideBiometricManagerFactory.provideBiometricManager(applicationModule, provideApplicationContextProvider.get()));
        }

        InternalSharesViewModelFactory internalSharesViewModelFactory() {
            // Combines the cached confirmation bus and opener decider with context and account
            // manager.
            return new InternalSharesViewModelFactory(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), confirmationDialogEventBusProvider.get(), resourceOpenerDeciderProvider.get());
        }

        ShareUrlConstructor shareUrlConstructor() {
            // Builds a new session controller for each constructor.
            return new ShareUrlConstructor(sessionController(), provideOnlineStorageAccountManagerProvider.get());
        }

        RepositoryHelper repositoryHelper() {
            return new RepositoryHelper(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get());
        }

        SharesRepository sharesRepository() {
            // The repository helper is built fresh, while the resource helper and account manager
            // are cached.
            return new SharesRepository(provideResourceHelperProvider.get(), provideOnlineStorageAccountManagerProvider.get(), provideApplicationContextProvider.get(), repositoryHelper());
        }

        ShareDetailViewModelFactory shareDetailViewModelFactory() {
            // Combines new URL constructor, repository, decider and settings preferences with the
            // cached analytics and confirmation bus.
            return new ShareDetailViewModelFactory(provideAnalyticsProvider.get(), shareUrlConstructor(), sharesRepository(), new ShareExpirityDecider(), confirmationDialogEventBusProvider.get(), getAppSettingsPreferences());
        }

        SharesAnalyticsHelper sharesAnalyticsHelper() {
            return new SharesAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore());
        }

        SharesViewModelFactory sharesViewModelFactory() {
            // Takes only a new analytics helper, which in turn holds a new feature flag store.
            return new SharesViewModelFactory(sharesAnalyticsHelper());
        }

        OnboardingStore onboardingStore() {
            return new OnboardingStore(provideApplicationContextProvider.get());
        }

        Onboarding onboarding() {
            // Each onboarding object builds its own onboarding store and attention message store.
            return new Onboarding(onboardingStore(), attentionMessageStore());
        }

        Navigation navigation() {
            return new Navigation(navigationStore());
        }

        SmartDriveViewModelFactory smartDriveViewModelFactory() {
            // navigation() and onboarding() each build their own stores, while permissions and the
            // storage-permission bus are cached and shared with MediaUploader and the auto-upload
            // manager.
            return new SmartDriveViewModelFactory(provideApplicationContextProvider.get(), provideHostApiProvider.get(), provideOnlineStorageAccountManagerProvider.get(), provideAnalyticsProvider.get(), navigation(), onboarding(), androidPermissionsProvider.get(), singleEventStoragePermissionRevokedEventBusProvider.get());
        }

        SpotlightStore spotlightStore() {
            return new SpotlightStore(provideApplicationContextProvider.get());
        }

        SpotlightManager spotlightManager() {
            // Builds a new spotlight store and a new user info repository per call.
            return new SpotlightManager(spotlightStore(), provideOnlineStorageAccountManagerProvider.get(), userInfoRepository());
        }

        SearchRepository searchRepository() {
            // Each repository gets its own DailyAggregationResponseConverter.
            return new SearchRepository(provideOnlineStorageAccountManagerProvider.get(), new DailyAggregationResponseConverter());
        }

        TimelineAnalyticsHelper timelineAnalyticsHelper() {
            return new TimelineAnalyticsHelper(provideAnalyticsProvider.get(), featureFlagsConfigStore());
        }

        /**
          * Each data source gets its own SearchRepository and converters.
          */
        TimelineMemoryDataSource timelineMemoryDataSource() {
            // The inconsistency detector comes first here but last in the persisted data source.
            // The two constructors order their arguments differently, so argument lists cannot be
            // copied between them.
            return new TimelineMemoryDataSource(new NetworkResponseInconsistencyDetector(), searchRepository(), new DailyAggregationConverter());
        }

        TimelinePersistedDataSource timelinePersistedDataSource() {
            // Unlike the memory source, this also takes the cached timeline store and loading-time
            // tracker, so stored timeline data and timing are shared across fragments.
            return new TimelinePersistedDataSource(searchRepository(), new DailyAggregationConverter(), new TimelineStoreItemToTimelineItemConverter(), timelineStoreProvider.get(), timeLineLoadingTimeTrackerProvider.get(), new NetworkResponseInconsistencyDetector());
        }

        CocosConfigCommand cocosConfigCommand() {
            // Builds CocosServerSettings inline from context, account manager and auto-upload
            // manager. Only CocosConfigJob injection uses it.
            return new CocosConfigCommand(new CocosServerSettings(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), autoUploadManagerProvider.get()), crashTrackingConfigProvider.get(), autoBackupAdvertisingProvider.get());
        }

        PublicStorageCleanUpCommand publicStorageCleanUpCommand() {
            // Uses the cached shared preferences and directories. Only PublicStorageCleanUpJob
            // injection calls it.
            return new PublicStorageCleanUpCommand(provideSharedPreferencesProvider.get(), provideDirectoriesProvider.get());
        }

        /**
         * First step: sets up the roots the rest depend on, namely analytics, context,
         * preferences, HTTP clients, account manager, transfer databases, transfer queue and basic
         * configs. Later steps read these fields, so moving any of them to a later step would give
         * the earlier-created factories null providers.
         */
        private void initialize(final ApplicationModule applicationModuleParam,
                final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
                final AppMonModule appMonModuleParam, final DispatcherComponent dispatcherComponentParam) {
            // The nested assignments fill provideAnalyticsProvider and
            // premiumTrackerAdapterImplProvider while the argument is evaluated, so both fields
            // are set before the premium tracker provider wraps them. Analytics is cached; the
            // implementation provider is not.
            this.providePremiumTrackerAdapter$onlinestoragemodule_gmxReleaseProvider = DoubleCheck.provider(PremiumTrackingModule_ProvidePremiumTrackerAdapter$onlinestoragemodule_gmxReleaseFactory.create(premiumTrackerAdapterImplProvider=PremiumTrackerAdapterImpl_Factory.create(provideAnalyticsProvider=DoubleCheck.provider(TrackerModule_ProvideAnalyticsFactory.create(trackerModuleParam)))));
            // Context is cached next because most factories below take it; moving this line after
            // them would have them capture a null field.
            this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
                    // provideSharedPreferencesProvider is assigned inside the argument list, so it
                    // becomes a field and the tracker store's input in the same statement.
                    this.provideTrackerStoreProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerStoreFactory.create(trackerModuleParam, provideSharedPreferencesProvider=DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam))));
                    // Plain factory, so each get builds a new config. It is an input only to the
                    // account manager factory below and the apply-settings factory in initialize3.
                    this.trafficControlConfigProvider = TrafficControlConfig_Factory.create(provideApplicationContextProvider);
                    // The local keeps one cached provider so the field and the main client factory
                    // receive the same object.
                    Provider provideBasicOkHttpClientProvider2 = DoubleCheck.provider(ApplicationModule_ProvideBasicOkHttpClientFactory.create(applicationModuleParam));
                            this.provideBasicOkHttpClientProvider = provideBasicOkHttpClientProvider2;
                    // The main client factory takes context and the basic client provider, and it
                    // is cached, so all consumers share one main client.
                    this.provideOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(applicationModuleParam, provideApplicationContextProvider, provideBasicOkHttpClientProvider2));
                    // This plain store provider and the enabler on the next line exist only to
                    // feed the account manager factory.
                    this.pinlockStoreProvider = PinlockStore_Factory.create(provideApplicationContextProvider);
                    this.cloudDocumentsProviderEnablerProvider = CloudDocumentsProviderEnabler_Factory.create(provideApplicationContextProvider, pinlockStoreProvider);
                    // The account manager factory takes context, the traffic control config, the
                    // main client, a documents provider notifier factory and the enabler. Caching
                    // makes it one per component.
                    this.provideOnlineStorageAccountManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideOnlineStorageAccountManagerFactory.create(applicationModuleParam, provideApplicationContextProvider, trafficControlConfigProvider, provideOkHttpClientProvider, CloudDocumentsProviderNotifier_Factory.create(), cloudDocumentsProviderEnablerProvider));
                    // Size helper, size migrator and backup folders table form a chain that feeds
                    // the transfer database helper. None of the three is cached, but the helper
                    // that consumes them is.
                    this.backupFolderSizeHelperProvider = BackupFolderSizeHelper_Factory.create(provideApplicationContextProvider);
                    this.backupFolderSizeMigratorProvider = BackupFolderSizeMigrator_Factory.create(backupFolderSizeHelperProvider);
                    Provider backupFoldersTableProvider2 = BackupFoldersTable_Factory.create(backupFolderSizeMigratorProvider);
                            this.backupFoldersTableProvider = backupFoldersTableProvider2;
                    // Cached, so the sync accessor on the next line and
                    // getTransferDatabaseHelper() refer to one database helper.
                    this.provideTransferDatabaseHelperProvider = DoubleCheck.provider(SmartDriveModule_ProvideTransferDatabaseHelperFactory.create(smartDriveModuleParam, provideApplicationContextProvider, backupFoldersTableProvider2));
                    this.provideSyncDatabaseAccessorProvider = DoubleCheck.provider(SmartDriveModule_ProvideSyncDatabaseAccessorFactory.create(smartDriveModuleParam, provideTransferDatabaseHelperProvider));
                    // Plain provider; the auto-upload manager and advertising factories read it
                    // later.
                    this.autoBackupAdvertisingPreferencesProvider = AutoBackupAdvertisingPreferences_Factory.create(provideApplicationContextProvider);
                    this.provideCommandExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideCommandExecutorFactory.create(applicationModuleParam));
                    this.autoUploadStoreProvider = AutoUploadStore_Factory.create(provideApplicationContextProvider);
                    // Kept in a local so the same cached executor provider goes both to the field
                    // and to the queue helper factory.
                    Provider provideTransferServiceExecutorProvider2 = DoubleCheck.provider(ApplicationModule_ProvideTransferServiceExecutorFactory.create(applicationModuleParam));
                            this.provideTransferServiceExecutorProvider = provideTransferServiceExecutorProvider2;
                    // Cached queue helper built from the transfer database helper, context,
                    // auto-upload store and transfer executor, all assigned above.
                    this.providerTransferQueueHelperProvider = DoubleCheck.provider(ApplicationModule_ProviderTransferQueueHelperFactory.create(applicationModuleParam, provideTransferDatabaseHelperProvider, provideApplicationContextProvider, autoUploadStoreProvider, provideTransferServiceExecutorProvider2));
                    this.mediaObservingServiceControllerProvider = MediaObservingServiceController_Factory.create(provideApplicationContextProvider);
                    // Developer preferences are assigned just before the autobackup config because
                    // that factory takes them.
                    this.developerPreferencesProvider = DeveloperPreferences_Factory.create(provideApplicationContextProvider);
                    this.autobackupConfigProvider = AutobackupConfig_Factory.create(provideApplicationContextProvider, developerPreferencesProvider);
            }

        /**
         * Second step: permissions, AppMon, auto-upload manager, notifications, coroutine
         * dispatchers and scopes, host API and other application-level singletons. It reads fields
         * set in initialize and must run after it.
         */
        private void initialize2(final ApplicationModule applicationModuleParam,
                final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
                final AppMonModule appMonModuleParam, final DispatcherComponent dispatcherComponentParam) {
            // Plain enqueuer provider; only the auto-upload manager factory below takes it.
            this.enqueuerProvider = AutoUploadResumingWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
                    // SingleCheck caches without the locking that DoubleCheck uses, so concurrent
                    // first calls can build more than one object before one is kept; later calls
                    // reuse a single instance.
                    this.androidPermissionsProvider = SingleCheck.provider(AndroidPermissions_Factory.create(provideApplicationContextProvider));
                    this.singleEventStoragePermissionRevokedEventBusProvider = DoubleCheck.provider(SingleEventStoragePermissionRevokedEventBus_Factory.create());
                    // Needs analytics and tracker store from initialize and permissions from two
                    // lines above.
                    this.autoUploadTrackingHelperProvider = AutoUploadTrackingHelper_Factory.create(provideAnalyticsProvider, provideTrackerStoreProvider, androidPermissionsProvider, CurrentTime_Factory.create());
                    // Host API is cached and kept in a local so AppMonModule receives the same
                    // provider on the next lines.
                    Provider provideHostApiProvider2 = DoubleCheck.provider(ApplicationModule_ProvideHostApiFactory.create(applicationModuleParam));
                            this.provideHostApiProvider = provideHostApiProvider2;
                    // AppMon is configured from context, host API and the main client and cached,
                    // so all AppMon proxies wrap one object.
                    this.configureAppMonProvider = DoubleCheck.provider(AppMonModule_ConfigureAppMonFactory.create(appMonModuleParam, provideApplicationContextProvider, provideHostApiProvider2, provideOkHttpClientProvider));
                    this.monitoringConfigProvider = MonitoringConfig_Factory.create(provideApplicationContextProvider);
                    this.cloudAppMonProxyProvider = CloudAppMonProxy_Factory.create(configureAppMonProvider, monitoringConfigProvider);
                    // Sixteen inputs, every one already assigned; that is why the enqueuer,
                    // permissions, event bus, tracking helper and AppMon proxy are created earlier
                    // in this step. The result is cached.
                    this.autoUploadManagerProvider = DoubleCheck.provider(AutoUploadManager_Factory.create(provideApplicationContextProvider, provideTrackerStoreProvider, provideOnlineStorageAccountManagerProvider, provideSyncDatabaseAccessorProvider, autoBackupAdvertisingPreferencesProvider, provideCommandExecutorProvider, providerTransferQueueHelperProvider, autoUploadStoreProvider, CurrentTime_Factory.create(), mediaObservingServiceControllerProvider, autobackupConfigProvider, enqueuerProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider, autoUploadTrackingHelperProvider, cloudAppMonProxyProvider));
                    this.provideBackupFolderCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideBackupFolderCacheFactory.create(applicationModuleParam));
                    // The notification proxy is SingleCheck-cached and then passed into the backup
                    // notification manager, also SingleCheck-cached, so both keep one instance
                    // after first use.
                    this.notificationManagerProxyProvider = SingleCheck.provider(NotificationManagerProxy_Factory.create(provideApplicationContextProvider));
                    this.backupNotificationManagerProvider = SingleCheck.provider(BackupNotificationManager_Factory.create(provideApplicationContextProvider, notificationManagerProxyProvider));
                    // Dispatcher providers are read fresh on every get, while the scope built on
                    // each one is cached once.
                    this.mainDispatcherProvider = new MainDispatcherProvider(dispatcherComponentParam);
                    this.provideMainScopeProvider = DoubleCheck.provider(CoroutineScopeModule_ProvideMainScopeFactory.create(mainDispatcherProvider));
                    // The non-redirect client factory receives the main client provider, so it is
                    // created after that client's provider is set.
                    this.provideNonRedirectOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideNonRedirectOkHttpClientFactory.create(applicationModuleParam, provideOkHttpClientProvider));
                    this.defaultDispatcherProvider = new DefaultDispatcherProvider(dispatcherComponentParam);
                    this.provideDefaultScopeProvider = DoubleCheck.provider(CoroutineScopeModule_ProvideDefaultScopeFactory.create(defaultDispatcherProvider));
                    this.ioDispatcherProvider = new IoDispatcherProvider(dispatcherComponentParam);
                    this.provideIoScopeProvider = DoubleCheck.provider(CoroutineScopeModule_ProvideIoScopeFactory.create(ioDispatcherProvider));
                    this.provideMainThreadHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvideMainThreadHandlerFactory.create(applicationModuleParam));
                    this.provideDirectoriesProvider = DoubleCheck.provider(ApplicationModule_ProvideDirectoriesFactory.create(applicationModuleParam));
                    this.providePresenterProvider = DoubleCheck.provider(ApplicationModule_ProvidePresenterProviderFactory.create(applicationModuleParam));
                    this.provideCrashReporterProvider = DoubleCheck.provider(ApplicationModule_ProvideCrashReporterFactory.create(applicationModuleParam));
                    // Cached file notification manager; the transfer and quota notification
                    // builders in later steps take this field.
                    this.provideFileNotificationManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideFileNotificationManagerFactory.create(applicationModuleParam, provideApplicationContextProvider));
                    // Plain provider, so package information is rebuilt on each get by the PCL,
                    // IAP, apply-settings and FAQ paths.
                    this.packageInformationProvider = PackageInformation_Factory.create(provideApplicationContextProvider);
            }

        /**
         * Third step: configs, advertising, the apply-settings command provider, timeline storage,
         * preview and share context, and the transfer notification manager. It depends on the
         * auto-upload manager and notification proxy from initialize2.
         */
        private void initialize3(final ApplicationModule applicationModuleParam,
                final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
                final AppMonModule appMonModuleParam, final DispatcherComponent dispatcherComponentParam) {
            // Plain crash tracking config provider, read by the apply-settings provider and
            // cocosConfigCommand().
            this.crashTrackingConfigProvider = CrashTrackingConfig_Factory.create(provideApplicationContextProvider);
            // Cached network utilities, needed by the advertising and opener decider factories and
            // by the Uploader and Downloader.
            this.provideNetworkUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkUtilsFactory.create(applicationModuleParam, provideApplicationContextProvider));
            this.autoBackupAdvertisingNotificationProvider = AutoBackupAdvertisingNotification_Factory.create(provideApplicationContextProvider, provideAnalyticsProvider, notificationManagerProxyProvider);
            this.mediaStoreHelperProvider = MediaStoreHelper_Factory.create(provideApplicationContextProvider);
            this.autoBackupAdvertisingMediaStoreProvider = AutoBackupAdvertisingMediaStore_Factory.create(provideApplicationContextProvider, mediaStoreHelperProvider);
            // Advertising needs the auto-upload manager from initialize2 plus notification, media
            // store and preferences providers. It is cached while its inputs are plain.
            this.autoBackupAdvertisingProvider = DoubleCheck.provider(AutoBackupAdvertising_Factory.create(autoBackupAdvertisingPreferencesProvider, provideNetworkUtilsProvider, autoBackupAdvertisingNotificationProvider, autoUploadManagerProvider, autoBackupAdvertisingMediaStoreProvider));
            this.registrationConfigProvider = RegistrationConfig_Factory.create(provideApplicationContextProvider);
            this.upsellingConfigProvider = UpsellingConfig_Factory.create(provideApplicationContextProvider, developerPreferencesProvider, provideHostApiProvider);
            this.featureFlagsConfigStoreProvider = FeatureFlagsConfigStore_Factory.create(provideApplicationContextProvider);
            this.attentionMessageStoreProvider = AttentionMessageStore_Factory.create(provideApplicationContextProvider);
            // The quota repository factory takes the IO dispatcher provider, which reads the
            // dispatcher from the component on each get.
            this.quotaRepositoryProvider = QuotaRepository_Factory.create(provideApplicationContextProvider, ioDispatcherProvider);
            this.attentionMessagesManagerProvider = AttentionMessagesManager_Factory.create(attentionMessageStoreProvider, provideHostApiProvider, CurrentTime_Factory.create(), quotaRepositoryProvider, provideOnlineStorageAccountManagerProvider);
            // Settings preferences get new converter and bucket provider factories each time they
            // are built.
            this.appSettingsPreferencesProvider = AppSettingsPreferences_Factory.create(provideApplicationContextProvider, PreferencesToRxJavaConverter_Factory.create(), BucketProvider_Factory.create());
            // Seventeen inputs, mostly the config providers created just above. Caching makes
            // getApplyAppSettingsCommandProvider(), AppSettingsCocosWorker and developerActions()
            // share one instance.
            this.applyAppSettingsCommandProvider = DoubleCheck.provider(ApplyAppSettingsCommandProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, packageInformationProvider, crashTrackingConfigProvider, autoBackupAdvertisingProvider, monitoringConfigProvider, registrationConfigProvider, autobackupConfigProvider, upsellingConfigProvider, trafficControlConfigProvider, featureFlagsConfigStoreProvider, attentionMessagesManagerProvider, developerPreferencesProvider, provideOkHttpClientProvider, appSettingsPreferencesProvider, CurrentTime_Factory.create(), cloudAppMonProxyProvider));
            this.provideResourceHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideResourceHelperFactory.create(applicationModuleParam, provideApplicationContextProvider));
            // The item database is cached before the timeline store because the store factory
            // takes it on the next line.
            this.timelineItemDatabaseProvider = DoubleCheck.provider(TimelineItemDatabaseProvider_Factory.create(provideApplicationContextProvider));
            this.timelineStoreProvider = DoubleCheck.provider(TimelineStoreProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, timelineItemDatabaseProvider));
            this.videoCacheProvider = DoubleCheck.provider(VideoCacheProvider_Factory.create(provideApplicationContextProvider));
            // Cached content resolver. The file downloader, backup folder migrator and
            // UploadPreparationWorker use it.
            this.provideContentResolverProvider = DoubleCheck.provider(ApplicationModule_ProvideContentResolverFactory.create(applicationModuleParam, provideApplicationContextProvider));
            this.externalShareContextProvider = DoubleCheck.provider(ExternalShareContextProvider_Factory.create());
            // Cached interceptor built from the account manager. getMobileServiceInterceptor()
            // returns it.
            this.provideMobileServiceInterceptorProvider = DoubleCheck.provider(ApplicationModule_ProvideMobileServiceInterceptorFactory.create(applicationModuleParam, provideOnlineStorageAccountManagerProvider));
            this.uploadServiceExecutorProvider = DoubleCheck.provider(UploadServiceExecutor_Factory.create());
            this.folderManagerOpenerProvider = FolderManagerOpener_Factory.create(provideApplicationContextProvider);
            // Plain builder provider with context, file notification manager, notification proxy
            // and folder manager opener; only the transfer notification manager factory reads it.
            this.transferNotificationBuilderProvider = TransferNotificationBuilder_Factory.create(provideApplicationContextProvider, provideFileNotificationManagerProvider, notificationManagerProxyProvider, folderManagerOpenerProvider);
            // SingleCheck-cached manager built from the queue helper, tracker store, analytics and
            // builder provider.
            this.transferNotificationManagerProvider = SingleCheck.provider(TransferNotificationManager_Factory.create(provideApplicationContextProvider, providerTransferQueueHelperProvider, provideTrackerStoreProvider, provideAnalyticsProvider, transferNotificationBuilderProvider));
        }

        /**
         * Fourth step: dialog and timeline buses, auto-upload UI state, transfer helper, preview
         * repository, opener decider, upselling preferences, quota notifications and the download
         * URL chain.
         */
        private void initialize4(final ApplicationModule applicationModuleParam,
                final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
                final AppMonModule appMonModuleParam, final DispatcherComponent dispatcherComponentParam) {
            // The three buses are DoubleCheck-cached, so publishers and listeners wired anywhere
            // in this component hold the same bus objects.
            this.resourceNameDialogEventBusProvider = DoubleCheck.provider(ResourceNameDialogEventBus_Factory.create());
            this.timelineAlteredEventBusProvider = DoubleCheck.provider(TimelineAlteredEventBus_Factory.create());
            this.confirmationDialogEventBusProvider = DoubleCheck.provider(ConfirmationDialogEventBus_Factory.create());
            // Plain container events provider built from the cached buses. The UI state on the
            // next line and the photo backup repository later take it.
            this.containerEventsProvider = ContainerEvents_Factory.create(provideApplicationContextProvider, resourceNameDialogEventBusProvider, EventBusToRxJavaConverter_Factory.create(), timelineAlteredEventBusProvider, confirmationDialogEventBusProvider);
            // Cached UI state built from the auto-upload store, manager, queue helper, account
            // manager and container events.
            this.autoUploadUiStateProvider = DoubleCheck.provider(AutoUploadUiState_Factory.create(autoUploadStoreProvider, autoUploadManagerProvider, providerTransferQueueHelperProvider, provideOnlineStorageAccountManagerProvider, containerEventsProvider));
            this.downloadServiceExecutorProvider = DoubleCheck.provider(DownloadServiceExecutor_Factory.create());
            this.backupFolderListFinishedEventBusProvider = DoubleCheck.provider(BackupFolderListFinishedEventBus_Factory.create());
            // SingleCheck-cached transfer helper taking context, transfer executor, account
            // manager and AppMon proxy.
            this.transferHelperProvider = SingleCheck.provider(TransferHelper_Factory.create(provideApplicationContextProvider, provideTransferServiceExecutorProvider, provideOnlineStorageAccountManagerProvider, cloudAppMonProxyProvider));
            this.externalShareAlteredEventBusProvider = DoubleCheck.provider(ExternalShareAlteredEventBus_Factory.create());
            // SingleCheck-cached communicator with a new NetworkCommunicator factory and the IO
            // dispatcher provider.
            this.oOVPreviewCommunicatorProvider = SingleCheck.provider(OOVPreviewCommunicator_Factory.create(provideApplicationContextProvider, provideOkHttpClientProvider, NetworkCommunicator_Factory.create(), provideOnlineStorageAccountManagerProvider, ioDispatcherProvider));
            // Cached repository built on the communicator from the line above. It has to come
            // after it.
            this.oOVPreviewRepositoryProvider = DoubleCheck.provider(OOVPreviewRepository_Factory.create(FileUtilsWrapper_Factory.create(), oOVPreviewCommunicatorProvider, ioDispatcherProvider));
            // Nine inputs, including the IO scope from initialize2 and the preview repository
            // above. Cached for all opening paths.
            this.resourceOpenerDeciderProvider = DoubleCheck.provider(ResourceOpenerDecider_Factory.create(provideApplicationContextProvider, provideNetworkUtilsProvider, provideOnlineStorageAccountManagerProvider, FileUtilsWrapper_Factory.create(), ResourceHelperWrapper_Factory.create(), oOVPreviewRepositoryProvider, ExternalDownloadInitializer_Factory.create(), provideIoScopeProvider, provideAnalyticsProvider));
            this.provideEventBusNotificationsProvider = DoubleCheck.provider(ApplicationModule_ProvideEventBusNotificationsFactory.create(applicationModuleParam));
            // Cached upsellingpreferences from ApplicationModule. quotaHelper() reads it;
            // inject(UpsellingPreferences) fills whatever instance it is given instead.
            this.provideUpsellingPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideUpsellingPreferencesFactory.create(applicationModuleParam));
            this.upsellingLabelBuilderProvider = UpsellingLabelBuilder_Factory.create(provideApplicationContextProvider, upsellingConfigProvider);
            // Needs the label builder provider from the previous line, so that line has to stay
            // first.
            this.quotaNotificationBuilderProvider = SingleCheck.provider(QuotaNotificationBuilder_Factory.create(provideApplicationContextProvider, provideFileNotificationManagerProvider, notificationManagerProxyProvider, provideAnalyticsProvider, upsellingLabelBuilderProvider));
            this.provideLocaleUseCaseProvider = DoubleCheck.provider(ApplicationModule_ProvideLocaleUseCaseFactory.create(applicationModuleParam));
            this.provideAccountAvatarRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideAccountAvatarRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider));
            this.provideFileModuleProvider = DoubleCheck.provider(ApplicationModule_ProvideFileModuleFactory.create(applicationModuleParam));
            // SingleCheck-cached enqueuer from context and account manager, used by FileModule
            // injection.
            this.enqueuerProvider2 = SingleCheck.provider(ObfuscatedIapUserIdWorker_Enqueuer_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider));
            // Cached time tracker with a CurrentTime factory. The loading time tracker in
            // initialize5 depends on it.
            this.timeTrackerProvider = DoubleCheck.provider(TimeTracker_Factory.create(CurrentTime_Factory.create()));
            // This factory-based builder and the network request provider on the next line exist
            // only to feed the cached download URL repository. The builder methods of the same
            // names construct their own.
            this.externalShareRestApiBuilderProvider = ExternalShareRestApiBuilder_Factory.create(provideApplicationContextProvider, provideOkHttpClientProvider);
            this.externalShareNetworkRequestProvider = ExternalShareNetworkRequest_Factory.create(externalShareRestApiBuilderProvider);
            // Cached download URL repository, shared by VideoPreviewFragment and
            // MediaBrowserActivity.
            this.downloadUrlRepositoryProvider = DoubleCheck.provider(DownloadUrlRepository_Factory.create(provideOnlineStorageAccountManagerProvider, externalShareNetworkRequestProvider, externalShareContextProvider));
            this.notificationChannelValidatorProvider = DoubleCheck.provider(NotificationChannelValidator_Factory.create());
        }

        /**
         * Final step: notification channels, PCL provider, timeline search and loading trackers,
         * photo backup repository, FAQ command provider and IAP debug tools.
         */
        private void initialize5(final ApplicationModule applicationModuleParam,
                final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
                final AppMonModule appMonModuleParam, final DispatcherComponent dispatcherComponentParam) {
            // Needs the channel validator cached at the end of initialize4.
            this.notificationTrayChannelManagerProvider = DoubleCheck.provider(NotificationTrayChannelManager_Factory.create(provideApplicationContextProvider, notificationChannelValidatorProvider));
            this.notificationFactoryProvider = DoubleCheck.provider(NotificationFactory_Factory.create());
            // Cached PCL provider from SmartDriveModule. Every PCL provider chain and displayer
            // built later wraps this object.
            this.providePCLProvider = DoubleCheck.provider(SmartDriveModule_ProvidePCLProviderFactory.create(smartDriveModuleParam, provideApplicationContextProvider));
            this.timelineSearchEventBusProvider = DoubleCheck.provider(TimelineSearchEventBus_Factory.create());
            // Depends on the cached time tracker from initialize4.
            this.timeLineLoadingTimeTrackerProvider = DoubleCheck.provider(TimeLineLoadingTimeTracker_Factory.create(timeTrackerProvider));
            // The photo backup repository takes the main dispatcher provider, not the IO one.
            this.photoBackupRepositoryProvider = DoubleCheck.provider(PhotoBackupRepository_Factory.create(providerTransferQueueHelperProvider, autoUploadManagerProvider, containerEventsProvider, provideOnlineStorageAccountManagerProvider, autoUploadStoreProvider, mainDispatcherProvider));
            this.faqConfigProvider = FaqConfig_Factory.create(provideApplicationContextProvider);
            // Cached FAQ command provider built from seven inputs, including the plain FAQ config
            // and settings preferences providers.
            this.faqCommandProvider = DoubleCheck.provider(FaqCommandProvider_Factory.create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider, packageInformationProvider, faqConfigProvider, developerPreferencesProvider, provideOkHttpClientProvider, appSettingsPreferencesProvider));
            this.provideInAppPurchaseApiProvider = DoubleCheck.provider(ApplicationModule_ProvideInAppPurchaseApiFactory.create(applicationModuleParam));
            // Plain launcher provider, used only as input to the upselling performer provider on
            // the next line.
            this.provideCustomTubsLauncherProvider = ApplicationModule_ProvideCustomTubsLauncherFactory.create(applicationModuleParam);
            // Plain upselling performer provider whose only consumer is the cached debug tools
            // below. upsellingPerformer() builds its own instances.
            this.upsellingPerformerProvider = UpsellingPerformer_Factory.create(provideCustomTubsLauncherProvider, provideOnlineStorageAccountManagerProvider, provideOkHttpClientProvider, provideApplicationContextProvider, OTTJumpHandler_Factory.create(), upsellingConfigProvider, provideAnalyticsProvider);
            this.inAppPurchaseFacadeDebugToolsProvider = DoubleCheck.provider(InAppPurchaseFacadeDebugTools_Factory.create(upsellingPerformerProvider));
        }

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
         * Not cached: each call builds a new enabler with its own BackupFolderHelperTools.
         * autoUploadViewModelFactoryProvider() and AutoUploadLoginWizardStep injection call it
         * too.
         */
        @Override
        public AutoUploadEnabler getAutoUploadEnabler() {
            return new AutoUploadEnabler(androidPermissionsProvider.get(), provideOnlineStorageAccountManagerProvider.get(), providerTransferQueueHelperProvider.get(), autoUploadManagerProvider.get(), provideBackupFolderCacheProvider.get(), provideSyncDatabaseAccessorProvider.get(), backupFolderHelperTools(), provideMainScopeProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
        }

        /**
         * Returns the cached base client. getOkHttpClient() returns a different cached client
         * whose factory took this one.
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
         * Each scope getter returns its DoubleCheck-cached scope, so repeated calls give the same
         * CoroutineScope.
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

        @Override
        public CoroutineContext provideMainDispatcher() {
            // Reads the dispatcher from the component on each call. checkNotNullFromComponent
            // throws NullPointerException if it is null, so a missing dispatcher fails at this
            // call.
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

        @Override
        public CloudTestGroupProvider getTestGroupHelper() {
            // A new provider on every call; nothing is cached for it.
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

        @Override
        public AppSettingsPreferences getAppSettingsPreferences() {
            // Bypasses appSettingsPreferencesProvider and builds with a new converter and bucket
            // provider. Callers such as cloudPush(), developerActions() and FileModule injection
            // therefore each hold a separate object.
            return new AppSettingsPreferences(provideApplicationContextProvider.get(), new PreferencesToRxJavaConverter(), new BucketProvider());
        }

        @Override
        public TrafficControlConfig getTrafficControlConfig() {
            // Builds a new config on each call rather than using trafficControlConfigProvider.
            return new TrafficControlConfig(provideApplicationContextProvider.get());
        }

        @Override
        public FileNotificationManager getFileNotificationManager() {
            return provideFileNotificationManagerProvider.get();
        }

        @Override
        public CustomTabsLauncher getCustomTabsLauncher() {
            // Calls the kept module on each call; see also the module-based launchers passed to
            // several injectors below.
            return ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule);
        }

        @Override
        public QuotaNetworkExecutor getQuotaNetworkExecutor() {
            // newInstance passes context, main client and a new session controller.
            // IncreaseQuotaWorker injection calls this.
            return QuotaNetworkExecutor_Factory.newInstance(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), sessionController());
        }

        @Override
        public ApplyAppSettingsCommandProvider getApplyAppSettingsCommandProvider() {
            return applyAppSettingsCommandProvider.get();
        }

        @Override
        public RegistrationConfig getRegistrationConfig() {
            // A new registration config per call. registrationConfigProvider feeds only the
            // apply-settings provider.
            return new RegistrationConfig(provideApplicationContextProvider.get());
        }

        @Override
        public ResourceHelper getResourceHelper() {
            return provideResourceHelperProvider.get();
        }

        @Override
        public ModuleDataCleaner getModuleDataCleaner() {
            // Ten collaborators, mostly cached (timeline store, item database, account manager,
            // auto-upload manager, sync and transfer databases, video cache), plus a module-built
            // core data cleaner and new push preferences. DeleteAccountCommand injection calls
            // this, so the cleaner holds the same cached store objects the rest of the graph uses.
            return new ModuleDataCleaner(provideApplicationContextProvider.get(), timelineStoreProvider.get(), timelineItemDatabaseProvider.get(), provideOnlineStorageAccountManagerProvider.get(), autoUploadManagerProvider.get(), provideSyncDatabaseAccessorProvider.get(), provideTransferDatabaseHelperProvider.get(), videoCacheProvider.get(), cloudCoreDataCleaner(), cloudPushPreferences());
        }

        @Override
        public DeveloperPreferences getDeveloperPreferences() {
            // A new developer preferences object per call. upsellingConfig(), developerActions()
            // and several others each build one.
            return new DeveloperPreferences(provideApplicationContextProvider.get());
        }

        @Override
        public ResourcesRepository getResourcesRepository() {
            // Five inputs, including the cached main scope and the IO dispatcher read at call
            // time.
            return new ResourcesRepository(provideApplicationContextProvider.get(), provideOnlineStorageAccountManagerProvider.get(), provideResourceHelperProvider.get(), provideMainScopeProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
        }

        @Override
        public ResourceDownloader getResourceDownloader() {
            // Combines cached network utilities with a new external file downloader and a new
            // FileUtilsWrapper.
            return new ResourceDownloader(provideNetworkUtilsProvider.get(), fileDownloaderForExternalOpening(), new FileUtilsWrapper());
        }

        @Override
        public MobileServiceInterceptor getMobileServiceInterceptor() {
            return provideMobileServiceInterceptorProvider.get();
        }

        @Override
        public Uploader getUploader() {
            // Uploader and Downloader take the same nine-argument shape and share every argument
            // except the first executor; the queue helper, notification manager and auto-upload UI
            // state are the same cached objects in both.
            return new Uploader(uploadServiceExecutorProvider.get(), providerTransferQueueHelperProvider.get(), transferNotificationManagerProvider.get(), provideApplicationContextProvider.get(), provideNetworkUtilsProvider.get(), provideOnlineStorageAccountManagerProvider.get(), provideFileNotificationManagerProvider.get(), autoUploadManagerProvider.get(), autoUploadUiStateProvider.get());
        }

        @Override
        public Downloader getDownloader() {
            // Differs from getUploader() only in the first argument, the cached download executor.
            return new Downloader(downloadServiceExecutorProvider.get(), providerTransferQueueHelperProvider.get(), transferNotificationManagerProvider.get(), provideApplicationContextProvider.get(), provideNetworkUtilsProvider.get(), provideOnlineStorageAccountManagerProvider.get(), provideFileNotificationManagerProvider.get(), autoUploadManagerProvider.get(), autoUploadUiStateProvider.get());
        }

        @Override
        public void inject(BackupFolderListActivity backupFolderListActivity) {
            // Each public inject overload forwards to a private injector for the same type; the
            // private methods return the instance, and these overloads discard that return value.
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
            // Overload choice uses the static type, so a holder passed through a variable of this
            // type gets only the analytics field, whatever its runtime class.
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
            // An object passed through a variable of this type gets only the account manager,
            // whatever its runtime class; the more specific overloads are picked only when the
            // caller uses their static types.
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
            // Fills fields on the FileModule passed in. This is a different object from the cached
            // one provideFileModuleProvider returns, unless the caller passes that very instance.
            injectFileModule(fileModule);
        }

        @Override
        public void inject(final FullRestFSClientImpl fullRestFSClientImpl) {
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

        @Override
        public void inject(final AppSettingsCocosWorker cocosConfigJob) {
            // The parameter is named cocosConfigJob but is an AppSettingsCocosWorker; the separate
            // inject(CocosConfigJob) overload handles the job type.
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

        @Override
        public void inject(final GlideDiskCacheCleanUpWorker worker) {
            injectGlideDiskCacheCleanUpWorker(worker);
        }

        private BackupFolderListActivity injectBackupFolderListActivity(
                final BackupFolderListActivity instance) {
            // Account manager is set first, then the view model factory. The factory is new for
            // each injection, so a recreated activity gets a fresh factory while the account
            // manager stays shared.
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            BackupFolderListActivity_MembersInjector.injectFactory(instance, backupFolderListViewModelFactory());
            return instance;
        }

        private SettingsActivity injectSettingsActivity(final SettingsActivity instance) {
            // Same account-state pattern as the other activities, followed by a new settings
            // factory.
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            SettingsActivity_MembersInjector.injectFactory(instance, settingsViewModelFactory());
            return instance;
        }

        /**
         * Ten fields: two tracking helpers are built fresh, while the sync database, transfer
         * executor, auto-upload manager, permissions, account manager, analytics, tracker store
         * and storage-permission bus are cached.
         */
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
            // The account-state injector runs before the login helper injector, matching the order
            // used in the other activity injectors.
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            BaseFileListActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            return instance;
        }

        private TargetOperationActivity injectTargetOperationActivity(
                TargetOperationActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            // Each of these two injectors gets its own LoginHelper from a separate loginHelper()
            // call, so the two fields hold different instances.
            BaseFileListActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            TargetOperationActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            TargetOperationActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            TargetOperationActivity_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            return instance;
        }

        private PrepareFilesToUploadFragment injectPrepareFilesToUploadFragment(
                PrepareFilesToUploadFragment instance) {
            // Shares the SingleCheck-cached transfer helper while building a new import helper.
            PrepareFilesToUploadFragment_MembersInjector.injectTransferHelper(instance, transferHelperProvider.get());
            PrepareFilesToUploadFragment_MembersInjector.injectFileImportHelper(instance, fileImportHelper());
            return instance;
        }

        private ExternalShareFragment injectExternalShareFragment(ExternalShareFragment instance) {
            // Eleven fields. cloudSnackbar() runs twice here, directly and inside
            // exceptionHelper(), so the fragment holds two distinct snackbar helpers.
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
            // Analytics comes through the abstract holder injector first; each holder then gets
            // its own new expiry decider.
            AbstractResourceViewHolder_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            ResourceGridViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
            return instance;
        }

        private AbstractResourceViewHolder injectAbstractResourceViewHolder(
                AbstractResourceViewHolder instance) {
            AbstractResourceViewHolder_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            return instance;
        }

        private ImagePreviewFragment injectImagePreviewFragment(ImagePreviewFragment instance) {
            // Only the analytics field from the media preview base injector is set for this
            // fragment.
            MediaPreviewBaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            return instance;
        }

        private BootReceiver injectBootReceiver(BootReceiver instance) {
            // Boot receiver receives the one cached auto-upload manager.
            BootReceiver_MembersInjector.injectManager(instance, autoUploadManagerProvider.get());
            return instance;
        }

        /**
         * Ten fields. quotaHelper(), fileImportHelper(), uploadRepository() and
         * backupTrackingHelper() are built per item, while queue helper, resource helper,
         * auto-upload manager and account manager are shared.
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
            // The tabs launcher comes straight from ApplicationModule, so each fragment injection
            // calls the module again.
            AutoUploadPreferenceFragment_MembersInjector.injectTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
            AutoUploadPreferenceFragment_MembersInjector.injectFactoryProvider(instance, autoUploadViewModelFactoryProvider());
            return instance;
        }

        private NotificationIntentHandlingService injectNotificationIntentHandlingService(
                NotificationIntentHandlingService instance) {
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
            // The queue helper and event bus notifications are cached; the network request is
            // built per item.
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

        private CGateUploadTransfer injectCGateUploadTransfer(CGateUploadTransfer instance) {
            // Upload and download transfers both get the cached main client and the context.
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
            // Thirteen fields. upsellingLabelBuilder() is called directly and again inside
            // navDrawerAnalyticsHelper(), so the drawer holds two label builders, and the main
            // dispatcher is read at injection time.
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
            NavigationDrawerFragment_MembersInjector.injectMainDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.mainDispatcher()));
            NavigationDrawerFragment_MembersInjector.injectAnalyticsHelper(instance, navDrawerAnalyticsHelper());
            return instance;
        }

        private MediaDetailFragment injectMediaDetailFragment(MediaDetailFragment instance) {
            // Eight fields. exceptionHelper() and cloudSnackbar() each build a snackbar, so the
            // fragment holds two.
            MediaDetailFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
            MediaDetailFragment_MembersInjector.injectMediaDetailViewModelFactory(instance, mediaDetailViewModelFactory());
            MediaDetailFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            MediaDetailFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilsProvider.get());
            MediaDetailFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            MediaDetailFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            MediaDetailFragment_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
            MediaDetailFragment_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
            return instance;
        }

        private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
            // Both the account-state injector and the account info injector receive the same
            // cached account manager object.
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            AccountInfoActivity_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            AccountInfoActivity_MembersInjector.injectAnalyticsHelper(instance, accountSettingsAnalyticsHelper());
            AccountInfoActivity_MembersInjector.injectUpsellingPerformer(instance, upsellingPerformer());
            AccountInfoActivity_MembersInjector.injectQuotaNotificationBuilder(instance, quotaNotificationBuilderProvider.get());
            // The launcher comes straight from ApplicationModule for each injection.
            AccountInfoActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
            AccountInfoActivity_MembersInjector.injectUpsellingLabelBuilder(instance, upsellingLabelBuilder());
            AccountInfoActivity_MembersInjector.injectViewModelFactory(instance, accountInfoActivityViewModelFactory());
            AccountInfoActivity_MembersInjector.injectMainDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.mainDispatcher()));
            return instance;
        }

        private DownloadQueueFragment injectDownloadQueueFragment(DownloadQueueFragment instance) {
            DownloadQueueFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
            DownloadQueueFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            return instance;
        }

        private UploadQueueFragment injectUploadQueueFragment(UploadQueueFragment instance) {
            // Nine fields, including a new user info accessor and the IO dispatcher read at
            // injection time.
            UploadQueueFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
            UploadQueueFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            UploadQueueFragment_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
            UploadQueueFragment_MembersInjector.injectUpsellingPerformer(instance, upsellingPerformer());
            UploadQueueFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            UploadQueueFragment_MembersInjector.injectUpsellingLabelBuilder(instance, upsellingLabelBuilder());
            UploadQueueFragment_MembersInjector.injectUserInfoDbAccessor(instance, userInfoDbAccessor());
            UploadQueueFragment_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            UploadQueueFragment_MembersInjector.injectAnalyticsHelper(instance, uploadQueueAnalyticsHelper());
            return instance;
        }

        private GeneralPreferencesActivity injectGeneralPreferencesActivity(GeneralPreferencesActivity instance) {
            // Account manager first, then a new general preferences factory.
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            GeneralPreferencesActivity_MembersInjector.injectFactory(instance, generalPreferencesViewModelFactory());
            return instance;
        }

        private AccountStateAwareActivity injectAccountStateAwareActivity(AccountStateAwareActivity instance) {
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        private TimelineSearchResultsActivity injectTimelineSearchResultsActivity(TimelineSearchResultsActivity instance) {
            // Analytics is set both directly and inside a new timeline analytics helper.
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            TimelineSearchResultsActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            TimelineSearchResultsActivity_MembersInjector.injectTimelineAnalyticsHelper(instance, timelineAnalyticsHelper());
            return instance;
        }

        private ShareDetailActivity injectShareDetailActivity(ShareDetailActivity instance) {
            // Six fields after the account manager; the launcher again comes directly from
            // ApplicationModule.
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            ShareDetailActivity_MembersInjector.injectViewModelFactory(instance, shareDetailViewModelFactory());
            ShareDetailActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            ShareDetailActivity_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
            ShareDetailActivity_MembersInjector.injectShareLabelsProvider(instance, shareLabelsProvider());
            ShareDetailActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
            return instance;
        }

        /**
         * Fifteen fields. moduleNotificationManager() and pushMessageHandler() each build a
         * ShareNotificationsManager, and cloudPush() and getAppSettingsPreferences() each build
         * settings preferences, so this one injection creates several parallel helpers.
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
            FileModule_MembersInjector.injectObfuscatedIapUserIdWorkerEnqueuer(instance, enqueuerProvider2.get());
            FileModule_MembersInjector.injectAndroid11PermissionsMigrator(instance, android11PermissionsMigrator());
            FileModule_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
            FileModule_MembersInjector.injectAutoUploadModuleFeature(instance, autoUploadModuleFeature());
            FileModule_MembersInjector.injectCloudDocumentsProviderEnabler(instance, cloudDocumentsProviderEnabler());
            FileModule_MembersInjector.injectLocalPclEnqueuer(instance, localPclEnqueuer());
            return instance;
        }

        private FullRestFSClientImpl injectFullRestFSClientImpl(FullRestFSClientImpl instance) {
            // All three fields are cached singletons: context, directories and resource helper.
            FullRestFSClientImpl_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
            FullRestFSClientImpl_MembersInjector.injectDirectories(instance, provideDirectoriesProvider.get());
            FullRestFSClientImpl_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
            return instance;
        }

        private SmartDriveFragment injectSmartDriveFragment(SmartDriveFragment instance) {
            // Only the view model factory is set, and it is built fresh each time.
            SmartDriveFragment_MembersInjector.injectFactory(instance, smartDriveViewModelFactory());
            return instance;
        }

        private DeleteAccountCommand injectDeleteAccountCommand(DeleteAccountCommand instance) {
            DeleteAccountCommand_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            DeleteAccountCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
            DeleteAccountCommand_MembersInjector.injectHelper(instance, providerTransferQueueHelperProvider.get());
            // The data cleaner comes from getModuleDataCleaner(), which holds the same cached
            // stores the rest of the graph uses.
            DeleteAccountCommand_MembersInjector.injectModuleDataCleaner(instance, getModuleDataCleaner());
            DeleteAccountCommand_MembersInjector.injectModuleNotificationManager(instance, moduleNotificationManager());
            return instance;
        }

        private ResourceViewHolder injectResourceViewHolder(ResourceViewHolder instance) {
            // Same base-plus-decider pattern as the grid holder: analytics first, then a new
            // expiry decider.
            AbstractResourceViewHolder_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
            return instance;
        }

        private TargetViewHolder injectTargetViewHolder(TargetViewHolder instance) {
            AbstractResourceViewHolder_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            return instance;
        }

        private UpsellingPreferences injectUpsellingPreferences(UpsellingPreferences instance) {
            // Fills the instance passed in with the cached shared preferences and a new upselling
            // config.
            UpsellingPreferences_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
            UpsellingPreferences_MembersInjector.injectUpsellingConfig(instance, upsellingConfig());
            return instance;
        }

        private MediaDetailActivity injectMediaDetailActivity(MediaDetailActivity instance) {
            // Only the account-state field is set for this activity.
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        private VideoPreviewFragment injectVideoPreviewFragment(VideoPreviewFragment instance) {
            // Analytics from the preview base injector, then the cached download URL repository
            // and a new exception helper.
            MediaPreviewBaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            VideoPreviewFragment_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
            VideoPreviewFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            VideoPreviewFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            return instance;
        }

        private AboutPreferenceFragment injectAboutPreferenceFragment(AboutPreferenceFragment instance) {
            // The development config is new per injection and the launcher comes straight from the
            // module.
            AboutPreferenceFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            AboutPreferenceFragment_MembersInjector.injectDevelopmentConfig(instance, developmentConfig());
            AboutPreferenceFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            AboutPreferenceFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
            return instance;
        }

        private MediaContentObserverJobService injectMediaContentObserverJobService(
                MediaContentObserverJobService instance) {
            MediaContentObserverJobService_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
            MediaContentObserverJobService_MembersInjector.injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
            MediaContentObserverJobService_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
            MediaContentObserverJobService_MembersInjector.injectBackupFolderHelperTools(instance, backupFolderHelperTools());
            return instance;
        }

        private DownloadPclConfigWorker injectDownloadPclConfigWorker(DownloadPclConfigWorker instance) {
            // The PCL configuration is rebuilt from ApplicationModule for each worker, and the IO
            // dispatcher is read at injection time.
            DownloadPclConfigWorker_MembersInjector.injectPclConfiguration(instance, cocosPCLConfiguration());
            DownloadPclConfigWorker_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
            DownloadPclConfigWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            return instance;
        }

        private AutoUploadWorker injectAutoUploadWorker(AutoUploadWorker instance) {
            // Two fields: the cached auto-upload manager and the IO dispatcher.
            AutoUploadWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
            AutoUploadWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            return instance;
        }

        private RemoveAccountConfirmationFragment injectRemoveAccountConfirmationFragment(
                RemoveAccountConfirmationFragment instance) {
            RemoveAccountConfirmationFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        private AppSettingsCocosWorker injectAppSettingsCocosWorker(AppSettingsCocosWorker instance) {
            // Five fields. The command provider, channel manager and notification factory are
            // cached; settings preferences are new.
            AppSettingsCocosWorker_MembersInjector.injectCocosCommandProvider(instance, applyAppSettingsCommandProvider.get());
            AppSettingsCocosWorker_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
            AppSettingsCocosWorker_MembersInjector.injectChannelManager(instance, notificationTrayChannelManagerProvider.get());
            AppSettingsCocosWorker_MembersInjector.injectNotificationFactory(instance, notificationFactoryProvider.get());
            AppSettingsCocosWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            return instance;
        }

        private InternalSharesFragment injectInternalSharesFragment(InternalSharesFragment instance) {
            // Six fields, including new factory, exception helper, performance indicator and
            // opener.
            InternalSharesFragment_MembersInjector.injectInternalSharesViewModelFactory(instance, internalSharesViewModelFactory());
            InternalSharesFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            InternalSharesFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            InternalSharesFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            InternalSharesFragment_MembersInjector.injectDevicePerformanceIndicator(instance, devicePerformanceIndicator());
            InternalSharesFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
            return instance;
        }

        private NewSharesFragment injectNewSharesFragment(NewSharesFragment instance) {
            // A new factory holding a new analytics helper.
            NewSharesFragment_MembersInjector.injectViewModelFactory(instance, sharesViewModelFactory());
            return instance;
        }

        private MediaBrowserActivity injectMediaBrowserActivity(MediaBrowserActivity instance) {
            // The field named for a preview communicator receives the cached preview repository
            // object. The IO dispatcher is read at injection time.
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            MediaBrowserActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            MediaBrowserActivity_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
            MediaBrowserActivity_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            MediaBrowserActivity_MembersInjector.injectResourceRepository(instance, resourceRepository());
            MediaBrowserActivity_MembersInjector.injectTimelineAlteredEventBus(instance, timelineAlteredEventBusProvider.get());
            MediaBrowserActivity_MembersInjector.injectOovPreviewCommunicator(instance, oOVPreviewRepositoryProvider.get());
            MediaBrowserActivity_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            return instance;
        }

        private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
            // Sixteen fields. The auto-upload UI state and photo backup repository are the cached
            // objects shared with uploads and timeline section holders; the PCL executor,
            // displayer and timeline factory wrapper are new.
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

        private SearchFragment injectSearchFragment(SearchFragment instance) {
            // Nine fields; the search factory, snackbar, exception helper, performance indicator
            // and opener are new.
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

        private SearchActivity injectSearchActivity(SearchActivity instance) {
            // Two fields: the cached account manager and a new search analytics helper.
            SearchActivity_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            SearchActivity_MembersInjector.injectAnalyticsHelper(instance, searchAnalyticsHelper());
            return instance;
        }

        private ResourceNameDialogFragment injectResourceNameDialogFragment(
                ResourceNameDialogFragment instance) {
            // The cached rename bus, shared with containerEvents(), the external share factory and
            // the media detail factory.
            ResourceNameDialogFragment_MembersInjector.injectResourceNameDialogEventBus(instance, resourceNameDialogEventBusProvider.get());
            return instance;
        }

        private SharingPickerActivity injectSharingPickerActivity(SharingPickerActivity instance) {
            // Only the account-state field is set for this activity.
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        private OnModuleAppUpdateReceiver injectOnModuleAppUpdateReceiver(
                OnModuleAppUpdateReceiver instance) {
            // Both migrators are built fresh and read the cached sync database and new upselling
            // config.
            OnModuleAppUpdateReceiver_MembersInjector.injectBackupFoldersMigrator(instance, backupFoldersMigrator());
            OnModuleAppUpdateReceiver_MembersInjector.injectUpsellingConfigMigrator(instance, upsellingConfigMigrator());
            return instance;
        }

        private SharingPickerDialogFragment injectSharingPickerDialogFragment(
                SharingPickerDialogFragment instance) {
            // Two separate adapter instances are created, one for each list field.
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
            // Five fields; the launcher comes straight from the module and the mail composer is
            // new.
            HelpAndFeedbackFragment_MembersInjector.injectFaqConfig(instance, faqConfig());
            HelpAndFeedbackFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            HelpAndFeedbackFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            HelpAndFeedbackFragment_MembersInjector.injectFeedbackMailComposer(instance, feedbackMailComposer());
            HelpAndFeedbackFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
            return instance;
        }

        private FaqCocosWorker injectFaqCocosWorker(FaqCocosWorker instance) {
            // Cached FAQ command provider plus the IO dispatcher.
            FaqCocosWorker_MembersInjector.injectCommandProvider(instance, faqCommandProvider.get());
            FaqCocosWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            return instance;
        }

        private UploadQueueRetryingWorker injectUploadQueueRetryingWorker(
                UploadQueueRetryingWorker instance) {
            // Three fields: cached queue helper and auto-upload manager, and the IO dispatcher.
            UploadQueueRetryingWorker_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
            UploadQueueRetryingWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
            UploadQueueRetryingWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            return instance;
        }

        private AutoUploadResumingWorker injectAutoUploadResumingWorker(
                AutoUploadResumingWorker instance) {
            // Two fields: the cached auto-upload manager and the IO dispatcher.
            AutoUploadResumingWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
            AutoUploadResumingWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            return instance;
        }

        private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
            // Only analytics is set for this activity.
            OnboardingActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            return instance;
        }

        private TimelineSectionWithStatusViewHolder injectTimelineSectionWithStatusViewHolder(
                TimelineSectionWithStatusViewHolder instance) {
            // Each holder gets a new icon setter but the cached photo backup repository and
            // account manager.
            TimelineSectionWithStatusViewHolder_MembersInjector.injectBackupIconSetter(instance, new PhotoBackupStateIconSetter());
            TimelineSectionWithStatusViewHolder_MembersInjector.injectPhotoBackupRepository(instance, photoBackupRepositoryProvider.get());
            TimelineSectionWithStatusViewHolder_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
            // Cached video cache and main client, shared with getModuleDataCleaner() and CGate
            // transfers.
            VideoPlayerFragment_MembersInjector.injectVideoCacheProvider(instance, videoCacheProvider.get());
            VideoPlayerFragment_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
            return instance;
        }

        private SortOrderDialog injectSortOrderDialog(SortOrderDialog instance) {
            // Two cached fields: analytics and account manager.
            SortOrderDialog_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            SortOrderDialog_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        private AllFilesFragment injectAllFilesFragment(AllFilesFragment instance) {
            // The six ExplorerFragment injectors run first and are identical across the all-files,
            // trash, target and browser fragments; then the fragment's own fields follow.
            ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactory());
            ExplorerFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
            AllFilesFragment_MembersInjector.injectPclDisplayer(instance, pclDisplayer());
            AllFilesFragment_MembersInjector.injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutor());
            AllFilesFragment_MembersInjector.injectPhotoIntentLauncher(instance, photoIntentLauncher());
            AllFilesFragment_MembersInjector.injectScanIntentLauncher(instance, scanIntentLauncher());
            return instance;
        }

        private TrashFragment injectTrashFragment(TrashFragment instance) {
            // Same six explorer fields, then a new trash analytics helper.
            ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactory());
            ExplorerFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
            TrashFragment_MembersInjector.injectAnalyticsHelper(instance, trashAnalyticsHelper());
            return instance;
        }

        private TargetOperationFragment injectTargetOperationFragment(
                TargetOperationFragment instance) {
            // Same six explorer fields, then the cached account manager.
            ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactory());
            ExplorerFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelper());
            ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbar());
            ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpener());
            TargetOperationFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        private BrowserFragment injectBrowserFragment(BrowserFragment instance) {
            // Same six explorer fields, then a new browser analytics helper and a new share
            // notifications manager.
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

        private ExternalShareActivity injectExternalShareActivity(ExternalShareActivity instance67) {
            // Four fields: cached host API and account manager, new URL constructor and user info
            // repository.
            ExternalShareActivity_MembersInjector.injectHostApi(instance67, provideHostApiProvider.get());
            ExternalShareActivity_MembersInjector.injectAccountManager(instance67, provideOnlineStorageAccountManagerProvider.get());
            ExternalShareActivity_MembersInjector.injectShareUrlConstructor(instance67, shareUrlConstructor());
            ExternalShareActivity_MembersInjector.injectUserInfoRepository(instance67, userInfoRepository());
            return instance67;
        }

        private ExternalShareListViewHolder injectExternalShareListViewHolder(ExternalShareListViewHolder instance68) {
            // A new decider and labels provider for each list holder.
            ExternalShareListViewHolder_MembersInjector.injectShareExpirityDecider(instance68, new ShareExpirityDecider());
            ExternalShareListViewHolder_MembersInjector.injectShareLabelsProvider(instance68, shareLabelsProvider());
            return instance68;
        }

        private ExternalSharesFragment injectExternalSharesFragment(ExternalSharesFragment instance69) {
            // Four fields with a new factory and exception helper.
            ExternalSharesFragment_MembersInjector.injectExternalSharesViewModelFactory(instance69, externalSharesViewModelFactory());
            ExternalSharesFragment_MembersInjector.injectExceptionHelper(instance69, exceptionHelper());
            ExternalSharesFragment_MembersInjector.injectOnlineStorageAccountManager(instance69, provideOnlineStorageAccountManagerProvider.get());
            ExternalSharesFragment_MembersInjector.injectHostApi(instance69, provideHostApiProvider.get());
            return instance69;
        }

        private InternalShareListViewHolder injectInternalShareListViewHolder(InternalShareListViewHolder instance70) {
            // Three injectors in order: abstract holder analytics, resource holder decider, then
            // the internal holder labels provider.
            AbstractResourceViewHolder_MembersInjector.injectAnalytics(instance70, provideAnalyticsProvider.get());
            ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance70, new ShareExpirityDecider());
            InternalShareListViewHolder_MembersInjector.injectShareLabelsProvider(instance70, shareLabelsProvider());
            return instance70;
        }

        private OpenShareInBrowserFragment injectOpenShareInBrowserFragment(OpenShareInBrowserFragment instance71) {
            // A new URL constructor and the cached analytics.
            OpenShareInBrowserFragment_MembersInjector.injectShareUrlConstructor(instance71, shareUrlConstructor());
            OpenShareInBrowserFragment_MembersInjector.injectAnalytics(instance71, provideAnalyticsProvider.get());
            return instance71;
        }

        private ConfirmationDialogFragment injectConfirmationDialogFragment(ConfirmationDialogFragment instance72) {
            // Cached confirmation bus, the same object given to several view model factories.
            ConfirmationDialogFragment_MembersInjector.injectConfirmationDialogEventBus(instance72, confirmationDialogEventBusProvider.get());
            return instance72;
        }

        private TimelineSearchFilterFragment injectTimelineSearchFilterFragment(TimelineSearchFilterFragment instance73) {
            // The field named for a results factory receives the search filter factory built by
            // timelineSearchFilterViewModelFactory().
            TimelineSearchFilterFragment_MembersInjector.injectTimelineSearchResultsViewModelFactory(instance73, timelineSearchFilterViewModelFactory());
            TimelineSearchFilterFragment_MembersInjector.injectAnalytics(instance73, provideAnalyticsProvider.get());
            return instance73;
        }

        private TimelineSearchSuggestionsFragment injectTimelineSearchSuggestionsFragment(TimelineSearchSuggestionsFragment instance74) {
            // Four fields; suggestions factory, exception helper and analytics helper are new.
            TimelineSearchSuggestionsFragment_MembersInjector.injectSuggestionsViewModelFactory(instance74, timelineSearchSuggestionsViewModelFactory());
            TimelineSearchSuggestionsFragment_MembersInjector.injectExceptionHelper(instance74, exceptionHelper());
            TimelineSearchSuggestionsFragment_MembersInjector.injectAnalytics(instance74, provideAnalyticsProvider.get());
            TimelineSearchSuggestionsFragment_MembersInjector.injectAnalyticsHelper(instance74, timelineAnalyticsHelper());
            return instance74;
        }

        private NotificationPreferencesActivity injectNotificationPreferencesActivity(NotificationPreferencesActivity instance75) {
            // Account manager first, then a factory over a new cloudPush().
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance75, provideOnlineStorageAccountManagerProvider.get());
            NotificationPreferencesActivity_MembersInjector.injectFactory(instance75, notificationPreferencesViewModelFactory());
            return instance75;
        }

        private AttentionMessageOnboardingFragment injectAttentionMessageOnboardingFragment(AttentionMessageOnboardingFragment instance76) {
            // A new onboarding object plus analytics and a new onboarding analytics helper.
            AttentionMessageOnboardingFragment_MembersInjector.injectOnboarding(instance76, onboarding());
            AttentionMessageOnboardingFragment_MembersInjector.injectAnalytics(instance76, provideAnalyticsProvider.get());
            AttentionMessageOnboardingFragment_MembersInjector.injectAnalyticsHelper(instance76, attentionMessageOnboardingAnalyticsHelper());
            return instance76;
        }

        private BadCredentialsDialog injectBadCredentialsDialog(BadCredentialsDialog instance77) {
            // Cached host API and account manager.
            BadCredentialsDialog_MembersInjector.injectHostApi(instance77, provideHostApiProvider.get());
            BadCredentialsDialog_MembersInjector.injectOnlineStorageAccountManager(instance77, provideOnlineStorageAccountManagerProvider.get());
            return instance77;
        }

        private AutoUploadLoginWizardStep injectAutoUploadLoginWizardStep(AutoUploadLoginWizardStep instance78) {
            // Seven fields. The finished bus is the cached one shared with the backup folder list
            // factory, and the enabler is built through getAutoUploadEnabler().
            AutoUploadLoginWizardStep_MembersInjector.injectContext(instance78, provideApplicationContextProvider.get());
            AutoUploadLoginWizardStep_MembersInjector.injectAndroidPermissions(instance78, androidPermissionsProvider.get());
            AutoUploadLoginWizardStep_MembersInjector.injectBackupFolderListFinishedEventBus(instance78, backupFolderListFinishedEventBusProvider.get());
            AutoUploadLoginWizardStep_MembersInjector.injectAutoUploadEnabler(instance78, getAutoUploadEnabler());
            AutoUploadLoginWizardStep_MembersInjector.injectAutoUploadManager(instance78, autoUploadManagerProvider.get());
            AutoUploadLoginWizardStep_MembersInjector.injectAnalytics(instance78, provideAnalyticsProvider.get());
            AutoUploadLoginWizardStep_MembersInjector.injectOnboardingFlavorRetriever(instance78, onboardingFlavorRetriever());
            return instance78;
        }

        private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance79) {
            // Only a new onboarding view model factory is set.
            OnboardingFragment_MembersInjector.injectOnboardingViewModelFactory(instance79, onboardingViewModelFactory());
            return instance79;
        }

        private AccountsFragment injectAccountsFragment(AccountsFragment instance80) {
            // The cached account manager only.
            AccountsFragment_MembersInjector.injectOnlineStorageAccountManager(instance80, provideOnlineStorageAccountManagerProvider.get());
            return instance80;
        }

        private AdbDebugBroadcastReceiver injectAdbDebugBroadcastReceiver(AdbDebugBroadcastReceiver instance81) {
            // Builds a full developerActions() graph for each receiver injection.
            AdbDebugBroadcastReceiver_MembersInjector.injectDeveloperActions(instance81, developerActions());
            return instance81;
        }

        private ObfuscatedIapUserIdWorker injectObfuscatedIapUserIdWorker(ObfuscatedIapUserIdWorker instance82) {
            // Five fields. The channel manager and notification factory are cached; the request
            // executor is new.
            ObfuscatedIapUserIdWorker_MembersInjector.injectRequestExecutor(instance82, obfuscatedIapUserIdNetworkExecutor());
            ObfuscatedIapUserIdWorker_MembersInjector.injectOnlineStorageAccountManager(instance82, provideOnlineStorageAccountManagerProvider.get());
            ObfuscatedIapUserIdWorker_MembersInjector.injectChannelManager(instance82, notificationTrayChannelManagerProvider.get());
            ObfuscatedIapUserIdWorker_MembersInjector.injectNotificationFactory(instance82, notificationFactoryProvider.get());
            ObfuscatedIapUserIdWorker_MembersInjector.injectIoDispatcher(instance82, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            return instance82;
        }

        private AccountsInfoModule injectAccountsInfoModule(AccountsInfoModule instance83) {
            // injectAcc receives the cached account manager.
            AccountsInfoModule_MembersInjector.injectAcc(instance83, provideOnlineStorageAccountManagerProvider.get());
            return instance83;
        }

        private PinDialogFragment injectPinDialogFragment(PinDialogFragment instance84) {
            // A new PinlockStore and snackbar with the cached FileModule.
            PinDialogFragment_MembersInjector.injectPinlockStore(instance84, pinlockStore());
            PinDialogFragment_MembersInjector.injectFileModule(instance84, provideFileModuleProvider.get());
            PinDialogFragment_MembersInjector.injectSnackBar(instance84, cloudSnackbar());
            return instance84;
        }

        private SpotlightOverlay injectSpotlightOverlay(SpotlightOverlay instance85) {
            // Analytics only.
            SpotlightOverlay_MembersInjector.injectAnalytics(instance85, provideAnalyticsProvider.get());
            return instance85;
        }

        private UploadWorker injectUploadWorker(UploadWorker instance86) {
            // getUploader() builds a new Uploader around cached executor, queue helper and
            // notification manager for each worker.
            UploadWorker_MembersInjector.injectUploader(instance86, getUploader());
            UploadWorker_MembersInjector.injectFileNotificationManager(instance86, provideFileNotificationManagerProvider.get());
            UploadWorker_MembersInjector.injectNotificationManagerProxy(instance86, notificationManagerProxyProvider.get());
            return instance86;
        }

        private DownloadWorker injectDownloadWorker(DownloadWorker instance87) {
            // getDownloader() builds a new Downloader for each worker, sharing the cached queue
            // helper and notification manager.
            DownloadWorker_MembersInjector.injectDownloader(instance87, getDownloader());
            DownloadWorker_MembersInjector.injectFileNotificationManager(instance87, provideFileNotificationManagerProvider.get());
            DownloadWorker_MembersInjector.injectNotificationManagerProxy(instance87, notificationManagerProxyProvider.get());
            return instance87;
        }

        private InternetConnectionChecker injectInternetConnectionChecker(InternetConnectionChecker instance88) {
            // Cached network utilities and a new snackbar.
            InternetConnectionChecker_MembersInjector.injectNetworkUtils(instance88, provideNetworkUtilsProvider.get());
            InternetConnectionChecker_MembersInjector.injectCloudSnackbar(instance88, cloudSnackbar());
            return instance88;
        }

        private MalwareInfoDialogFragment injectMalwareInfoDialogFragment(MalwareInfoDialogFragment instance89) {
            // The launcher comes directly from ApplicationModule.
            MalwareInfoDialogFragment_MembersInjector.injectCustomTabsLauncher(instance89, ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(applicationModule));
            MalwareInfoDialogFragment_MembersInjector.injectAnalytics(instance89, provideAnalyticsProvider.get());
            return instance89;
        }

        private NotificationCancelReceiver injectNotificationCancelReceiver(NotificationCancelReceiver instance90) {
            // Analytics only.
            NotificationCancelReceiver_MembersInjector.injectAnalytics(instance90, provideAnalyticsProvider.get());
            return instance90;
        }

        private PendingUploadRestarterWorker injectPendingUploadRestarterWorker(PendingUploadRestarterWorker instance91) {
            // Four fields including the IO dispatcher read at injection time.
            PendingUploadRestarterWorker_MembersInjector.injectOnlineStorageAccountManager(instance91, provideOnlineStorageAccountManagerProvider.get());
            PendingUploadRestarterWorker_MembersInjector.injectTransferQueueHelper(instance91, providerTransferQueueHelperProvider.get());
            PendingUploadRestarterWorker_MembersInjector.injectAnalytics(instance91, provideAnalyticsProvider.get());
            PendingUploadRestarterWorker_MembersInjector.injectIoDispatcher(instance91, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            return instance91;
        }

        private ExternalDownloadWorker injectExternalDownloadWorker(ExternalDownloadWorker instance92) {
            // Four fields; the file downloader is new and the event bus notifications are cached.
            ExternalDownloadWorker_MembersInjector.injectEventBusNotifications(instance92, provideEventBusNotificationsProvider.get());
            ExternalDownloadWorker_MembersInjector.injectFileNotificationManager(instance92, provideFileNotificationManagerProvider.get());
            ExternalDownloadWorker_MembersInjector.injectFileDownloader(instance92, fileDownloaderForExternalOpening());
            ExternalDownloadWorker_MembersInjector.injectIoDispatcher(instance92, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            return instance92;
        }


        private UploadPreparationWorker injectUploadPreparationWorker(UploadPreparationWorker instance) {
            // Eight fields. File import helper, file utilities, AppMon proxy and resource helper
            // wrapper are new; the file notification manager, content resolver and queue helper
            // are cached.
            UploadPreparationWorker_MembersInjector.injectFileImportHelper(instance, fileImportHelper());
            UploadPreparationWorker_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
            UploadPreparationWorker_MembersInjector.injectFileUtilsWrapper(instance, new FileUtilsWrapper());
            UploadPreparationWorker_MembersInjector.injectContentResolver(instance, provideContentResolverProvider.get());
            UploadPreparationWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            UploadPreparationWorker_MembersInjector.injectCloudAppMonProxy(instance, cloudAppMonProxy());
            UploadPreparationWorker_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
            UploadPreparationWorker_MembersInjector.injectResourceHelperWrapper(instance, new ResourceHelperWrapper());
            return instance;
        }

        private PdfPreviewFragment injectPdfPreviewFragment(PdfPreviewFragment instance) {
            // Preview base analytics first, then a new pdf factory.
            MediaPreviewBaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            PdfPreviewFragment_MembersInjector.injectFactory(instance, pdfPreviewViewModelFactory());
            return instance;
        }

        private DebugViewerActivity injectDebugViewerActivity(DebugViewerActivity instance) {
            // The debug tools are cached, while appSettingsModule() builds a new developer actions
            // graph.
            AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            DebugViewerActivity_MembersInjector.injectInAppPurchaseFacadeDebugTools(instance, inAppPurchaseFacadeDebugToolsProvider.get());
            DebugViewerActivity_MembersInjector.injectAppSettingsModule(instance, appSettingsModule());
            return instance;
        }

        private IncreaseQuotaWorker injectIncreaseQuotaWorker(IncreaseQuotaWorker instance) {
            // The IO dispatcher and a new quota network executor.
            IncreaseQuotaWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            IncreaseQuotaWorker_MembersInjector.injectQuotaNetworkExecutor(instance, getQuotaNetworkExecutor());
            return instance;
        }

        private GlideDiskCacheCleanUpWorker injectGlideDiskCacheCleanUpWorker(GlideDiskCacheCleanUpWorker instance) {
            // The IO dispatcher only, read when the worker is injected.
            GlideDiskCacheCleanUpWorker_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()));
            return instance;
        }

        @Override
        public ConfigHandler getConfigHandler() {
            // A new handler on each call, using the plain package information provider.
            return new ConfigHandler(provideApplicationContextProvider.get(), packageInformationProvider.get());
        }

        @Override
        public TransferDatabaseHelper getTransferDatabaseHelper() {
            // Returns the same cached helper that the sync accessor and queue helper were built
            // from.
            return provideTransferDatabaseHelperProvider.get();
        }

        @Override
        public void inject(PublicStorageCleanUpJob publicStorageCleanUpJob) {
            // Second group of public inject overloads; they forward like the first group.
            injectPublicStorageCleanUpJob(publicStorageCleanUpJob);
        }

        @Override
        public void inject(CocosConfigJob cocosConfigJob) {
            injectCocosConfigJob(cocosConfigJob);
        }

        @Override
        public void inject(AccountSelectionDialog accountSelectionDialog) {
            injectAccountSelectionDialog(accountSelectionDialog);
        }

        @Override
        public void inject(GeneralPreferenceFragment generalPreferenceFragment) {
            injectGeneralPreferenceFragment(generalPreferenceFragment);
        }

        @Override
        public void inject(NotificationPreferencesFragment notificationPreferencesFragment) {
            injectNotificationPreferencesFragment(notificationPreferencesFragment);
        }

        @Override
        public void inject(DownloadService downloadService) {
            injectDownloadService(downloadService);
        }

        @Override
        public void inject(TrackerPrefs trackerPrefs) {
            injectTrackerPrefs(trackerPrefs);
        }

        private PublicStorageCleanUpJob injectPublicStorageCleanUpJob(PublicStorageCleanUpJob instance) {
            // A new cleanup command built from cached preferences and directories.
            PublicStorageCleanUpJob_MembersInjector.injectCleanUpCommand(instance, publicStorageCleanUpCommand());
            return instance;
        }

        private CocosConfigJob injectCocosConfigJob(CocosConfigJob instance) {
            // A new command, see cocosConfigCommand().
            CocosConfigJob_MembersInjector.injectCocosConfigCommand(instance, cocosConfigCommand());
            return instance;
        }

        private AccountSelectionDialog injectAccountSelectionDialog(AccountSelectionDialog instance) {
            // The cached account manager only.
            AccountSelectionDialog_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            return instance;
        }

        private GeneralPreferenceFragment injectGeneralPreferenceFragment(GeneralPreferenceFragment instance) {
            // Six fields: cached preferences, account manager, host API and resource helper, new
            // analytics and day/night helpers.
            GeneralPreferenceFragment_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
            GeneralPreferenceFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            GeneralPreferenceFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
            GeneralPreferenceFragment_MembersInjector.injectAnalyticsHelper(instance, generalSettingsAnalyticsHelper());
            GeneralPreferenceFragment_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
            GeneralPreferenceFragment_MembersInjector.injectDayAndNightModeHelper(instance, dayAndNightModeHelper());
            return instance;
        }

        private NotificationPreferencesFragment injectNotificationPreferencesFragment(NotificationPreferencesFragment instance) {
            // A new cloudPush() for each fragment.
            NotificationPreferencesFragment_MembersInjector.injectCloudPush(instance, cloudPush());
            return instance;
        }

        private DownloadService injectDownloadService(DownloadService instance) {
            // Seven fields; the network request and file downloader are built fresh, the other
            // five are cached.
            DownloadService_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
            DownloadService_MembersInjector.injectEventBusNotifications(instance, provideEventBusNotificationsProvider.get());
            DownloadService_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
            DownloadService_MembersInjector.injectFileNotificationManager(instance, provideFileNotificationManagerProvider.get());
            DownloadService_MembersInjector.injectExternalShareNetworkRequest(instance, externalShareNetworkRequest());
            DownloadService_MembersInjector.injectExternalShareContextLookup(instance, externalShareContextProvider.get());
            DownloadService_MembersInjector.injectFileDownloader(instance, fileDownloaderForExternalOpening());
            return instance;
        }

        private TrackerPrefs injectTrackerPrefs(TrackerPrefs instance) {
            // The cached shared preferences, the same object the tracker store factory received.
            TrackerPrefs_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
            return instance;
        }

        /**
         * Empty body: the instance passed in is left as it was and nothing is read from the graph.
         * The other empty inject overloads below behave the same way.
         */
        @Override
        public void inject(ResourceBrowserActivity resourceBrowserActivity) {}

        @Override
        public void inject(PclDisplayer pclDisplayer) {}

        @Override
        public void inject(AppSettingsPreferences appSettingsPreferences) {}

        @Override
        public void inject(ApplyAppSettingsCommandProvider cocosCommandProvider) {}

        @Override
        public void inject(ActionBottomSheetDialogFragment actionBottomSheetDialogFragment) {}

        @Override
        public void inject(AutoUploadManager autoUploadManager) {}

        @Override
        public void inject(BackupFolderManager backupFolderManager) {}

        @Override
        public void inject(MediaStoreHelper mediaStoreHelper) {}

        @Override
        public void inject(ExifDataManager exifDataManager) {}

        @Override
        public void inject(ExoPlayerWrapper exoPlayerWrapper) {}

        @Override
        public void inject(TransferNotificationManager transferNotificationManager) {}

        @Override
        public void inject(TransfererBase transfererBase) {}

        @Override
        public void inject(UpsellingPerformer upsellingPerformer) {}

        /**
         * Adapts the dispatcher component to a Provider for factories that need one. It holds no
         * cache, so each get reads the component again and rejects a null result with
         * NullPointerException.
         */
        private static final class MainDispatcherProvider implements Provider<CoroutineContext> {
            private final DispatcherComponent dispatcherComponent;

            MainDispatcherProvider(DispatcherComponent dispatcherComponent) {
                this.dispatcherComponent = dispatcherComponent;
            }

            @Override
            public CoroutineContext get() {
                return Preconditions.checkNotNullFromComponent(dispatcherComponent.mainDispatcher());
            }
        }

        /**
         * Same pattern for the IO dispatcher; quota, preview and scope factories take this
         * provider.
         */
        private static final class IoDispatcherProvider implements Provider<CoroutineContext> {
            private final DispatcherComponent dispatcherComponent;

            IoDispatcherProvider(DispatcherComponent dispatcherComponent) {
                this.dispatcherComponent = dispatcherComponent;
            }

            @Override
            public CoroutineContext get() {
                return Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher());
            }
        }

        /**
         * Same pattern for the default dispatcher; only the default scope factory takes it.
         */
        private static final class DefaultDispatcherProvider implements Provider<CoroutineContext> {
            private final DispatcherComponent dispatcherComponent;

            DefaultDispatcherProvider(DispatcherComponent dispatcherComponent) {
                this.dispatcherComponent = dispatcherComponent;
            }

            @Override
            public CoroutineContext get() {
                return Preconditions.checkNotNullFromComponent(dispatcherComponent.defaultDispatcher());
            }
        }
    }

    /**
     * Collects modules until build(). Applicationmodule and dispatcherComponent are required;
     * trackerModule and smartDriveModule are filled with new instances when missing.
     */
    private static final class Builder implements LiveApplicationComponent.Builder {
        private ApplicationModule applicationModule;
        private DispatcherComponent dispatcherComponent;
        private SmartDriveModule smartDriveModule;

        private TrackerModule trackerModule;

        @Override
        public Builder applicationModule(ApplicationModule module) {
            // Preconditions.checkNotNull throws NullPointerException for a null module, so a null
            // can never be stored here.
            this.applicationModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder trackerModule(TrackerModule module) {
            // Optional: if never called, build() creates a default TrackerModule.
            this.trackerModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        @Deprecated
        public Builder premiumTrackingModule(PremiumTrackingModule module) {
            // Rejects null but stores nothing, so the module passed here has no effect on the
            // built graph; the premium tracker binding in initialize takes no module instance.
            Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder smartDriveModule(SmartDriveModule module) {
            // Optional: if never called, build() creates a default SmartDriveModule.
            this.smartDriveModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder dispatcherComponent(DispatcherComponent component) {
            // Required: build() fails without it, and the component later reads all three
            // dispatchers from it.
            this.dispatcherComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public LiveApplicationComponent build() {
            // With no application module set, checkBuilderRequirement throws IllegalStateException
            // naming ApplicationModule. For example, builder().dispatcherComponent(d).build()
            // fails here.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // The default is stored in the field, so a second build() on the same builder reuses
            // this TrackerModule.
            if (trackerModule == null) {
                this.trackerModule = new TrackerModule();
            }
            // Same defaulting rule as for the tracker module; the created module is kept for later
            // builds.
            if (smartDriveModule == null) {
                this.smartDriveModule = new SmartDriveModule();
            }
            // Checked after the defaults, so builder().applicationModule(m).build() still fails
            // here with IllegalStateException naming DispatcherComponent.
            Preconditions.checkBuilderRequirement(dispatcherComponent, DispatcherComponent.class);
            // AppMonModule has no setter and is new for every build; each call to build() returns
            // a new component with its own caches.
            return new LiveApplicationComponentImpl(applicationModule, trackerModule, smartDriveModule, new AppMonModule(), dispatcherComponent);
        }
    }
}
