package com.meltarix.portal.android.onlinestorage.tracking;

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
    "KotlinInternalInJava"
})
public final class Tracker_Factory implements Factory<Tracker> {
  private final Provider<Analytics> analyticsProvider;

  private Tracker_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Tracker get() {
    return newInstance(analyticsProvider.get());
  }

  public static Tracker_Factory create(Provider<Analytics> analyticsProvider) {
    return new Tracker_Factory(analyticsProvider);
  }

  public static Tracker newInstance(Analytics analytics) {
    return new Tracker(analytics);
  }
}
