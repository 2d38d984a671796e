/*
 * Sets the three injectable fields of a TimelineSearchResultsActivity from Dagger providers.
 * create wraps the providers in an injector, and injectMembers later takes one value from each
 * provider and writes it into the activity through static setters. The account manager goes
 * through AccountStateAwareActivity_MembersInjector.injectAccountManager instead of a setter of
 * this class. Analytics and the timeline helper use the two setters declared here, which callers
 * can also invoke directly with ready-made values.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TimelineSearchResultsActivity_MembersInjector
    implements MembersInjector<TimelineSearchResultsActivity> {
  /**
   * Held unresolved; get() is called only inside injectMembers, once per injected instance.
   */
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TimelineAnalyticsHelper> timelineAnalyticsHelperProvider;

  /**
   * Private, so instances come only from create; storing the providers resolves nothing yet.
   */
  private TimelineSearchResultsActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TimelineAnalyticsHelper> timelineAnalyticsHelperProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.timelineAnalyticsHelperProvider = timelineAnalyticsHelperProvider;
  }

  @Override
  public void injectMembers(TimelineSearchResultsActivity instance) {
    // Fields are filled in this order, each get() right before its write, so a provider that
    // throws leaves earlier fields set and later ones untouched.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTimelineAnalyticsHelper(instance, timelineAnalyticsHelperProvider.get());
  }

  public static MembersInjector<TimelineSearchResultsActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TimelineAnalyticsHelper> timelineAnalyticsHelperProvider) {
    return new TimelineSearchResultsActivity_MembersInjector(accountManagerProvider, analyticsProvider, timelineAnalyticsHelperProvider);
  }

  /**
   * Writes the field directly, so TimelineSearchResultsActivity.analytics must be visible within
   * this package; the annotation names that field by its full path.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity.analytics")
  public static void injectAnalytics(TimelineSearchResultsActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity.timelineAnalyticsHelper")
  public static void injectTimelineAnalyticsHelper(TimelineSearchResultsActivity instance,
      TimelineAnalyticsHelper timelineAnalyticsHelper) {
    instance.timelineAnalyticsHelper = timelineAnalyticsHelper;
  }
}
