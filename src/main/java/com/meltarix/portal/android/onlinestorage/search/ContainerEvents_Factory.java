package com.meltarix.portal.android.onlinestorage.search;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;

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
public final class ContainerEvents_Factory implements Factory<ContainerEvents> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

  private final Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider;

  private final Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  // Private, so instances come only from create; each provider is stored as given with no null
  // check, so a null provider only surfaces as a NullPointerException on the first get.
  private ContainerEvents_Factory(Provider<Context> contextProvider,
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider,
      Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    this.contextProvider = contextProvider;
    this.resourceNameDialogEventBusProvider = resourceNameDialogEventBusProvider;
    this.eventBusToRxJavaConverterProvider = eventBusToRxJavaConverterProvider;
    this.timelineAlteredEventBusProvider = timelineAlteredEventBusProvider;
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
  }

  @Override
  public ContainerEvents get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // Context first and ConfirmationDialogEventBus last; every call builds a separate
    // ContainerEvents.
    return newInstance(contextProvider.get(), resourceNameDialogEventBusProvider.get(), eventBusToRxJavaConverterProvider.get(), timelineAlteredEventBusProvider.get(), confirmationDialogEventBusProvider.get());
  }

  public static ContainerEvents_Factory create(Provider<Context> contextProvider, Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider, Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider, Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider, Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    return new ContainerEvents_Factory(contextProvider, resourceNameDialogEventBusProvider, eventBusToRxJavaConverterProvider, timelineAlteredEventBusProvider, confirmationDialogEventBusProvider);
  }

  // Argument order must match the ContainerEvents constructor, which receives the values
  // unchanged; this lets code that already holds all five objects build one without a factory.
  public static ContainerEvents newInstance(Context context,
      ResourceNameDialogEventBus resourceNameDialogEventBus,
      EventBusToRxJavaConverter eventBusToRxJavaConverter,
      TimelineAlteredEventBus timelineAlteredEventBus,
      ConfirmationDialogEventBus confirmationDialogEventBus) {
    return new ContainerEvents(context, resourceNameDialogEventBus, eventBusToRxJavaConverter, timelineAlteredEventBus, confirmationDialogEventBus);
  }
}
