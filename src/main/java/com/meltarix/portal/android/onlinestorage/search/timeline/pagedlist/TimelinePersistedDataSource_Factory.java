/*
 * Builds TimelinePersistedDataSource objects from six dependency providers. create() stores the
 * providers in a new factory, and each get() resolves all six and hands them to newInstance(),
 * which passes them straight to the data source constructor in the same order. Compared with the
 * in-memory factory, the search repository comes first and the inconsistency detector last, so the
 * two factories' argument lists are not interchangeable.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;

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
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class TimelinePersistedDataSource_Factory implements Factory<TimelinePersistedDataSource> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<DailyAggregationConverter> dailyAggregationConverterProvider;

  // Supplies the converter that newInstance() receives as storeItemsConverter.
  private final Provider<TimelineStoreItemToTimelineItemConverter> storeItemsConverterProvider;

  // The field holds a Provider of TimelineStoreProvider, and calling get() on it yields the
  // TimelineStoreProvider object that the data source constructor receives.
  private final Provider<TimelineStoreProvider> timelineStoreProvider;

  private final Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

  private final Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider;

  // The constructor is private, so factories are created only through create(); the parameter
  // order here must stay aligned with create() and with the field assignments below.
  private TimelinePersistedDataSource_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<DailyAggregationConverter> dailyAggregationConverterProvider,
      Provider<TimelineStoreItemToTimelineItemConverter> storeItemsConverterProvider,
      Provider<TimelineStoreProvider> timelineStoreProvider,
      Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider,
      Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.dailyAggregationConverterProvider = dailyAggregationConverterProvider;
    this.storeItemsConverterProvider = storeItemsConverterProvider;
    this.timelineStoreProvider = timelineStoreProvider;
    this.timeLineLoadingTimeTrackerProvider = timeLineLoadingTimeTrackerProvider;
    this.networkResponseInconsistencyDetectorProvider = networkResponseInconsistencyDetectorProvider;
  }

  @Override
  public TimelinePersistedDataSource get() {
    // Each call makes six provider lookups in constructor order and caches nothing, so every get()
    // yields a new data source built from whatever the providers currently return.
    return newInstance(searchRepositoryProvider.get(), dailyAggregationConverterProvider.get(), storeItemsConverterProvider.get(), timelineStoreProvider.get(), timeLineLoadingTimeTrackerProvider.get(), networkResponseInconsistencyDetectorProvider.get());
  }

  public static TimelinePersistedDataSource_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<DailyAggregationConverter> dailyAggregationConverterProvider,
      Provider<TimelineStoreItemToTimelineItemConverter> storeItemsConverterProvider,
      Provider<TimelineStoreProvider> timelineStoreProvider,
      Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider,
      Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider) {
    // Returns a fresh factory on each call; two factories built from the same providers still
    // produce separate data sources.
    return new TimelinePersistedDataSource_Factory(searchRepositoryProvider, dailyAggregationConverterProvider, storeItemsConverterProvider, timelineStoreProvider, timeLineLoadingTimeTrackerProvider, networkResponseInconsistencyDetectorProvider);
  }

  // Static, so a caller that already holds all six dependencies can build a data source without
  // going through providers.
  public static TimelinePersistedDataSource newInstance(SearchRepository searchRepository,
      DailyAggregationConverter dailyAggregationConverter,
      TimelineStoreItemToTimelineItemConverter storeItemsConverter,
      TimelineStoreProvider timelineStoreProvider,
      TimeLineLoadingTimeTracker timeLineLoadingTimeTracker,
      NetworkResponseInconsistencyDetector networkResponseInconsistencyDetector) {
    return new TimelinePersistedDataSource(searchRepository, dailyAggregationConverter, storeItemsConverter, timelineStoreProvider, timeLineLoadingTimeTracker, networkResponseInconsistencyDetector);
  }
}
