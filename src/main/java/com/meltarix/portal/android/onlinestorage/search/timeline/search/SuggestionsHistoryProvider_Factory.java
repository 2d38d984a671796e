/*
 * Produces SuggestionsHistoryProvider objects from a Context supplied through a Provider. No scope
 * is recorded, so each get() resolves the Context again and returns a separate
 * SuggestionsHistoryProvider instead of reusing one.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestionsHistoryProvider_Factory implements Factory<SuggestionsHistoryProvider> {
  private final Provider<Context> contextProvider;

  private SuggestionsHistoryProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SuggestionsHistoryProvider get() {
    // The Context is fetched here and not in create(), so the factory can be built before anything
    // is asked of the Context Provider.
    return newInstance(contextProvider.get());
  }

  public static SuggestionsHistoryProvider_Factory create(Provider<Context> contextProvider) {
    return new SuggestionsHistoryProvider_Factory(contextProvider);
  }

  public static SuggestionsHistoryProvider newInstance(Context context) {
    return new SuggestionsHistoryProvider(context);
  }
}
