/*
 * Builds TimelineAnalyticsHelper objects for Dagger from the same two dependencies as the
 * backup-dialog helper. The create method keeps the analytics and feature-flag store providers,
 * and get pulls one value from each and hands them to newInstance. Each get call returns a freshly
 * constructed helper; only the providers decide whether the dependencies inside it are shared.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.tracking;

import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimelineAnalyticsHelper_Factory implements Factory<TimelineAnalyticsHelper> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider;

  private TimelineAnalyticsHelper_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureFlagsConfigStoreProvider = featureFlagsConfigStoreProvider;
  }

  @Override
  public TimelineAnalyticsHelper get() {
    // Analytics is fetched before the feature-flag store, matching the constructor's parameter
    // order in newInstance.
    return newInstance(analyticsProvider.get(), featureFlagsConfigStoreProvider.get());
  }

  public static TimelineAnalyticsHelper_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider) {
    return new TimelineAnalyticsHelper_Factory(analyticsProvider, featureFlagsConfigStoreProvider);
  }

  /**
   * Static constructor wrapper that get also uses, so a change to the helper's constructor needs
   * editing only here.
   */
  public static TimelineAnalyticsHelper newInstance(Analytics analytics,
      FeatureFlagsConfigStore featureFlagsConfigStore) {
    return new TimelineAnalyticsHelper(analytics, featureFlagsConfigStore);
  }
}
