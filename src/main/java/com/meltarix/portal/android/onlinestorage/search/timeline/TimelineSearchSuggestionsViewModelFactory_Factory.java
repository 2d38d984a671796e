/*
 * Builds TimelineSearchSuggestionsViewModelFactory objects for Dagger from five providers. create
 * stores the providers. Each get() call resolves all five and passes them to newInstance, which
 * calls the constructor. newInstance is public and static, so the object can also be built from
 * plain values without any provider.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimelineSearchSuggestionsViewModelFactory_Factory implements Factory<TimelineSearchSuggestionsViewModelFactory> {
  /**
   * Resolved only inside get(), never in the constructor, so building this factory does not create
   * an account manager.
   */
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<SuggestionsExtension> suggestionsExtensionProvider;

  private final Provider<SuggestionsHistoryProvider> suggestionsHistoryProvider;

  private final Provider<SpotlightManager> spotlightManagerProvider;

  private final Provider<SuggestionsListCleaner> suggestionsListCleanerProvider;

  /**
   * Private; instances come from create, which forwards the five providers unchanged.
   */
  private TimelineSearchSuggestionsViewModelFactory_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SuggestionsExtension> suggestionsExtensionProvider,
      Provider<SuggestionsHistoryProvider> suggestionsHistoryProvider,
      Provider<SpotlightManager> spotlightManagerProvider,
      Provider<SuggestionsListCleaner> suggestionsListCleanerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.suggestionsExtensionProvider = suggestionsExtensionProvider;
    this.suggestionsHistoryProvider = suggestionsHistoryProvider;
    this.spotlightManagerProvider = spotlightManagerProvider;
    this.suggestionsListCleanerProvider = suggestionsListCleanerProvider;
  }

  /**
   * This class keeps no cached instance, so each call constructs a new object. Arguments are
   * evaluated left to right, so the account manager is fetched first and the list cleaner last,
   * and a throwing get() stops construction before the constructor runs.
   */
  @Override
  public TimelineSearchSuggestionsViewModelFactory get() {
    return newInstance(onlineStorageAccountManagerProvider.get(), suggestionsExtensionProvider.get(), suggestionsHistoryProvider.get(), spotlightManagerProvider.get(), suggestionsListCleanerProvider.get());
  }

  public static TimelineSearchSuggestionsViewModelFactory_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SuggestionsExtension> suggestionsExtensionProvider,
      Provider<SuggestionsHistoryProvider> suggestionsHistoryProvider,
      Provider<SpotlightManager> spotlightManagerProvider,
      Provider<SuggestionsListCleaner> suggestionsListCleanerProvider) {
    return new TimelineSearchSuggestionsViewModelFactory_Factory(onlineStorageAccountManagerProvider, suggestionsExtensionProvider, suggestionsHistoryProvider, spotlightManagerProvider, suggestionsListCleanerProvider);
  }

  /**
   * Arguments go to the constructor by position in this exact order; the parameter
   * suggestionsHistory receives what suggestionsHistoryProvider supplied in get().
   */
  public static TimelineSearchSuggestionsViewModelFactory newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      SuggestionsExtension suggestionsExtension, SuggestionsHistoryProvider suggestionsHistory,
      SpotlightManager spotlightManager, SuggestionsListCleaner suggestionsListCleaner) {
    return new TimelineSearchSuggestionsViewModelFactory(onlineStorageAccountManager, suggestionsExtension, suggestionsHistory, spotlightManager, suggestionsListCleaner);
  }
}
