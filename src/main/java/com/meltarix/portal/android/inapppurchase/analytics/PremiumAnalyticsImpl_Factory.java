/*
 * Creates PremiumAnalyticsImpl objects for Dagger from a tracker adapter, a TrackIapActionListener
 * and a media code String. create keeps a Provider for each. get resolves them on every call and
 * builds the object through newInstance.
 */
package com.meltarix.portal.android.inapppurchase.analytics;

import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PremiumAnalyticsImpl_Factory implements Factory<PremiumAnalyticsImpl> {
  private final Provider<PremiumTrackerAdapter> trackerProvider;

  private final Provider<TrackIapActionListener> trackingHelperProvider;

  /**
   * With no qualifier in the metadata, the component needs exactly one unqualified String binding
   * for this to resolve.
   */
  private final Provider<String> mediaCodeProvider;

  private PremiumAnalyticsImpl_Factory(Provider<PremiumTrackerAdapter> trackerProvider,
      Provider<TrackIapActionListener> trackingHelperProvider,
      Provider<String> mediaCodeProvider) {
    this.trackerProvider = trackerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.mediaCodeProvider = mediaCodeProvider;
  }

  @Override
  public PremiumAnalyticsImpl get() {
    // Providers are resolved in constructor order, and a new analytics object is made per call.
    return newInstance(trackerProvider.get(), trackingHelperProvider.get(), mediaCodeProvider.get());
  }

  public static PremiumAnalyticsImpl_Factory create(
      Provider<PremiumTrackerAdapter> trackerProvider,
      Provider<TrackIapActionListener> trackingHelperProvider,
      Provider<String> mediaCodeProvider) {
    return new PremiumAnalyticsImpl_Factory(trackerProvider, trackingHelperProvider, mediaCodeProvider);
  }

  public static PremiumAnalyticsImpl newInstance(PremiumTrackerAdapter tracker,
      TrackIapActionListener trackingHelper, String mediaCode) {
    return new PremiumAnalyticsImpl(tracker, trackingHelper, mediaCode);
  }
}
