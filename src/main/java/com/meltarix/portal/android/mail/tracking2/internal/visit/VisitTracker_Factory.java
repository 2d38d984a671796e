/*
 * Supplies VisitTracker objects. create() only captures the context, time and module adapter
 * providers, so no lookup happens until get(). get() then resolves all three and hands them, in
 * that order, to newInstance(), which calls the VisitTracker constructor.
 */
package com.meltarix.portal.android.mail.tracking2.internal.visit;

import android.content.Context;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VisitTracker_Factory implements Factory<VisitTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<Tracking2ModuleAdapter> moduleAdapterProvider;

  private VisitTracker_Factory(Provider<Context> contextProvider,
      Provider<TimeProvider> timeProvider, Provider<Tracking2ModuleAdapter> moduleAdapterProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public VisitTracker get() {
    // This factory neither caches nor defers anything. Each get() constructs a new VisitTracker
    // from whatever the three providers return at that moment, and the argument order must follow
    // the constructor's parameters.
    return newInstance(contextProvider.get(), timeProvider.get(), moduleAdapterProvider.get());
  }

  public static VisitTracker_Factory create(Provider<Context> contextProvider,
      Provider<TimeProvider> timeProvider, Provider<Tracking2ModuleAdapter> moduleAdapterProvider) {
    return new VisitTracker_Factory(contextProvider, timeProvider, moduleAdapterProvider);
  }

  public static VisitTracker newInstance(Context context, TimeProvider timeProvider,
      Tracking2ModuleAdapter moduleAdapter) {
    return new VisitTracker(context, timeProvider, moduleAdapter);
  }
}
