/*
 * Creates SuggestionsMerger instances, which need no constructor arguments. One factory object is
 * shared through create(), while get() and newInstance() build a new merger on every call.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestionsMerger_Factory implements Factory<SuggestionsMerger> {
  @Override
  public SuggestionsMerger get() {
    return newInstance();
  }

  public static SuggestionsMerger_Factory create() {
    // The shared factory has no fields, so giving every caller the same one cannot mix their
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static SuggestionsMerger newInstance() {
    return new SuggestionsMerger();
  }

  private static final class InstanceHolder {
    static final SuggestionsMerger_Factory INSTANCE = new SuggestionsMerger_Factory();
  }
}
