/*
 * Builds UploadQueueAnalyticsHelper objects from three dependencies: Analytics,
 * FeatureFlagsConfigStore and UpsellingLabelBuilder. create keeps the three providers. Each get
 * call asks all three for a value and hands them to newInstance, which calls the helper's
 * constructor, so every get yields a new helper.
 */
package com.meltarix.portal.android.onlinestorage.transfer.tracker;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadQueueAnalyticsHelper_Factory implements Factory<UploadQueueAnalyticsHelper> {
  // This Analytics provider is separate from any the fragment injectors hold, even though they
  // provide the same type.
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  private UploadQueueAnalyticsHelper_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureFlagsConfigStoreProvider = featureFlagsConfigStoreProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
  }

  @Override
  public UploadQueueAnalyticsHelper get() {
    // Arguments follow newInstance's parameter order: analytics, feature flags store, label
    // builder.
    return newInstance(analyticsProvider.get(), featureFlagsConfigStoreProvider.get(), upsellingLabelBuilderProvider.get());
  }

  public static UploadQueueAnalyticsHelper_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    return new UploadQueueAnalyticsHelper_Factory(analyticsProvider, featureFlagsConfigStoreProvider, upsellingLabelBuilderProvider);
  }

  // Calls the helper's constructor with objects the caller already has, bypassing providers.
  public static UploadQueueAnalyticsHelper newInstance(Analytics analytics,
      FeatureFlagsConfigStore featureFlagsConfigStore,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    return new UploadQueueAnalyticsHelper(analytics, featureFlagsConfigStore, upsellingLabelBuilder);
  }
}
