package com.meltarix.portal.android.onlinestorage.application.inapppurchase;

import android.content.Context;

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
public final class InAppPurchaseTrackerProvider_Factory implements Factory<InAppPurchaseTrackerProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  private InAppPurchaseTrackerProvider_Factory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public InAppPurchaseTrackerProvider get() {
    return newInstance(contextProvider.get(), analyticsProvider.get());
  }

  public static InAppPurchaseTrackerProvider_Factory create(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    return new InAppPurchaseTrackerProvider_Factory(contextProvider, analyticsProvider);
  }

  public static InAppPurchaseTrackerProvider newInstance(Context context, Analytics analytics) {
    return new InAppPurchaseTrackerProvider(context, analytics);
  }
}
