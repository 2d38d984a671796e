/*
 * Supplies a PayloadEnricher by passing a VisitTracker to the module's
 * provideVisitInfoDataEnricher. Consumers receive it typed only as the PayloadEnricher interface,
 * so the concrete class the module picks stays behind that binding. get() resolves the tracker
 * first and then calls the module.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Tracking2InjectionModule_ProvideVisitInfoDataEnricherFactory implements Factory<PayloadEnricher> {
  private final Tracking2InjectionModule module;

  // Queried once per get(), just before the module method runs.
  private final Provider<VisitTracker> visitTrackerProvider;

  private Tracking2InjectionModule_ProvideVisitInfoDataEnricherFactory(
      Tracking2InjectionModule module, Provider<VisitTracker> visitTrackerProvider) {
    this.module = module;
    this.visitTrackerProvider = visitTrackerProvider;
  }

  @Override
  public PayloadEnricher get() {
    return provideVisitInfoDataEnricher(module, visitTrackerProvider.get());
  }

  public static Tracking2InjectionModule_ProvideVisitInfoDataEnricherFactory create(
      Tracking2InjectionModule module, Provider<VisitTracker> visitTrackerProvider) {
    return new Tracking2InjectionModule_ProvideVisitInfoDataEnricherFactory(module, visitTrackerProvider);
  }

  public static PayloadEnricher provideVisitInfoDataEnricher(Tracking2InjectionModule instance,
      VisitTracker visitTracker) {
    // Rejects a null enricher with NullPointerException, so consumers of this binding can use the
    // result without a null check.
    return Preconditions.checkNotNullFromProvides(instance.provideVisitInfoDataEnricher(visitTracker));
  }
}
