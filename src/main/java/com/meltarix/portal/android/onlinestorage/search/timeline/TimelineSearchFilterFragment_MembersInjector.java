/*
 * Sets the view model factory and analytics fields of a TimelineSearchFilterFragment. Each
 * injectMembers call resolves the two providers once, in that order, and assigns the values
 * directly.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TimelineSearchFilterFragment_MembersInjector implements MembersInjector<TimelineSearchFilterFragment> {
  /**
   * The field name differs from its type, TimelineSearchFilterViewModelFactory, and it mirrors the
   * fragment field named in the inject method's annotation below.
   */
  private final Provider<TimelineSearchFilterViewModelFactory> timelineSearchResultsViewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private TimelineSearchFilterFragment_MembersInjector(
      Provider<TimelineSearchFilterViewModelFactory> timelineSearchResultsViewModelFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.timelineSearchResultsViewModelFactoryProvider = timelineSearchResultsViewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * A null fragment fails at the first write, after the factory provider has already been
   * resolved.
   */
  @Override
  public void injectMembers(TimelineSearchFilterFragment instance) {
    injectTimelineSearchResultsViewModelFactory(instance, timelineSearchResultsViewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<TimelineSearchFilterFragment> create(
      Provider<TimelineSearchFilterViewModelFactory> timelineSearchResultsViewModelFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new TimelineSearchFilterFragment_MembersInjector(timelineSearchResultsViewModelFactoryProvider, analyticsProvider);
  }

  /**
   * Writes the field directly, so it must be non-private on the fragment. Null is stored as given,
   * and a second call replaces the earlier value.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment.timelineSearchResultsViewModelFactory")
  public static void injectTimelineSearchResultsViewModelFactory(
      TimelineSearchFilterFragment instance,
      TimelineSearchFilterViewModelFactory timelineSearchResultsViewModelFactory) {
    instance.timelineSearchResultsViewModelFactory = timelineSearchResultsViewModelFactory;
  }

  /**
   * Static, so analytics can be set on its own without building an injector.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment.analytics")
  public static void injectAnalytics(TimelineSearchFilterFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
