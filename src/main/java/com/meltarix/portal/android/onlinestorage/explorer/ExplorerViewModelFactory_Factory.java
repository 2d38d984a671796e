/*
 * Builds ExplorerViewModelFactory objects from seventeen dependencies for the Dagger graph. The
 * static create method stores one Provider for each constructor argument. Each later call to get
 * asks every provider for a value and hands the results to newInstance, which calls the
 * ExplorerViewModelFactory constructor. The providers are the only state: they are set once in the
 * constructor and never reassigned, so one factory can be asked for many instances. newInstance
 * can also be called directly with values already in hand, which skips the providers.
 */
package com.meltarix.portal.android.onlinestorage.explorer;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.explorer.tracker.AllFilesAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.explorer.type.SendTextIntentHelper;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * No scope is recorded, so nothing here limits how many ExplorerViewModelFactory objects get
 * creates. The qualifier metadata names the Dispatcher qualifier, which picks the CoroutineContext
 * binding that feeds ioDispatcherProvider.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExplorerViewModelFactory_Factory implements Factory<ExplorerViewModelFactory> {
  // Each field holds the provider for one constructor argument, in the same order as the
  // constructor, create and newInstance parameters. A new dependency must go at the same position
  // in all four places and in the argument list built by get.
  private final Provider<ExplorerRepository> explorerRepositoryProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ContainerEvents> containerEventsProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<FolderContentStateMachine> folderContentStateMachineProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AllFilesAnalyticsHelper> allFilesAnalyticsHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  // The field name differs from its type name; it supplies the pclProviderHelper argument of
  // newInstance.
  private final Provider<ResourceListPclHelper> pclProviderHelperProvider;

  private final Provider<SendTextIntentHelper> sendTextIntentHelperProvider;

  private final Provider<SpotlightManager> spotlightManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  // Supplies the CoroutineContext that is passed on as ioDispatcher. Which context it resolves to
  // is chosen by the Dispatcher qualifier on the binding, not by anything in this class.
  private final Provider<CoroutineContext> ioDispatcherProvider;

  // The constructor is private, so instances come only from create. It stores the providers
  // without calling any of them, so no dependency is built until get runs.
  private ExplorerViewModelFactory_Factory(
      Provider<ExplorerRepository> explorerRepositoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ContainerEvents> containerEventsProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<FolderContentStateMachine> folderContentStateMachineProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AllFilesAnalyticsHelper> allFilesAnalyticsHelperProvider,
      Provider<Context> contextProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider,
      Provider<ResourceListPclHelper> pclProviderHelperProvider,
      Provider<SendTextIntentHelper> sendTextIntentHelperProvider,
      Provider<SpotlightManager> spotlightManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.explorerRepositoryProvider = explorerRepositoryProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.containerEventsProvider = containerEventsProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.folderContentStateMachineProvider = folderContentStateMachineProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.analyticsProvider = analyticsProvider;
    this.allFilesAnalyticsHelperProvider = allFilesAnalyticsHelperProvider;
    this.contextProvider = contextProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
    this.pclProviderHelperProvider = pclProviderHelperProvider;
    this.sendTextIntentHelperProvider = sendTextIntentHelperProvider;
    this.spotlightManagerProvider = spotlightManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  // Builds a fresh ExplorerViewModelFactory on every call. Java evaluates arguments left to right,
  // so the providers are queried in order from explorerRepository to ioDispatcher. If one of them
  // throws, the later ones are not called and no object is built. Whether the dependencies
  // themselves are shared between calls depends only on what each provider returns.
  @Override
  public ExplorerViewModelFactory get() {
    return newInstance(explorerRepositoryProvider.get(), onlineStorageAccountManagerProvider.get(), containerEventsProvider.get(), devicePerformanceIndicatorProvider.get(), folderContentStateMachineProvider.get(), resourceRepositoryProvider.get(), transferHelperProvider.get(), androidPermissionsProvider.get(), analyticsProvider.get(), allFilesAnalyticsHelperProvider.get(), contextProvider.get(), resourceOpenerDeciderProvider.get(), pclProviderHelperProvider.get(), sendTextIntentHelperProvider.get(), spotlightManagerProvider.get(), autoUploadManagerProvider.get(), ioDispatcherProvider.get());
  }

  // The graph uses this entry point to obtain the factory. The seventeen providers are passed
  // unchanged, position for position, to the private constructor.
  public static ExplorerViewModelFactory_Factory create(
      Provider<ExplorerRepository> explorerRepositoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ContainerEvents> containerEventsProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<FolderContentStateMachine> folderContentStateMachineProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AllFilesAnalyticsHelper> allFilesAnalyticsHelperProvider,
      Provider<Context> contextProvider, Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider,
      Provider<ResourceListPclHelper> pclProviderHelperProvider,
      Provider<SendTextIntentHelper> sendTextIntentHelperProvider,
      Provider<SpotlightManager> spotlightManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new ExplorerViewModelFactory_Factory(explorerRepositoryProvider, onlineStorageAccountManagerProvider, containerEventsProvider, devicePerformanceIndicatorProvider, folderContentStateMachineProvider, resourceRepositoryProvider, transferHelperProvider, androidPermissionsProvider, analyticsProvider, allFilesAnalyticsHelperProvider, contextProvider, resourceOpenerDeciderProvider, pclProviderHelperProvider, sendTextIntentHelperProvider, spotlightManagerProvider, autoUploadManagerProvider, ioDispatcherProvider);
  }

  // Forwards already-resolved values unchanged and in order to the ExplorerViewModelFactory
  // constructor. Every parameter has a distinct type, so putting an argument in the wrong position
  // fails to compile instead of silently swapping two values.
  public static ExplorerViewModelFactory newInstance(ExplorerRepository explorerRepository,
      OnlineStorageAccountManager onlineStorageAccountManager, ContainerEvents containerEvents,
      DevicePerformanceIndicator devicePerformanceIndicator,
      FolderContentStateMachine folderContentStateMachine, ResourceRepository resourceRepository,
      TransferHelper transferHelper, AndroidPermissions androidPermissions, Analytics analytics,
      AllFilesAnalyticsHelper allFilesAnalyticsHelper, Context context,
      ResourceOpenerDecider resourceOpenerDecider, ResourceListPclHelper pclProviderHelper,
      SendTextIntentHelper sendTextIntentHelper, SpotlightManager spotlightManager,
      AutoUploadManager autoUploadManager, CoroutineContext ioDispatcher) {
    return new ExplorerViewModelFactory(explorerRepository, onlineStorageAccountManager, containerEvents, devicePerformanceIndicator, folderContentStateMachine, resourceRepository, transferHelper, androidPermissions, analytics, allFilesAnalyticsHelper, context, resourceOpenerDecider, pclProviderHelper, sendTextIntentHelper, spotlightManager, autoUploadManager, ioDispatcher);
  }
}
