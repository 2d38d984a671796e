/*
 * Wires a SuggestionsListCleaner from a SuggestionsMerger and a SuggestionsNameUniquifier, both
 * reached through Providers. create() stores the two Providers, and get() resolves the merger and
 * then the uniquifier before handing them to newInstance(). The factories shown for both of those
 * types take no dependencies and return a new object per call.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestionsListCleaner_Factory implements Factory<SuggestionsListCleaner> {
  private final Provider<SuggestionsMerger> suggestionsMergerProvider;

  private final Provider<SuggestionsNameUniquifier> suggestionsNameUniquifierProvider;

  private SuggestionsListCleaner_Factory(Provider<SuggestionsMerger> suggestionsMergerProvider,
      Provider<SuggestionsNameUniquifier> suggestionsNameUniquifierProvider) {
    this.suggestionsMergerProvider = suggestionsMergerProvider;
    this.suggestionsNameUniquifierProvider = suggestionsNameUniquifierProvider;
  }

  @Override
  public SuggestionsListCleaner get() {
    // No scope is recorded, so every call here produces a separate cleaner. Each cleaner gets
    // whatever merger and uniquifier its Providers return at that moment.
    return newInstance(suggestionsMergerProvider.get(), suggestionsNameUniquifierProvider.get());
  }

  public static SuggestionsListCleaner_Factory create(
      Provider<SuggestionsMerger> suggestionsMergerProvider,
      Provider<SuggestionsNameUniquifier> suggestionsNameUniquifierProvider) {
    return new SuggestionsListCleaner_Factory(suggestionsMergerProvider, suggestionsNameUniquifierProvider);
  }

  public static SuggestionsListCleaner newInstance(SuggestionsMerger suggestionsMerger,
      SuggestionsNameUniquifier suggestionsNameUniquifier) {
    return new SuggestionsListCleaner(suggestionsMerger, suggestionsNameUniquifier);
  }
}
