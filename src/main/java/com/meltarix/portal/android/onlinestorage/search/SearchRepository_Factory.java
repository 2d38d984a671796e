package com.meltarix.portal.android.onlinestorage.search;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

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
public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<DailyAggregationResponseConverter> dailyAggregationResponseConverterProvider;

  // Private: callers go through create, which stores the two providers without checking them.
  private SearchRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<DailyAggregationResponseConverter> dailyAggregationResponseConverterProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.dailyAggregationResponseConverterProvider = dailyAggregationResponseConverterProvider;
  }

  @Override
  public SearchRepository get() {
    // The account manager provider is read before the converter provider, matching the argument
    // order; each call yields a separate SearchRepository.
    return newInstance(onlineStorageAccountManagerProvider.get(), dailyAggregationResponseConverterProvider.get());
  }

  public static SearchRepository_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<DailyAggregationResponseConverter> dailyAggregationResponseConverterProvider) {
    return new SearchRepository_Factory(onlineStorageAccountManagerProvider, dailyAggregationResponseConverterProvider);
  }

  // Takes ready objects instead of providers, so code that already holds both can construct a
  // repository without a factory.
  public static SearchRepository newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      DailyAggregationResponseConverter dailyAggregationResponseConverter) {
    return new SearchRepository(onlineStorageAccountManager, dailyAggregationResponseConverter);
  }
}
