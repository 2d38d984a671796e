/*
 * Builds the client-event-data enricher by resolving a TimeProvider and passing it to the module's
 * provideClientEventDataEnricher, then null-checking the result.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Tracking2InjectionModule_ProvideClientEventDataEnricherFactory implements Factory<PayloadEnricher> {
  private final Tracking2InjectionModule module;

  // Held as a Provider rather than a value, so the time provider is resolved only when an enricher
  // is requested.
  private final Provider<TimeProvider> timeProvider;

  private Tracking2InjectionModule_ProvideClientEventDataEnricherFactory(
      Tracking2InjectionModule module, Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.timeProvider = timeProvider;
  }

  @Override
  public PayloadEnricher get() {
    // Calls timeProvider.get() on every get; in the component that provider is DoubleCheck-cached,
    // so the enricher shares the one TimeProvider also given to storage, network and scheduler.
    return provideClientEventDataEnricher(module, timeProvider.get());
  }

  public static Tracking2InjectionModule_ProvideClientEventDataEnricherFactory create(
      Tracking2InjectionModule module, Provider<TimeProvider> timeProvider) {
    return new Tracking2InjectionModule_ProvideClientEventDataEnricherFactory(module, timeProvider);
  }

  // Static, so a caller that already has a TimeProvider can build the enricher without a Factory
  // instance; throws NullPointerException if the module returns null.
  public static PayloadEnricher provideClientEventDataEnricher(Tracking2InjectionModule instance,
      TimeProvider timeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientEventDataEnricher(timeProvider));
  }
}
