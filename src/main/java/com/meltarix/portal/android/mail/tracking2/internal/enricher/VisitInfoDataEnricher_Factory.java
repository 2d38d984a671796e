/*
 * Builds VisitInfoDataEnricher objects for Dagger, supplying each with a VisitTracker pulled from
 * the provider stored by create().
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher;

import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VisitInfoDataEnricher_Factory implements Factory<VisitInfoDataEnricher> {
  /**
   * Kept as a provider so the tracker is looked up only when an enricher is requested.
   */
  private final Provider<VisitTracker> visitTrackerProvider;

  private VisitInfoDataEnricher_Factory(Provider<VisitTracker> visitTrackerProvider) {
    this.visitTrackerProvider = visitTrackerProvider;
  }

  @Override
  public VisitInfoDataEnricher get() {
    // Returns a fresh enricher per call; whether the tracker itself is shared depends on the
    // provider's binding.
    return newInstance(visitTrackerProvider.get());
  }

  public static VisitInfoDataEnricher_Factory create(
      Provider<VisitTracker> visitTrackerProvider) {
    return new VisitInfoDataEnricher_Factory(visitTrackerProvider);
  }

  public static VisitInfoDataEnricher newInstance(VisitTracker visitTracker) {
    return new VisitInfoDataEnricher(visitTracker);
  }
}
