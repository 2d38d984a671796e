/*
 * Creates SuggestionsNameUniquifier instances, which take no constructor arguments. create()
 * returns one shared factory with no state, and each get() builds a new uniquifier.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestionsNameUniquifier_Factory implements Factory<SuggestionsNameUniquifier> {
  @Override
  public SuggestionsNameUniquifier get() {
    return newInstance();
  }

  public static SuggestionsNameUniquifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuggestionsNameUniquifier newInstance() {
    return new SuggestionsNameUniquifier();
  }

  private static final class InstanceHolder {
    /**
     * Set when InstanceHolder is first touched, which happens only through create(). This shared
     * factory is therefore not allocated until create() is first called.
     */
    static final SuggestionsNameUniquifier_Factory INSTANCE = new SuggestionsNameUniquifier_Factory();
  }
}
