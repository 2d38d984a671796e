/*
 * Supplies BrowserAnalyticsHelper objects to a Dagger object graph from an Analytics provider and
 * a FeatureFlagsConfigStore provider. create stores the two providers. get pulls one value from
 * each on every call and hands them to newInstance, which runs the helper's constructor with
 * analytics first and the feature-flag store second.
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
public final class BrowserAnalyticsHelper_Factory implements Factory<BrowserAnalyticsHelper> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider;

  private BrowserAnalyticsHelper_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureFlagsConfigStoreProvider = featureFlagsConfigStoreProvider;
  }

  @Override
  public BrowserAnalyticsHelper get() {
    // A new helper is built on each call and both providers are asked again each time, so this
    // factory reuses nothing from an earlier get.
    return newInstance(analyticsProvider.get(), featureFlagsConfigStoreProvider.get());
  }

  public static BrowserAnalyticsHelper_Factory create(Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider) {
    return new BrowserAnalyticsHelper_Factory(analyticsProvider, featureFlagsConfigStoreProvider);
  }

  public static BrowserAnalyticsHelper newInstance(Analytics analytics,
      FeatureFlagsConfigStore featureFlagsConfigStore) {
    return new BrowserAnalyticsHelper(analytics, featureFlagsConfigStore);
  }
}
