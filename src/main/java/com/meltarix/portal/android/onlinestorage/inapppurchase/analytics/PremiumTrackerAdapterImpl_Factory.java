/*
 * Supplies PremiumTrackerAdapterImpl objects to Dagger's dependency graph: create wraps an
 * Analytics provider, and each get call asks that provider for an Analytics and passes it to
 * newInstance, which builds a new adapter.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase.analytics;

import com.meltarix.portal.apps.android.core.analytics.Analytics;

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
public final class PremiumTrackerAdapterImpl_Factory implements Factory<PremiumTrackerAdapterImpl> {
  // Kept as a provider rather than resolved up front, so the Analytics is fetched only when get
  // runs.
  private final Provider<Analytics> analyticsProvider;

  private PremiumTrackerAdapterImpl_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PremiumTrackerAdapterImpl get() {
    return newInstance(analyticsProvider.get());
  }

  public static PremiumTrackerAdapterImpl_Factory create(Provider<Analytics> analyticsProvider) {
    return new PremiumTrackerAdapterImpl_Factory(analyticsProvider);
  }

  public static PremiumTrackerAdapterImpl newInstance(Analytics analytics) {
    return new PremiumTrackerAdapterImpl(analytics);
  }
}
