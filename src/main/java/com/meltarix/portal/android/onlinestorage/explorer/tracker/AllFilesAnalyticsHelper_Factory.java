/*
 * Builds AllFilesAnalyticsHelper objects for a Dagger object graph from three providers: one for
 * Analytics, one for FeatureFlagsConfigStore and one for UpsellingLabelBuilder. create captures
 * the providers once and keeps them in final fields. Each later get call asks all three for a
 * value and passes them, in constructor order, to newInstance, which calls the helper's
 * constructor. newInstance can also be called directly when the three dependencies are already in
 * hand.
 */
package com.meltarix.portal.android.onlinestorage.explorer.tracker;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AllFilesAnalyticsHelper_Factory implements Factory<AllFilesAnalyticsHelper> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  // Private so instances only come from create. No argument is checked for null, so a null
  // provider fails only when get is called.
  private AllFilesAnalyticsHelper_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureFlagsConfigStoreProvider = featureFlagsConfigStoreProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
  }

  @Override
  public AllFilesAnalyticsHelper get() {
    // Every call builds a new helper object. Whether its three dependencies are shared between
    // calls depends on what each provider returns.
    return newInstance(analyticsProvider.get(), featureFlagsConfigStoreProvider.get(), upsellingLabelBuilderProvider.get());
  }

  public static AllFilesAnalyticsHelper_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    return new AllFilesAnalyticsHelper_Factory(analyticsProvider, featureFlagsConfigStoreProvider, upsellingLabelBuilderProvider);
  }

  public static AllFilesAnalyticsHelper newInstance(Analytics analytics,
      FeatureFlagsConfigStore featureFlagsConfigStore,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    return new AllFilesAnalyticsHelper(analytics, featureFlagsConfigStore, upsellingLabelBuilder);
  }
}
