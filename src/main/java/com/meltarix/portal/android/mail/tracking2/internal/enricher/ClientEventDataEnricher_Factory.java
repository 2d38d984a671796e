/*
 * Builds ClientEventDataEnricher objects for Dagger from two stored providers, one for the
 * Tracking2ModuleAdapter and one for the TimeProvider. create() only stores the providers, and
 * get() resolves both and passes them to newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher;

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
public final class ClientEventDataEnricher_Factory implements Factory<ClientEventDataEnricher> {
  private final Provider<Tracking2ModuleAdapter> moduleAdapterProvider;

  private final Provider<TimeProvider> timeProvider;

  private ClientEventDataEnricher_Factory(Provider<Tracking2ModuleAdapter> moduleAdapterProvider,
      Provider<TimeProvider> timeProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public ClientEventDataEnricher get() {
    // Both providers are queried on every call, adapter first, and each call yields a new
    // enricher, so the arguments must stay in newInstance's order.
    return newInstance(moduleAdapterProvider.get(), timeProvider.get());
  }

  public static ClientEventDataEnricher_Factory create(
      Provider<Tracking2ModuleAdapter> moduleAdapterProvider, Provider<TimeProvider> timeProvider) {
    return new ClientEventDataEnricher_Factory(moduleAdapterProvider, timeProvider);
  }

  /**
   * Usable without providers, for example when a caller already holds both dependencies.
   */
  public static ClientEventDataEnricher newInstance(Tracking2ModuleAdapter moduleAdapter,
      TimeProvider timeProvider) {
    return new ClientEventDataEnricher(moduleAdapter, timeProvider);
  }
}
