/*
 * Builds ScanIntentLauncher objects for Dagger: get pulls an Analytics from the held provider and
 * hands it to newInstance, create wraps a provider in a new factory, and newInstance can be called
 * directly with an Analytics already at hand.
 */
package com.meltarix.portal.android.onlinestorage.scan;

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
public final class ScanIntentLauncher_Factory implements Factory<ScanIntentLauncher> {
  // Read once per get call, so whatever the provider returns at that moment goes into the new
  // launcher.
  private final Provider<Analytics> analyticsProvider;

  private ScanIntentLauncher_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ScanIntentLauncher get() {
    return newInstance(analyticsProvider.get());
  }

  public static ScanIntentLauncher_Factory create(Provider<Analytics> analyticsProvider) {
    return new ScanIntentLauncher_Factory(analyticsProvider);
  }

  public static ScanIntentLauncher newInstance(Analytics analytics) {
    return new ScanIntentLauncher(analytics);
  }
}
