package com.meltarix.portal.android.onlinestorage.fragment;

import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.fragment.tracker.AttentionMessageOnboardingAnalyticsHelper;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills onboarding, analytics and analyticsHelper on AttentionMessageOnboardingFragment, each from
 * its own provider. The fields are written directly.
 */
@QualifierMetadata
@DaggerGenerated
public final class AttentionMessageOnboardingFragment_MembersInjector implements MembersInjector<AttentionMessageOnboardingFragment> {
  private final Provider<Onboarding> onboardingProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AttentionMessageOnboardingAnalyticsHelper> analyticsHelperProvider;

  private AttentionMessageOnboardingFragment_MembersInjector(Provider<Onboarding> onboardingProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AttentionMessageOnboardingAnalyticsHelper> analyticsHelperProvider) {
    this.onboardingProvider = onboardingProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(AttentionMessageOnboardingFragment instance) {
    injectOnboarding(instance, onboardingProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static MembersInjector<AttentionMessageOnboardingFragment> create(
      Provider<Onboarding> onboardingProvider, Provider<Analytics> analyticsProvider,
      Provider<AttentionMessageOnboardingAnalyticsHelper> analyticsHelperProvider) {
    return new AttentionMessageOnboardingFragment_MembersInjector(onboardingProvider, analyticsProvider, analyticsHelperProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment.onboarding")
  public static void injectOnboarding(AttentionMessageOnboardingFragment instance,
      Onboarding onboarding) {
    instance.onboarding = onboarding;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment.analytics")
  public static void injectAnalytics(AttentionMessageOnboardingFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment.analyticsHelper")
  public static void injectAnalyticsHelper(AttentionMessageOnboardingFragment instance,
      AttentionMessageOnboardingAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
