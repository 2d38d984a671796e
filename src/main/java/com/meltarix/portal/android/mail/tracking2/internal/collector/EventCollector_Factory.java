/*
 * Builds EventCollector through its constructor from five dependencies: a screen view tracker, a
 * set of payload enrichers, storage, a module adapter and a payload builder provider. No module
 * method is involved, so nothing here checks the arguments for null before the constructor
 * receives them. get() resolves each provider once, in constructor parameter order, and forwards
 * the results. newInstance does the same construction for callers that already hold the values.
 */
package com.meltarix.portal.android.mail.tracking2.internal.collector;

import com.meltarix.portal.android.mail.tracking2.PayloadBuilderProvider;
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.ScreenViewTracker;
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventCollector_Factory implements Factory<EventCollector> {
  private final Provider<ScreenViewTracker> screenViewTrackerProvider;

  // The whole set of enrichers comes from one provider, so EventCollector receives every enricher
  // in the binding at once. An empty set is passed through unchanged.
  private final Provider<Set<? extends PayloadEnricher>> enricherSetProvider;

  private final Provider<Storage> storageProvider;

  private final Provider<Tracking2ModuleAdapter> tracking2ModuleAdapterProvider;

  private final Provider<PayloadBuilderProvider> payloadBuilderProvider;

  private EventCollector_Factory(Provider<ScreenViewTracker> screenViewTrackerProvider,
      Provider<Set<? extends PayloadEnricher>> enricherSetProvider,
      Provider<Storage> storageProvider,
      Provider<Tracking2ModuleAdapter> tracking2ModuleAdapterProvider,
      Provider<PayloadBuilderProvider> payloadBuilderProvider) {
    this.screenViewTrackerProvider = screenViewTrackerProvider;
    this.enricherSetProvider = enricherSetProvider;
    this.storageProvider = storageProvider;
    this.tracking2ModuleAdapterProvider = tracking2ModuleAdapterProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
  }

  @Override
  public EventCollector get() {
    // Each call builds a new EventCollector and pulls fresh values from all five providers. Java
    // evaluates the arguments left to right, which fixes the order in which those providers run.
    return newInstance(screenViewTrackerProvider.get(), enricherSetProvider.get(), storageProvider.get(), tracking2ModuleAdapterProvider.get(), payloadBuilderProvider.get());
  }

  public static EventCollector_Factory create(
      Provider<ScreenViewTracker> screenViewTrackerProvider,
      Provider<Set<? extends PayloadEnricher>> enricherSetProvider,
      Provider<Storage> storageProvider,
      Provider<Tracking2ModuleAdapter> tracking2ModuleAdapterProvider,
      Provider<PayloadBuilderProvider> payloadBuilderProvider) {
    return new EventCollector_Factory(screenViewTrackerProvider, enricherSetProvider, storageProvider, tracking2ModuleAdapterProvider, payloadBuilderProvider);
  }

  public static EventCollector newInstance(ScreenViewTracker screenViewTracker,
      Set<? extends PayloadEnricher> enricherSet, Storage storage,
      Tracking2ModuleAdapter tracking2ModuleAdapter, PayloadBuilderProvider payloadBuilderProvider) {
    return new EventCollector(screenViewTracker, enricherSet, storage, tracking2ModuleAdapter, payloadBuilderProvider);
  }
}
