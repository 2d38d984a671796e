/*
 * Supplies TrashAnalyticsHelper objects to a Dagger object graph, built from an Analytics
 * dependency and a FeatureFlagsConfigStore dependency. The factory holds only the two providers
 * passed to create. get reads both on each call and forwards them to newInstance, which invokes
 * the helper's constructor; callers that already have both dependencies can use newInstance
 * without a factory.
 */
package com.meltarix.portal.android.onlinestorage.explorer.tracker;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TrashAnalyticsHelper_Factory implements Factory<TrashAnalyticsHelper> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider;

  // The fields are final and set once here. With no null checks, a missing provider surfaces as a
  // NullPointerException on the first get.
  private TrashAnalyticsHelper_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureFlagsConfigStoreProvider = featureFlagsConfigStoreProvider;
  }

  @Override
  public TrashAnalyticsHelper get() {
    return newInstance(analyticsProvider.get(), featureFlagsConfigStoreProvider.get());
  }

  public static TrashAnalyticsHelper_Factory create(Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider) {
    return new TrashAnalyticsHelper_Factory(analyticsProvider, featureFlagsConfigStoreProvider);
  }

  public static TrashAnalyticsHelper newInstance(Analytics analytics,
      FeatureFlagsConfigStore featureFlagsConfigStore) {
    return new TrashAnalyticsHelper(analytics, featureFlagsConfigStore);
  }
}
