/*
 * Builds Sender objects for Dagger from providers of EventStorage, Network, Tracking2ModuleAdapter
 * and BatchConverter. create() stores the four providers, get() resolves them in that order on
 * each call, and newInstance hands the values to the Sender constructor.
 */
package com.meltarix.portal.android.mail.tracking2.internal.sender;

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.network.Network;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Sender_Factory implements Factory<Sender> {
  private final Provider<EventStorage> eventStorageProvider;

  private final Provider<Network> networkProvider;

  private final Provider<Tracking2ModuleAdapter> moduleAdapterProvider;

  /**
   * Accepts any Provider<BatchConverter>; BatchConverter_Factory.create() returns one whose get()
   * builds a new converter each time.
   */
  private final Provider<BatchConverter> batchConverterProvider;

  private Sender_Factory(Provider<EventStorage> eventStorageProvider,
      Provider<Network> networkProvider, Provider<Tracking2ModuleAdapter> moduleAdapterProvider,
      Provider<BatchConverter> batchConverterProvider) {
    this.eventStorageProvider = eventStorageProvider;
    this.networkProvider = networkProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.batchConverterProvider = batchConverterProvider;
  }

  @Override
  public Sender get() {
    // Unlike Scheduler_Factory, no provider here is wrapped in a Lazy, so EventStorage and Network
    // are both obtained as soon as a Sender is built.
    return newInstance(eventStorageProvider.get(), networkProvider.get(),
        moduleAdapterProvider.get(), batchConverterProvider.get());
  }

  public static Sender_Factory create(Provider<EventStorage> eventStorageProvider,
      Provider<Network> networkProvider, Provider<Tracking2ModuleAdapter> moduleAdapterProvider,
      Provider<BatchConverter> batchConverterProvider) {
    return new Sender_Factory(eventStorageProvider, networkProvider, moduleAdapterProvider, batchConverterProvider);
  }

  /**
   * Takes already resolved dependencies, so callers holding them can build a Sender without any
   * provider.
   */
  public static Sender newInstance(EventStorage eventStorage, Network network,
      Tracking2ModuleAdapter moduleAdapter, BatchConverter batchConverter) {
    return new Sender(eventStorage, network, moduleAdapter, batchConverter);
  }
}
