/*
 * Fills the four injectable fields of a TimelineSearchSuggestionsFragment from Dagger providers.
 * create bundles the four providers into an injector. injectMembers asks each provider for one
 * value and passes it to the matching static setter, which assigns the fragment's field. Every
 * setter is public and static, so code holding an already built value can set a single field
 * without going through the providers.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TimelineSearchSuggestionsFragment_MembersInjector implements MembersInjector<TimelineSearchSuggestionsFragment> {
  /**
   * Called once per injectMembers, so each injected fragment receives whatever this provider
   * returns at that moment; whether fragments share one object depends on the binding behind the
   * provider.
   */
  private final Provider<TimelineSearchSuggestionsViewModelFactory> suggestionsViewModelFactoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TimelineAnalyticsHelper> analyticsHelperProvider;

  /**
   * Private; create is the only way in, and the providers are only stored here, not called.
   */
  private TimelineSearchSuggestionsFragment_MembersInjector(
      Provider<TimelineSearchSuggestionsViewModelFactory> suggestionsViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Analytics> analyticsProvider,
      Provider<TimelineAnalyticsHelper> analyticsHelperProvider) {
    this.suggestionsViewModelFactoryProvider = suggestionsViewModelFactoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(TimelineSearchSuggestionsFragment instance) {
    // The view-model factory is set first and analyticsHelper last; if a get() throws midway, the
    // fields before it are already assigned and the rest stay as they were.
    injectSuggestionsViewModelFactory(instance, suggestionsViewModelFactoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static MembersInjector<TimelineSearchSuggestionsFragment> create(
      Provider<TimelineSearchSuggestionsViewModelFactory> suggestionsViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Analytics> analyticsProvider,
      Provider<TimelineAnalyticsHelper> analyticsHelperProvider) {
    return new TimelineSearchSuggestionsFragment_MembersInjector(suggestionsViewModelFactoryProvider, exceptionHelperProvider, analyticsProvider, analyticsHelperProvider);
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null; the
   * annotation records the field's full name.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment.suggestionsViewModelFactory")
  public static void injectSuggestionsViewModelFactory(TimelineSearchSuggestionsFragment instance,
      TimelineSearchSuggestionsViewModelFactory suggestionsViewModelFactory) {
    instance.suggestionsViewModelFactory = suggestionsViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment.exceptionHelper")
  public static void injectExceptionHelper(TimelineSearchSuggestionsFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment.analytics")
  public static void injectAnalytics(TimelineSearchSuggestionsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The field is named analyticsHelper here, while the activity's injector writes
   * timelineAnalyticsHelper for the same TimelineAnalyticsHelper type.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TimelineSearchSuggestionsFragment instance,
      TimelineAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
