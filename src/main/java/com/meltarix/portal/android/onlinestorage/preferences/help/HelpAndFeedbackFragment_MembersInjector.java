/*
 * Sets five injectable fields of an existing HelpAndFeedbackFragment: FAQ config, host API,
 * analytics, feedback mail composer and custom tabs launcher. injectMembers reads each provider
 * once per call and assigns the fields in that fixed order through static inject methods, which
 * can also be called one field at a time. No supertype injector is called here, and the empty
 * qualifier metadata shows that none of the five dependencies is qualified.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMailComposer;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HelpAndFeedbackFragment_MembersInjector implements MembersInjector<HelpAndFeedbackFragment> {
  private final Provider<FaqConfig> faqConfigProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeedbackMailComposer> feedbackMailComposerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private HelpAndFeedbackFragment_MembersInjector(Provider<FaqConfig> faqConfigProvider,
      Provider<HostApi> hostApiProvider, Provider<Analytics> analyticsProvider,
      Provider<FeedbackMailComposer> feedbackMailComposerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.faqConfigProvider = faqConfigProvider;
    this.hostApiProvider = hostApiProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedbackMailComposerProvider = feedbackMailComposerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  @Override
  public void injectMembers(HelpAndFeedbackFragment instance) {
    // Each step only assigns one field. The order therefore matters only if one provider's get()
    // has side effects that another provider depends on.
    injectFaqConfig(instance, faqConfigProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectFeedbackMailComposer(instance, feedbackMailComposerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  public static MembersInjector<HelpAndFeedbackFragment> create(
      Provider<FaqConfig> faqConfigProvider, Provider<HostApi> hostApiProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeedbackMailComposer> feedbackMailComposerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new HelpAndFeedbackFragment_MembersInjector(faqConfigProvider, hostApiProvider, analyticsProvider, feedbackMailComposerProvider, customTabsLauncherProvider);
  }

  /**
   * Every static injector below writes its field straight onto the fragment with no null check.
   * Each target field must be neither private nor final, or the assignment stops compiling.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment.faqConfig")
  public static void injectFaqConfig(HelpAndFeedbackFragment instance, FaqConfig faqConfig) {
    instance.faqConfig = faqConfig;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment.hostApi")
  public static void injectHostApi(HelpAndFeedbackFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment.analytics")
  public static void injectAnalytics(HelpAndFeedbackFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment.feedbackMailComposer")
  public static void injectFeedbackMailComposer(HelpAndFeedbackFragment instance,
      FeedbackMailComposer feedbackMailComposer) {
    // The composer is stored as returned by its provider, so the fragment shares it with other
    // users only if that binding returns a shared instance.
    instance.feedbackMailComposer = feedbackMailComposer;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(HelpAndFeedbackFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    // This is the last field set. Fragment code can rely on all five fields only after
    // injectMembers has returned.
    instance.customTabsLauncher = customTabsLauncher;
  }
}
