/*
 * Supplies DevelopmentConfig instances for Dagger: create keeps a Context supplier, and get
 * fetches a Context from it each time and builds a fresh config via newInstance.
 */
package com.meltarix.portal.android.onlinestorage.config;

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
public final class DevelopmentConfig_Factory implements Factory<DevelopmentConfig> {
  // Left unresolved until get runs, so creating the factory asks for no Context.
  private final Provider<Context> contextProvider;

  private DevelopmentConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DevelopmentConfig get() {
    return newInstance(contextProvider.get());
  }

  public static DevelopmentConfig_Factory create(Provider<Context> contextProvider) {
    return new DevelopmentConfig_Factory(contextProvider);
  }

  // Bypasses the supplier when the caller already has a Context.
  public static DevelopmentConfig newInstance(Context context) {
    return new DevelopmentConfig(context);
  }
}
