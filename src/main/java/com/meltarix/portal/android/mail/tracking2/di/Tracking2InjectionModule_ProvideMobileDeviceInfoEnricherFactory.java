/*
 * Produces the mobile-device-info enricher by calling the module's provideMobileDeviceInfoEnricher
 * on every get, with no other inputs.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory implements Factory<PayloadEnricher> {
  private final Tracking2InjectionModule module;

  private Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory(
      Tracking2InjectionModule module) {
    this.module = module;
  }

  @Override
  public PayloadEnricher get() {
    // Not cached here; the component's DoubleCheck wrapper makes this the same enricher in both
    // the collector's set and getEnricherSet.
    return provideMobileDeviceInfoEnricher(module);
  }

  public static Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory create(
      Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory(module);
  }

  public static PayloadEnricher provideMobileDeviceInfoEnricher(Tracking2InjectionModule instance) {
    // A NullPointerException on a null module result keeps null out of the enricher set.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileDeviceInfoEnricher());
  }
}
