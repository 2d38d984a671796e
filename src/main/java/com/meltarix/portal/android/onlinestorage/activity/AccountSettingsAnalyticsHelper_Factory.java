/*
 * Creates AccountSettingsAnalyticsHelper objects for Dagger from three providers: analytics, the
 * feature-flag config store and the upselling label builder. create only stores the providers, and
 * no dependency is fetched until get() runs. Each get() pulls one value from every provider in
 * that order and passes them to newInstance, which runs the constructor, so nothing is cached and
 * each call yields a new helper.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Scope and qualifier metadata are both empty, so no scope annotation applies and every provider
 * is matched by type alone.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AccountSettingsAnalyticsHelper_Factory implements Factory<AccountSettingsAnalyticsHelper> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  private AccountSettingsAnalyticsHelper_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureFlagsConfigStoreProvider = featureFlagsConfigStoreProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
  }

  @Override
  public AccountSettingsAnalyticsHelper get() {
    return newInstance(analyticsProvider.get(), featureFlagsConfigStoreProvider.get(), upsellingLabelBuilderProvider.get());
  }

  public static AccountSettingsAnalyticsHelper_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<FeatureFlagsConfigStore> featureFlagsConfigStoreProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    return new AccountSettingsAnalyticsHelper_Factory(analyticsProvider, featureFlagsConfigStoreProvider, upsellingLabelBuilderProvider);
  }

  /**
   * Usable directly by callers that already hold all three dependencies, with no providers
   * involved.
   */
  public static AccountSettingsAnalyticsHelper newInstance(Analytics analytics,
      FeatureFlagsConfigStore featureFlagsConfigStore, UpsellingLabelBuilder upsellingLabelBuilder) {
    return new AccountSettingsAnalyticsHelper(analytics, featureFlagsConfigStore, upsellingLabelBuilder);
  }
}
