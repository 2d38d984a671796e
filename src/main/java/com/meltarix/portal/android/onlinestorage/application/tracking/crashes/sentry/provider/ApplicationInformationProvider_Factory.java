/*
 * Builds ApplicationInformationProvider objects for Dagger from a Context supplier: create wraps
 * the supplier, and each get call asks it for a Context and passes that to newInstance.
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
public final class ApplicationInformationProvider_Factory implements Factory<ApplicationInformationProvider> {
  // Held unresolved; the Context is only requested when get runs, not when the factory is created.
  private final Provider<Context> contextProvider;

  private ApplicationInformationProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationInformationProvider get() {
    // Nothing is cached here, so two get calls give two separate providers.
    return newInstance(contextProvider.get());
  }

  public static ApplicationInformationProvider_Factory create(Provider<Context> contextProvider) {
    return new ApplicationInformationProvider_Factory(contextProvider);
  }

  public static ApplicationInformationProvider newInstance(Context context) {
    return new ApplicationInformationProvider(context);
  }
}
