/*
 * Builds TimelineViewModelFactory objects for Dagger from five providers. The constructor keeps
 * the providers. On every call, get() asks each provider for a value and passes the five values,
 * in a fixed order, to the TimelineViewModelFactory constructor. The static create() wraps
 * providers into this factory, and newInstance() skips providers for callers that already hold the
 * dependencies.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.onlinestorage.resource.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineDataSource;
import com.meltarix.portal.android.onlinestorage.transfer.DownloadHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineViewModelFactory_Factory implements Factory<TimelineViewModelFactory> {
  /**
   * Each provider field is set once by the constructor and read only in get().
   */
  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<PCLProvider> pclProvider;

  private final Provider<ContainerEvents> containerEventsProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  private final Provider<TimelineDataSource> timelineDataSourceProvider;

  public TimelineViewModelFactory_Factory(Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<PCLProvider> pclProvider, Provider<ContainerEvents> containerEventsProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<TimelineDataSource> timelineDataSourceProvider) {
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.pclProvider = pclProvider;
    this.containerEventsProvider = containerEventsProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.timelineDataSourceProvider = timelineDataSourceProvider;
  }

  @Override
  public TimelineViewModelFactory get() {
    // Calls get() on each provider in argument order: resource repository, PCL provider, container
    // events, download helper, timeline data source. This method caches nothing, so the provider
    // bindings decide whether each call returns a shared or a new object.
    return new TimelineViewModelFactory(
        resourceRepositoryProvider.get(),
        pclProvider.get(),
        containerEventsProvider.get(),
        downloadHelperProvider.get(),
        timelineDataSourceProvider.get()
    );
  }

  /**
   * Same as the constructor, with no checks on the providers, so a null provider fails only when
   * get() later dereferences it.
   */
  public static TimelineViewModelFactory_Factory create(
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<PCLProvider> pclProvider, Provider<ContainerEvents> containerEventsProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<TimelineDataSource> timelineDataSourceProvider) {
    return new TimelineViewModelFactory_Factory(
        resourceRepositoryProvider,
        pclProvider,
        containerEventsProvider,
        downloadHelperProvider,
        timelineDataSourceProvider
    );
  }

  /**
   * Builds a TimelineViewModelFactory directly from resolved dependencies, in the same argument
   * order as get().
   */
  public static TimelineViewModelFactory newInstance(
      ResourceRepository resourceRepository, PCLProvider pclProvider,
      ContainerEvents containerEvents, DownloadHelper downloadHelper,
      TimelineDataSource timelineDataSource) {
    return new TimelineViewModelFactory(
        resourceRepository,
        pclProvider,
        containerEvents,
        downloadHelper,
        timelineDataSource
    );
  }
}
