/*
 * Builds SearchEvents instances for Dagger. The factory keeps one provider per constructor
 * argument. On each get() call it pulls a value from every provider and passes them to the
 * SearchEvents constructor in a fixed order. The static create method wraps the four providers
 * into a factory, and newSearchEvents builds an instance directly from values the caller already
 * holds.
 */
package com.meltarix.portal.android.onlinestorage.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchEvents_Factory implements Factory<SearchEvents> {
  /**
   * Supplies the Context argument. Like the other three providers, it is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RenameDialogEventBus> renameDialogEventBusProvider;

  private final Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider;

  private final Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

  public SearchEvents_Factory(
      Provider<Context> contextProvider,
      Provider<RenameDialogEventBus> renameDialogEventBusProvider,
      Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider) {
    this.contextProvider = contextProvider;
    this.renameDialogEventBusProvider = renameDialogEventBusProvider;
    this.eventBusToRxJavaConverterProvider = eventBusToRxJavaConverterProvider;
    this.timelineAlteredEventBusProvider = timelineAlteredEventBusProvider;
  }

  @Override
  public SearchEvents get() {
    // Each call resolves all four providers again, so whether the buses and converter are shared
    // between SearchEvents instances depends on how those providers are scoped. The argument order
    // must match the SearchEvents constructor.
    return newSearchEvents(contextProvider.get(), renameDialogEventBusProvider.get(), eventBusToRxJavaConverterProvider.get(), timelineAlteredEventBusProvider.get());
  }

  public static SearchEvents_Factory create(
      Provider<Context> contextProvider,
      Provider<RenameDialogEventBus> renameDialogEventBusProvider,
      Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider) {
    return new SearchEvents_Factory(contextProvider, renameDialogEventBusProvider, eventBusToRxJavaConverterProvider, timelineAlteredEventBusProvider);
  }

  /**
   * Used when the dependencies are already resolved, so no provider lookup happens here.
   */
  public static SearchEvents newSearchEvents(Context context,
      RenameDialogEventBus renameDialogEventBus, EventBusToRxJavaConverter eventBusToRxJavaConverter,
      TimelineAlteredEventBus timelineAlteredEventBus) {
    return new SearchEvents(context, renameDialogEventBus, eventBusToRxJavaConverter, timelineAlteredEventBus);
  }
}
