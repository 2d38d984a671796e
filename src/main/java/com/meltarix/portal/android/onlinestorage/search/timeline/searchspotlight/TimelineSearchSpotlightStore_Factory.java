/*
 * Produces TimelineSearchSpotlightStore objects from a Context held behind a Provider. The factory
 * keeps only that Provider, and get() resolves the Context on each call before building a new
 * store through newInstance(). newInstance() can also be called directly when a Context is already
 * at hand.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimelineSearchSpotlightStore_Factory implements Factory<TimelineSearchSpotlightStore> {
  private final Provider<Context> contextProvider;

  private TimelineSearchSpotlightStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimelineSearchSpotlightStore get() {
    // No scope is recorded, so two get() calls give two distinct store objects.
    return newInstance(contextProvider.get());
  }

  public static TimelineSearchSpotlightStore_Factory create(Provider<Context> contextProvider) {
    return new TimelineSearchSpotlightStore_Factory(contextProvider);
  }

  public static TimelineSearchSpotlightStore newInstance(Context context) {
    return new TimelineSearchSpotlightStore(context);
  }
}
