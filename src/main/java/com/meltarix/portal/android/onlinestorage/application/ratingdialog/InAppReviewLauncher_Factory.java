/*
 * Supplies InAppReviewLauncher objects, which need only an Analytics instance. create wraps the
 * Analytics provider. get asks that provider for a value and passes it to newInstance, which calls
 * the constructor.
 */
package com.meltarix.portal.android.onlinestorage.application.ratingdialog;

import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class InAppReviewLauncher_Factory implements Factory<InAppReviewLauncher> {
  private final Provider<Analytics> analyticsProvider;

  private InAppReviewLauncher_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public InAppReviewLauncher get() {
    // Each call returns a new launcher. The dagger.Reusable scope above is metadata only, and get
    // caches nothing.
    return newInstance(analyticsProvider.get());
  }

  public static InAppReviewLauncher_Factory create(Provider<Analytics> analyticsProvider) {
    return new InAppReviewLauncher_Factory(analyticsProvider);
  }

  public static InAppReviewLauncher newInstance(Analytics analytics) {
    return new InAppReviewLauncher(analytics);
  }
}
