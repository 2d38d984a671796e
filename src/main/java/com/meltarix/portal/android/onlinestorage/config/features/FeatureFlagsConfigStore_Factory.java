/*
 * Builds a FeatureFlagsConfigStore for Dagger from an application Context. create keeps a Context
 * provider, and each get resolves a Context and hands it to newInstance, which calls the store's
 * constructor.
 */
package com.meltarix.portal.android.onlinestorage.config.features;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureFlagsConfigStore_Factory implements Factory<FeatureFlagsConfigStore> {
  private final Provider<Context> appContextProvider;

  private FeatureFlagsConfigStore_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FeatureFlagsConfigStore get() {
    // Asks the provider for a Context on every call and builds a new store each time, since this
    // factory keeps no instance of its own.
    return newInstance(appContextProvider.get());
  }

  public static FeatureFlagsConfigStore_Factory create(Provider<Context> appContextProvider) {
    return new FeatureFlagsConfigStore_Factory(appContextProvider);
  }

  public static FeatureFlagsConfigStore newInstance(Context appContext) {
    return new FeatureFlagsConfigStore(appContext);
  }
}
