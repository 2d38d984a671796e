/*
 * Produces SuggestionsExtension objects from an Android Context provider. get() resolves the
 * context and passes it to the constructor through newInstance, building a new object on every
 * call.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestionsExtension_Factory implements Factory<SuggestionsExtension> {
  /**
   * The context is looked up again on each get(), not captured when create runs.
   */
  private final Provider<Context> contextProvider;

  private SuggestionsExtension_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SuggestionsExtension get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only public way to obtain this factory, since the constructor is private.
   */
  public static SuggestionsExtension_Factory create(Provider<Context> contextProvider) {
    return new SuggestionsExtension_Factory(contextProvider);
  }

  public static SuggestionsExtension newInstance(Context context) {
    return new SuggestionsExtension(context);
  }
}
