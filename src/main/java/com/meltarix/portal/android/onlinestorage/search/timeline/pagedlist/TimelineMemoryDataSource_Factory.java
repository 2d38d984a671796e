/*
 * Builds TimelineMemoryDataSource objects from three dependency providers. create() wraps the
 * providers in a new factory, and each get() call asks every provider for a value and passes the
 * three values to newInstance(), which calls the data source constructor directly. A caller that
 * already holds the three dependencies can call newInstance() on its own.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;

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
public final class TimelineMemoryDataSource_Factory implements Factory<TimelineMemoryDataSource> {
  private final Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<DailyAggregationConverter> dailyAggregationConverterProvider;

  // The constructor is private, so create() is the only way to obtain a factory.
  private TimelineMemoryDataSource_Factory(
      Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<DailyAggregationConverter> dailyAggregationConverterProvider) {
    this.networkResponseInconsistencyDetectorProvider = networkResponseInconsistencyDetectorProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.dailyAggregationConverterProvider = dailyAggregationConverterProvider;
  }

  @Override
  public TimelineMemoryDataSource get() {
    // The providers are queried in constructor order (detector, repository, converter) on every
    // call, and nothing is cached here, so each data source gets whatever its providers return at
    // that moment.
    return newInstance(networkResponseInconsistencyDetectorProvider.get(), searchRepositoryProvider.get(), dailyAggregationConverterProvider.get());
  }

  public static TimelineMemoryDataSource_Factory create(
      Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<DailyAggregationConverter> dailyAggregationConverterProvider) {
    // Unlike the no-argument converter factories, this returns a new factory on each call instead
    // of a shared one.
    return new TimelineMemoryDataSource_Factory(networkResponseInconsistencyDetectorProvider, searchRepositoryProvider, dailyAggregationConverterProvider);
  }

  public static TimelineMemoryDataSource newInstance(
      NetworkResponseInconsistencyDetector networkResponseInconsistencyDetector,
      SearchRepository searchRepository, DailyAggregationConverter dailyAggregationConverter) {
    return new TimelineMemoryDataSource(networkResponseInconsistencyDetector, searchRepository, dailyAggregationConverter);
  }
}
