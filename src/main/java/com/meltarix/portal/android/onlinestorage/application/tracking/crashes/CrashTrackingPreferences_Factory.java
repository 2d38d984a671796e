/*
 * Supplies CrashTrackingPreferences to Dagger by reading a Context from the wrapped provider on
 * each get call and constructing a new instance through newInstance.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Reusable scope recorded here lets the component reuse instances, but this factory itself
 * still builds a new one on every get call.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class CrashTrackingPreferences_Factory implements Factory<CrashTrackingPreferences> {
  private final Provider<Context> contextProvider;

  private CrashTrackingPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CrashTrackingPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static CrashTrackingPreferences_Factory create(Provider<Context> contextProvider) {
    return new CrashTrackingPreferences_Factory(contextProvider);
  }

  public static CrashTrackingPreferences newInstance(Context context) {
    return new CrashTrackingPreferences(context);
  }
}
