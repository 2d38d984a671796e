/*
 * Builds TimelineViewModelFactoryWrapper objects from twelve Dagger providers. create stores the
 * providers. get() resolves all twelve in field order and hands the results to newInstance, which
 * calls the wrapper's constructor by position. Nothing is cached here, so each get() call makes
 * twelve fresh provider calls and constructs a new wrapper. newInstance can also be called
 * directly with ready values, bypassing the providers.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimelineViewModelFactoryWrapper_Factory implements Factory<TimelineViewModelFactoryWrapper> {
  /**
   * Like the other eleven provider fields, this one is assigned once in the constructor and read
   * only in get(); none is resolved while this factory is built.
   */
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  /**
   * Named pclProvider but typed Provider<CloudPclProvider>: its get() yields a CloudPclProvider,
   * which newInstance receives as cloudPclProvider in the third position.
   */
  private final Provider<CloudPclProvider> pclProvider;

  private final Provider<ContainerEvents> containerEventsProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

  /**
   * The persisted and in-memory timeline data sources come from separate providers and reach the
   * constructor as separate arguments, seventh and eighth.
   */
  private final Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider;

  private final Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<SpotlightManager> spotlightManagerProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  /**
   * Private; reached only through create, which passes the twelve providers through in the same
   * order.
   */
  private TimelineViewModelFactoryWrapper_Factory(
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<CloudPclProvider> pclProvider, Provider<ContainerEvents> containerEventsProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<TimelineSearchEventBus> timelineSearchEventBusProvider,
      Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider,
      Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<SpotlightManager> spotlightManagerProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    // Each field receives the argument of the same name, and the providers are kept as given, with
    // no null check.
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.pclProvider = pclProvider;
    this.containerEventsProvider = containerEventsProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.timelineSearchEventBusProvider = timelineSearchEventBusProvider;
    this.timelinePersistedDataSourceProvider = timelinePersistedDataSourceProvider;
    this.timelineMemoryDataSourceProvider = timelineMemoryDataSourceProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.spotlightManagerProvider = spotlightManagerProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
  }

  @Override
  public TimelineViewModelFactoryWrapper get() {
    // Java evaluates these arguments left to right, so autoUploadManagerProvider is called first
    // and resourceOpenerDeciderProvider last. If, say, the twelfth get() throws, the eleven
    // objects already obtained are dropped and no wrapper is returned.
    return newInstance(autoUploadManagerProvider.get(), resourceRepositoryProvider.get(), pclProvider.get(), containerEventsProvider.get(), transferHelperProvider.get(), timelineSearchEventBusProvider.get(), timelinePersistedDataSourceProvider.get(), timelineMemoryDataSourceProvider.get(), onlineStorageAccountManagerProvider.get(), userInfoRepositoryProvider.get(), spotlightManagerProvider.get(), resourceOpenerDeciderProvider.get());
  }

  public static TimelineViewModelFactoryWrapper_Factory create(
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<CloudPclProvider> pclProvider, Provider<ContainerEvents> containerEventsProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<TimelineSearchEventBus> timelineSearchEventBusProvider,
      Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider,
      Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<SpotlightManager> spotlightManagerProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    return new TimelineViewModelFactoryWrapper_Factory(autoUploadManagerProvider, resourceRepositoryProvider, pclProvider, containerEventsProvider, transferHelperProvider, timelineSearchEventBusProvider, timelinePersistedDataSourceProvider, timelineMemoryDataSourceProvider, onlineStorageAccountManagerProvider, userInfoRepositoryProvider, spotlightManagerProvider, resourceOpenerDeciderProvider);
  }

  /**
   * The parameter accountManager is what onlineStorageAccountManagerProvider supplied; the
   * provider fields and these parameters are named differently, and only their position links
   * them.
   */
  public static TimelineViewModelFactoryWrapper newInstance(
      AutoUploadManager autoUploadManager, ResourceRepository resourceRepository,
      CloudPclProvider cloudPclProvider, ContainerEvents containerEvents,
      TransferHelper transferHelper, TimelineSearchEventBus timelineSearchEventBus,
      TimelinePersistedDataSource timelinePersistedDataSource,
      TimelineMemoryDataSource timelineMemoryDataSource,
      OnlineStorageAccountManager accountManager, UserInfoRepository userInfoRepository,
      SpotlightManager spotlightManager, ResourceOpenerDecider resourceOpenerDecider) {
    // The constructor receives its twelve arguments in exactly this order. Adding or reordering a
    // dependency of the wrapper therefore means changing the fields, both constructors, create,
    // get and this call together.
    return new TimelineViewModelFactoryWrapper(autoUploadManager, resourceRepository, cloudPclProvider, containerEvents, transferHelper, timelineSearchEventBus, timelinePersistedDataSource, timelineMemoryDataSource, accountManager, userInfoRepository, spotlightManager, resourceOpenerDecider);
  }
}
