package com.meltarix.portal.android.onlinestorage.spotlight;

import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills the analytics field of a SpotlightOverlay the system created.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpotlightOverlay_MembersInjector implements MembersInjector<SpotlightOverlay> {
  private final Provider<Analytics> analyticsProvider;

  private SpotlightOverlay_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SpotlightOverlay> create(Provider<Analytics> analyticsProvider) {
    return new SpotlightOverlay_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SpotlightOverlay instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay.analytics")
  public static void injectAnalytics(SpotlightOverlay instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
