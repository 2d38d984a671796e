/*
 * Builds RegistrationConfig objects for Dagger from a Context supplier; create saves the supplier,
 * and every get resolves a Context from it and constructs a new config with newInstance.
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
public final class RegistrationConfig_Factory implements Factory<RegistrationConfig> {
  // Not read until get, so no Context is needed when the factory is made.
  private final Provider<Context> contextProvider;

  private RegistrationConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistrationConfig get() {
    return newInstance(contextProvider.get());
  }

  public static RegistrationConfig_Factory create(Provider<Context> contextProvider) {
    return new RegistrationConfig_Factory(contextProvider);
  }

  // Static, taking the Context directly instead of a supplier.
  public static RegistrationConfig newInstance(Context context) {
    return new RegistrationConfig(context);
  }
}
