/*
 * Supplies NavDrawerAnalyticsHelper objects built from three dependencies: analytics, a
 * feature-flag config store and an upselling label builder. create stores one provider per
 * dependency, and get() asks each provider for a value that newInstance passes on to the helper's
 * constructor. Because newInstance is public and static, callers already holding the three objects
 * can build a helper without any providers.
 */
package com.meltarix.portal.android.onlinestorage.fragment.tracker;

import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavDrawerAnalyticsHelper_Factory implements Factory<NavDrawerAnalyticsHelper> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  private NavDrawerAnalyticsHelper_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureFlagsConfigStoreProvider = featureFlagsConfigStoreProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
  }

  @Override
  public NavDrawerAnalyticsHelper get() {
    // Arguments are evaluated left to right, so analyticsProvider is queried first and
    // upsellingLabelBuilderProvider last. If one provider throws, no helper is built and the
    // values already fetched are dropped.
    return newInstance(analyticsProvider.get(), featureFlagsConfigStoreProvider.get(), upsellingLabelBuilderProvider.get());
  }

  public static NavDrawerAnalyticsHelper_Factory create(Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    return new NavDrawerAnalyticsHelper_Factory(analyticsProvider, featureFlagsConfigStoreProvider, upsellingLabelBuilderProvider);
  }

  /**
   * Passes analytics, then the config store, then the label builder, which is the order the
   * constructor call here expects.
   */
  public static NavDrawerAnalyticsHelper newInstance(Analytics analytics,
      FeatureFlagsConfigStore featureFlagsConfigStore, UpsellingLabelBuilder upsellingLabelBuilder) {
    return new NavDrawerAnalyticsHelper(analytics, featureFlagsConfigStore, upsellingLabelBuilder);
  }
}
