/*
 * Builds MediaDetailViewModelFactory objects from four dependencies: a resource repository, an
 * ExifDataManager and two event buses. create keeps four Providers, and get() asks each one for a
 * value and passes the values to newInstance. newInstance calls the factory's constructor in the
 * order repository, EXIF manager, name-dialog bus, timeline bus. Nothing is cached here, so every
 * get() returns a new factory.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail;

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaDetailViewModelFactory_Factory implements Factory<MediaDetailViewModelFactory> {
  // The providers are read only in get(), not at construction, so their values are fetched again
  // for each factory.
  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<ExifDataManager> exifDataManagerProvider;

  private final Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

  private final Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

  // Private, so create is the entry point, and the providers are kept without checks.
  private MediaDetailViewModelFactory_Factory(
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<ExifDataManager> exifDataManagerProvider,
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider) {
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.exifDataManagerProvider = exifDataManagerProvider;
    this.resourceNameDialogEventBusProvider = resourceNameDialogEventBusProvider;
    this.timelineAlteredEventBusProvider = timelineAlteredEventBusProvider;
  }

  @Override
  public MediaDetailViewModelFactory get() {
    // Two calls to get() yield two distinct factories, though those factories may share
    // dependencies if the providers return shared objects.
    return newInstance(resourceRepositoryProvider.get(), exifDataManagerProvider.get(), resourceNameDialogEventBusProvider.get(), timelineAlteredEventBusProvider.get());
  }

  public static MediaDetailViewModelFactory_Factory create(
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<ExifDataManager> exifDataManagerProvider,
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider) {
    return new MediaDetailViewModelFactory_Factory(resourceRepositoryProvider, exifDataManagerProvider, resourceNameDialogEventBusProvider, timelineAlteredEventBusProvider);
  }

  // Usable without providers by callers that already hold the four dependencies, and nulls are
  // passed to the constructor unchanged.
  public static MediaDetailViewModelFactory newInstance(ResourceRepository resourceRepository,
      ExifDataManager exifDataManager, ResourceNameDialogEventBus resourceNameDialogEventBus,
      TimelineAlteredEventBus timelineAlteredEventBus) {
    return new MediaDetailViewModelFactory(resourceRepository, exifDataManager, resourceNameDialogEventBus, timelineAlteredEventBus);
  }
}
