/*
 * Supplies PlayServicesAvailabilityChecker objects to Dagger, each built from the Context its
 * provider yields. The scope metadata names dagger.Reusable, so a component may hand out a cached
 * instance rather than calling get each time.
 */
package com.meltarix.portal.android.onlinestorage.play;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class PlayServicesAvailabilityChecker_Factory implements Factory<PlayServicesAvailabilityChecker> {
  private final Provider<Context> contextProvider;

  private PlayServicesAvailabilityChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the Context provider on every call and passes its value straight to the constructor.
   */
  @Override
  public PlayServicesAvailabilityChecker get() {
    return newInstance(contextProvider.get());
  }

  public static PlayServicesAvailabilityChecker_Factory create(Provider<Context> contextProvider) {
    return new PlayServicesAvailabilityChecker_Factory(contextProvider);
  }

  public static PlayServicesAvailabilityChecker newInstance(Context context) {
    return new PlayServicesAvailabilityChecker(context);
  }
}
