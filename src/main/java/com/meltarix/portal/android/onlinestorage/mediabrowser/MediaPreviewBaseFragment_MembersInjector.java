package com.meltarix.portal.android.onlinestorage.mediabrowser;

import com.meltarix.portal.apps.android.core.analytics.Analytics;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaPreviewBaseFragment_MembersInjector implements MembersInjector<MediaPreviewBaseFragment> {
  private final Provider<Analytics> analyticsProvider;

  private MediaPreviewBaseFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MediaPreviewBaseFragment> create(Provider<Analytics> analyticsProvider) {
    return new MediaPreviewBaseFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(MediaPreviewBaseFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment.analytics")
  public static void injectAnalytics(MediaPreviewBaseFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
