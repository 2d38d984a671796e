/*
 * Builds BackupDialogAnalyticsHelper objects for Dagger. The create method stores an analytics
 * provider and a feature-flag store provider, and get asks each provider for a value and passes
 * both to newInstance, which runs the constructor. Every get call constructs a new helper; only
 * the providers decide whether the dependencies inside it are shared.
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
public final class BackupDialogAnalyticsHelper_Factory implements Factory<BackupDialogAnalyticsHelper> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider;

  private BackupDialogAnalyticsHelper_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureFlagsConfigStoreProvider = featureFlagsConfigStoreProvider;
  }

  @Override
  public BackupDialogAnalyticsHelper get() {
    // Providers are read in constructor parameter order, analytics first and then the feature-flag
    // store, so a provider that fails stops construction before the second is touched.
    return newInstance(analyticsProvider.get(), featureFlagsConfigStoreProvider.get());
  }

  public static BackupDialogAnalyticsHelper_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider) {
    return new BackupDialogAnalyticsHelper_Factory(analyticsProvider, featureFlagsConfigStoreProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the helper without providers; get
   * routes through here, so constructor arguments are written in one place.
   */
  public static BackupDialogAnalyticsHelper newInstance(Analytics analytics,
      FeatureFlagsConfigStore featureFlagsConfigStore) {
    return new BackupDialogAnalyticsHelper(analytics, featureFlagsConfigStore);
  }
}
