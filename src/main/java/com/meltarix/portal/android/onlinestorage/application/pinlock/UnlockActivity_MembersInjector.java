/*
 * Fills the analytics and view-model factory fields of an UnlockActivity that already exists,
 * pulling one value from each stored provider at the moment of injection. create wraps two
 * providers, and injectMembers hands their values to the two static setters, analytics first. The
 * setters can also be called directly with ready values, without any provider.
 */
package com.meltarix.portal.android.onlinestorage.application.pinlock;

import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UnlockActivity_MembersInjector implements MembersInjector<UnlockActivity> {
  /**
   * Asked again on every injectMembers call rather than kept as a value, so one injector can serve
   * many activities.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UnlockViewModelFactory> viewModelFactoryProvider;

  private UnlockActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<UnlockViewModelFactory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(UnlockActivity instance) {
    // If the second provider throws, analytics has already been assigned and viewModelFactory
    // keeps its old value.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<UnlockActivity> create(Provider<Analytics> analyticsProvider,
      Provider<UnlockViewModelFactory> viewModelFactoryProvider) {
    return new UnlockActivity_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.pinlock.UnlockActivity.analytics")
  public static void injectAnalytics(UnlockActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.pinlock.UnlockActivity.viewModelFactory")
  public static void injectViewModelFactory(UnlockActivity instance,
      UnlockViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
