/*
 * Supplies TimelineDataSource objects for Dagger. The constructor stores a provider for the search
 * repository and one for the daily aggregation converter. On each call, get() resolves both and
 * passes them to the TimelineDataSource constructor.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import com.meltarix.portal.android.onlinestorage.search.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineDataSource_Factory implements Factory<TimelineDataSource> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<DailyAggregationConverter> dailyAggregationConverterProvider;

  public TimelineDataSource_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<DailyAggregationConverter> dailyAggregationConverterProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.dailyAggregationConverterProvider = dailyAggregationConverterProvider;
  }

  @Override
  public TimelineDataSource get() {
    // Both providers are queried again on every call, and nothing is cached here.
    return new TimelineDataSource(
        searchRepositoryProvider.get(),
        dailyAggregationConverterProvider.get()
    );
  }

  /**
   * Wraps the two providers without resolving them, so no dependency is requested until get()
   * runs.
   */
  public static TimelineDataSource_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<DailyAggregationConverter> dailyAggregationConverterProvider) {
    return new TimelineDataSource_Factory(
        searchRepositoryProvider,
        dailyAggregationConverterProvider
    );
  }

  /**
   * Skips providers and builds directly from resolved values, in the same order as get().
   */
  public static TimelineDataSource newInstance(SearchRepository searchRepository,
      DailyAggregationConverter dailyAggregationConverter) {
    return new TimelineDataSource(
        searchRepository,
        dailyAggregationConverter
    );
  }
}
