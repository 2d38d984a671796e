/*
 * Fills the injectable fields of a NavigationDrawerFragment from thirteen Dagger providers. create
 * stores one provider per dependency in a new injector. injectMembers then calls get on each
 * provider in a fixed order and passes the value to the matching static inject method, which
 * assigns the fragment field directly. The static inject methods use no injector state, so they
 * can also set a single field on their own. Nothing is cached here, so every injectMembers call
 * asks every provider again.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.di.async.Dispatcher;
import com.meltarix.portal.android.lib.di.async.UipDispatchers;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.fragment.tracker.NavDrawerAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * The qualifier recorded here is the Dispatcher annotation used on injectMainDispatcher. The
 * suppressed warnings cover the raw and unchecked generic use in this class.
 */
@QualifierMetadata(
    "com.meltarix.portal.android.lib.di.async.Dispatcher"
)
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  // Each field keeps a provider rather than a value, so the dependency is resolved only when
  // injectMembers runs. Whether the fragment gets a shared or a fresh instance depends only on how
  // that provider is bound.
  private final Provider<AccountAvatarRepository> accountAvatarRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<FileModule> fileModuleProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  private final Provider<UpsellingPerformer> upsellingPerformerProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  private final Provider<AccountPickerStateManager> accountPickerStateManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  // Of the thirteen dependencies, only this one is requested with a qualifier, the Main Dispatcher
  // shown on injectMainDispatcher.
  private final Provider<CoroutineContext> mainDispatcherProvider;

  private final Provider<NavDrawerAnalyticsHelper> analyticsHelperProvider;

  // The constructor is private, so instances come only from create. It stores the providers and
  // calls none of them.
  private NavigationDrawerFragment_MembersInjector(
      Provider<AccountAvatarRepository> accountAvatarRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileModule> fileModuleProvider,
      Provider<HostApi> hostApiProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider,
      Provider<UpsellingPerformer> upsellingPerformerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
      Provider<AccountPickerStateManager> accountPickerStateManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<CoroutineContext> mainDispatcherProvider,
      Provider<NavDrawerAnalyticsHelper> analyticsHelperProvider) {
    this.accountAvatarRepositoryProvider = accountAvatarRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.fileModuleProvider = fileModuleProvider;
    this.hostApiProvider = hostApiProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
    this.upsellingPerformerProvider = upsellingPerformerProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
    this.accountPickerStateManagerProvider = accountPickerStateManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  // All thirteen provider types have distinct type arguments, so passing them to create in the
  // wrong order fails to compile rather than wiring the wrong dependency. The returned injector
  // resolves nothing until injectMembers is called.
  public static MembersInjector<NavigationDrawerFragment> create(
      Provider<AccountAvatarRepository> accountAvatarRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileModule> fileModuleProvider,
      Provider<HostApi> hostApiProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider,
      Provider<UpsellingPerformer> upsellingPerformerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
      Provider<AccountPickerStateManager> accountPickerStateManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<CoroutineContext> mainDispatcherProvider,
      Provider<NavDrawerAnalyticsHelper> analyticsHelperProvider) {
    return new NavigationDrawerFragment_MembersInjector(accountAvatarRepositoryProvider, analyticsProvider, onlineStorageAccountManagerProvider, fileModuleProvider, hostApiProvider, rxCommandExecutorProvider, folderManagerOpenerProvider, upsellingPerformerProvider, upsellingLabelBuilderProvider, accountPickerStateManagerProvider, autoUploadManagerProvider, mainDispatcherProvider, analyticsHelperProvider);
  }

  // Providers are read one after another in declaration order with no null check, so a provider
  // that returns null leaves that field null. If a get call throws, the fields assigned before it
  // stay set and the rest keep whatever the fragment already held.
  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    // Each line resolves one provider and delegates the assignment to its static inject method, so
    // full injection and single-field injection write a field the same way.
    injectAccountAvatarRepository(instance, accountAvatarRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectFileModule(instance, fileModuleProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
    injectUpsellingPerformer(instance, upsellingPerformerProvider.get());
    injectUpsellingLabelBuilder(instance, upsellingLabelBuilderProvider.get());
    injectAccountPickerStateManager(instance, accountPickerStateManagerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  // Each static inject method writes the fragment field directly, so that field must be visible
  // from this package and cannot be private. The InjectedFieldSignature string names the exact
  // fragment field that the method writes.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.accountAvatarRepository")
  public static void injectAccountAvatarRepository(NavigationDrawerFragment instance,
      AccountAvatarRepository accountAvatarRepository) {
    instance.accountAvatarRepository = accountAvatarRepository;
  }

  // The assignment overwrites any earlier value, so calling this again after injectMembers
  // replaces the Analytics instance without touching the other fields.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.analytics")
  public static void injectAnalytics(NavigationDrawerFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(NavigationDrawerFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.fileModule")
  public static void injectFileModule(NavigationDrawerFragment instance, FileModule fileModule) {
    instance.fileModule = fileModule;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.hostApi")
  public static void injectHostApi(NavigationDrawerFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.rxCommandExecutor")
  public static void injectRxCommandExecutor(NavigationDrawerFragment instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.folderManagerOpener")
  public static void injectFolderManagerOpener(NavigationDrawerFragment instance,
      FolderManagerOpener folderManagerOpener) {
    instance.folderManagerOpener = folderManagerOpener;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.upsellingPerformer")
  public static void injectUpsellingPerformer(NavigationDrawerFragment instance,
      UpsellingPerformer upsellingPerformer) {
    instance.upsellingPerformer = upsellingPerformer;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.upsellingLabelBuilder")
  public static void injectUpsellingLabelBuilder(NavigationDrawerFragment instance,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    instance.upsellingLabelBuilder = upsellingLabelBuilder;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.accountPickerStateManager")
  public static void injectAccountPickerStateManager(NavigationDrawerFragment instance,
      AccountPickerStateManager accountPickerStateManager) {
    instance.accountPickerStateManager = accountPickerStateManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.autoUploadManager")
  public static void injectAutoUploadManager(NavigationDrawerFragment instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  // The Dispatcher qualifier with UipDispatchers.Main on this method records which
  // CoroutineContext binding belongs in mainDispatcher. It matches the qualifier listed at class
  // level.
  @Dispatcher(
      uipDispatcher = UipDispatchers.Main
  )
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.mainDispatcher")
  public static void injectMainDispatcher(NavigationDrawerFragment instance,
      CoroutineContext mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  // This is the last field in injectMembers order, so it is set only after all twelve others have
  // been assigned without error.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.analyticsHelper")
  public static void injectAnalyticsHelper(NavigationDrawerFragment instance,
      NavDrawerAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
