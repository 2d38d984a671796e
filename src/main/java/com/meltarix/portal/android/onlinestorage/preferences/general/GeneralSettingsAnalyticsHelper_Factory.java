/*
 * Produces GeneralSettingsAnalyticsHelper objects from an Analytics provider and a
 * FeatureFlagsConfigStore provider. Each get() reads both providers and builds a new helper
 * through newInstance. The constructor is private, so create is the only way to obtain the
 * factory.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general;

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
public final class GeneralSettingsAnalyticsHelper_Factory implements Factory<GeneralSettingsAnalyticsHelper> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider;

  private GeneralSettingsAnalyticsHelper_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureFlagsConfigStoreProvider = featureFlagsConfigStoreProvider;
  }

  @Override
  public GeneralSettingsAnalyticsHelper get() {
    // Analytics is fetched before the flags store. Both are fetched on every call, so whether
    // separate helpers share them depends on how those bindings are scoped.
    return newInstance(analyticsProvider.get(), featureFlagsConfigStoreProvider.get());
  }

  public static GeneralSettingsAnalyticsHelper_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider) {
    return new GeneralSettingsAnalyticsHelper_Factory(analyticsProvider, featureFlagsConfigStoreProvider);
  }

  /**
   * This can be used without any provider: the two values go straight to the constructor in the
   * order analytics, featureFlagsConfigStore.
   */
  public static GeneralSettingsAnalyticsHelper newInstance(Analytics analytics,
      FeatureFlagsConfigStore featureFlagsConfigStore) {
    return new GeneralSettingsAnalyticsHelper(analytics, featureFlagsConfigStore);
  }
}
