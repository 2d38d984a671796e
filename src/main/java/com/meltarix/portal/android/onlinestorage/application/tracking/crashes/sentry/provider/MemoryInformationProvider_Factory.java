/*
 * Supplies MemoryInformationProvider instances for Dagger: create stores a Context supplier, and
 * every get call pulls a Context from it and builds a new provider through newInstance.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemoryInformationProvider_Factory implements Factory<MemoryInformationProvider> {
  private final Provider<Context> contextProvider;

  private MemoryInformationProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemoryInformationProvider get() {
    // A fresh object per call; this factory keeps no reference to what it returns.
    return newInstance(contextProvider.get());
  }

  public static MemoryInformationProvider_Factory create(Provider<Context> contextProvider) {
    return new MemoryInformationProvider_Factory(contextProvider);
  }

  // Static, so callers already holding a Context can build one without a factory.
  public static MemoryInformationProvider newInstance(Context context) {
    return new MemoryInformationProvider(context);
  }
}
