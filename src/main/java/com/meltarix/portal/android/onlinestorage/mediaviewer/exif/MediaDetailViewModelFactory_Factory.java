/*
 * Dagger Factory that builds a MediaDetailViewModelFactory from seven dependencies held as
 * providers. get fetches every dependency from its provider at call time and constructs a new
 * factory, so nothing is cached in this class. create wraps a set of providers in a new Factory.
 * newMediaDetailViewModelFactory skips providers entirely and builds a factory from ready values.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.exif;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.resource.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.search.RenameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaDetailViewModelFactory_Factory implements Factory<MediaDetailViewModelFactory> {
  /**
   * The seven provider fields are assigned once in the constructor and are read only in get.
   */
  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<SharesRepository> sharesRepositoryProvider;

  private final Provider<ExifDataManager> exifDataManagerProvider;

  private final Provider<RenameDialogEventBus> renameDialogEventBusProvider;

  private final Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HostApi> hostApiProvider;

  /**
   * Only stores the providers; no dependency is requested until get is called.
   */
  public MediaDetailViewModelFactory_Factory(
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<SharesRepository> sharesRepositoryProvider,
      Provider<ExifDataManager> exifDataManagerProvider,
      Provider<RenameDialogEventBus> renameDialogEventBusProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider,
      Provider<Context> contextProvider, Provider<HostApi> hostApiProvider) {
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.sharesRepositoryProvider = sharesRepositoryProvider;
    this.exifDataManagerProvider = exifDataManagerProvider;
    this.renameDialogEventBusProvider = renameDialogEventBusProvider;
    this.timelineAlteredEventBusProvider = timelineAlteredEventBusProvider;
    this.contextProvider = contextProvider;
    this.hostApiProvider = hostApiProvider;
  }

  /**
   * Every call returns a distinct MediaDetailViewModelFactory: two calls give two objects, each
   * built from whatever the providers return at that moment. Values pass to the constructor in its
   * parameter order: resource repository, shares repository, EXIF manager, rename bus, timeline
   * bus, context, host API. If any provider throws, no factory is created.
   */
  @Override
  public MediaDetailViewModelFactory get() {
    return new MediaDetailViewModelFactory(resourceRepositoryProvider.get(), sharesRepositoryProvider.get(), exifDataManagerProvider.get(), renameDialogEventBusProvider.get(), timelineAlteredEventBusProvider.get(), contextProvider.get(), hostApiProvider.get());
  }

  /**
   * Static factory equivalent to the constructor; its arguments go in the same order.
   */
  public static MediaDetailViewModelFactory_Factory create(
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<SharesRepository> sharesRepositoryProvider,
      Provider<ExifDataManager> exifDataManagerProvider,
      Provider<RenameDialogEventBus> renameDialogEventBusProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider,
      Provider<Context> contextProvider, Provider<HostApi> hostApiProvider) {
    return new MediaDetailViewModelFactory_Factory(resourceRepositoryProvider, sharesRepositoryProvider, exifDataManagerProvider, renameDialogEventBusProvider, timelineAlteredEventBusProvider, contextProvider, hostApiProvider);
  }

  /**
   * Builds the factory directly from already resolved values, bypassing providers, with arguments
   * in the same order as get uses.
   */
  public static MediaDetailViewModelFactory newMediaDetailViewModelFactory(
      ResourceRepository resourceRepository, SharesRepository sharesRepository,
      ExifDataManager exifDataManager, RenameDialogEventBus renameDialogEventBus,
      TimelineAlteredEventBus timelineAlteredEventBus, Context context, HostApi hostApi) {
    return new MediaDetailViewModelFactory(resourceRepository, sharesRepository, exifDataManager, renameDialogEventBus, timelineAlteredEventBus, context, hostApi);
  }
}
