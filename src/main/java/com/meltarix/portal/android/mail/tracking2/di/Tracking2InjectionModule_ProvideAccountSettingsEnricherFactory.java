/*
 * Exposes the module's provideAccountSettingsEnricher as a Factory, one of the four sources the
 * component puts into the enricher set.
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
public final class Tracking2InjectionModule_ProvideAccountSettingsEnricherFactory implements Factory<PayloadEnricher> {
  private final Tracking2InjectionModule module;

  private Tracking2InjectionModule_ProvideAccountSettingsEnricherFactory(
      Tracking2InjectionModule module) {
    this.module = module;
  }

  @Override
  public PayloadEnricher get() {
    // Takes no other bindings, so each get depends only on the module; caching comes from the
    // DoubleCheck wrapper in the component.
    return provideAccountSettingsEnricher(module);
  }

  public static Tracking2InjectionModule_ProvideAccountSettingsEnricherFactory create(
      Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_ProvideAccountSettingsEnricherFactory(module);
  }

  public static PayloadEnricher provideAccountSettingsEnricher(Tracking2InjectionModule instance) {
    // Rejects a null result with NullPointerException, so the enricher set never holds null from
    // this source.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountSettingsEnricher());
  }
}
