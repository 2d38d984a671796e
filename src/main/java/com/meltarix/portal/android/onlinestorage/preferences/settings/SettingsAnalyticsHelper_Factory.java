/*
 * Builds a SettingsAnalyticsHelper from an Analytics instance and a FeatureFlagsConfigStore, each
 * from its own provider. create records both providers. Each get() asks the analytics provider
 * first and the feature-flag provider second, because Java evaluates arguments left to right, and
 * then constructs a new helper.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings;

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
    "rawtypes"
})
public final class SettingsAnalyticsHelper_Factory implements Factory<SettingsAnalyticsHelper> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider;

  private SettingsAnalyticsHelper_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureFlagsConfigStoreProvider = featureFlagsConfigStoreProvider;
  }

  @Override
  public SettingsAnalyticsHelper get() {
    // If the analytics provider throws, the feature-flag provider is never asked and no helper is
    // built.
    return newInstance(analyticsProvider.get(), featureFlagsConfigStoreProvider.get());
  }

  public static SettingsAnalyticsHelper_Factory create(Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider) {
    return new SettingsAnalyticsHelper_Factory(analyticsProvider, featureFlagsConfigStoreProvider);
  }

  // Takes both dependencies already resolved; their order must match the helper's constructor,
  // analytics before the feature-flag store.
  public static SettingsAnalyticsHelper newInstance(Analytics analytics,
      FeatureFlagsConfigStore featureFlagsConfigStore) {
    return new SettingsAnalyticsHelper(analytics, featureFlagsConfigStore);
  }
}
