/*
 * Builds the tracking object graph from a single Tracking2InjectionModule. The builder checks that
 * the module is present. The component implementation turns each module method and constructor
 * factory into a Provider and wires them together in one initialize pass. Most providers are
 * wrapped in DoubleCheck, so each object is created once per component. The app context uses
 * SingleCheck, and the Scheduler is reached through a DelegateFactory because it and EventStorage
 * refer to each other. The public methods only read from these providers, so no module method runs
 * until one of them is called.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import android.content.Context;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.network.Network;
import com.meltarix.portal.android.mail.tracking2.internal.network.Network_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler;
import com.meltarix.portal.android.mail.tracking2.internal.sender.BatchConverter_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender;
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDao;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDatabase;
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker;
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerTracking2InjectionComponent {
  // Not instantiable; a component is obtained only through builder().
  private DaggerTracking2InjectionComponent() {
  }

  // Each call returns a new, empty Builder, and each component it builds keeps its own cached
  // instances.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until tracking2InjectionModule is called, and build() rejects a builder where it
     * is still null.
     */
    private Tracking2InjectionModule tracking2InjectionModule;

    private Builder() {
    }

    public Builder tracking2InjectionModule(Tracking2InjectionModule tracking2InjectionModule) {
      // A null module is rejected here with a NullPointerException rather than later at build
      // time; calling this again replaces the earlier module.
      this.tracking2InjectionModule = Preconditions.checkNotNull(tracking2InjectionModule);
      return this;
    }

    public Tracking2InjectionComponent build() {
      // Throws IllegalStateException naming the module class if no module was set, so a component
      // cannot be created without the object every factory calls into.
      Preconditions.checkBuilderRequirement(tracking2InjectionModule, Tracking2InjectionModule.class);
      return new Tracking2InjectionComponentImpl(tracking2InjectionModule);
    }
  }

  // Holds one Provider per binding; the fields are filled only by initialize, so they hold null
  // until the constructor has run.
  private static final class Tracking2InjectionComponentImpl implements Tracking2InjectionComponent {
    private final Tracking2InjectionComponentImpl tracking2InjectionComponentImpl = this;

    Provider<Context> provideAppContextProvider;

    Provider<Storage> provideStorageProvider;

    Provider<Collector> provideCollectorProvider;

    Provider<Tracking2ModuleAdapter> getModuleAdapterProvider;

    Provider<CoroutineDispatcher> getBackgroundDispatcherProvider;

    Provider<TimeProvider> provideTimeProvider;

    Provider<Network> networkProvider;

    Provider<Sender> senderProvider;

    /**
     * Unscoped: each get on this provider goes back to its factory instead of returning a stored
     * instance.
     */
    Provider<EventStorage> eventStorageProvider;

    Provider<Scheduler> provideSchedulerProvider;

    Provider<TrackingDatabase> provideTrackingDatabaseProvider;

    Provider<TrackingDao> provideTrackingDaoProvider;

    Provider<PayloadEnricher> provideMobileDeviceInfoEnricherProvider;

    Provider<PayloadEnricher> provideClientEventDataEnricherProvider;

    Provider<VisitTracker> visitTrackerProvider;

    Provider<PayloadEnricher> provideVisitInfoDataEnricherProvider;

    Provider<PayloadEnricher> provideAccountSettingsEnricherProvider;

    /**
     * Combines the four enricher providers without caching, so every get assembles a new Set,
     * though its elements come from cached providers.
     */
    Provider<Set<PayloadEnricher>> setOfPayloadEnricherProvider;

    Tracking2InjectionComponentImpl(Tracking2InjectionModule tracking2InjectionModuleParam) {

      initialize(tracking2InjectionModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Tracking2InjectionModule tracking2InjectionModuleParam) {
      // Assigned first because the storage, network, sender, visit tracker and collector factories
      // all take it; each create call stores the provider value it is given at that moment, so a
      // field passed before assignment would be captured as null.
      this.getModuleAdapterProvider = DoubleCheck.provider(Tracking2InjectionModule_GetModuleAdapterFactory.create(tracking2InjectionModuleParam));
      // SingleCheck stores the context after the first call without locking, so two racing threads
      // may each call the module, but later calls return the stored value.
      this.provideAppContextProvider = SingleCheck.provider(Tracking2InjectionModule_ProvideAppContextFactory.create(tracking2InjectionModuleParam));
      // The database needs the context and the DAO needs the database, which fixes the order of
      // these assignments.
      this.provideTrackingDatabaseProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideTrackingDatabaseFactory.create(tracking2InjectionModuleParam, provideAppContextProvider));
      this.provideTrackingDaoProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideTrackingDaoFactory.create(tracking2InjectionModuleParam, provideTrackingDatabaseProvider));
      this.provideTimeProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideTimeProviderFactory.create(tracking2InjectionModuleParam));
      // Scheduler and EventStorage depend on each other; the delegate is filled in once the scheduler can be built
      DelegateFactory<Scheduler> provideSchedulerProviderDelegate = new DelegateFactory<Scheduler>();
      this.provideSchedulerProvider = provideSchedulerProviderDelegate;
      // Receives the delegate rather than a built scheduler, because the scheduler cannot be built
      // until the sender, and therefore this storage provider, exist.
      this.eventStorageProvider = EventStorage_Factory.create(provideTrackingDaoProvider, getModuleAdapterProvider, provideTimeProvider, provideSchedulerProviderDelegate);
      this.getBackgroundDispatcherProvider = DoubleCheck.provider(Tracking2InjectionModule_GetBackgroundDispatcherFactory.create(tracking2InjectionModuleParam));
      this.networkProvider = Network_Factory.create(getModuleAdapterProvider, provideTimeProvider, getBackgroundDispatcherProvider);
      // BatchConverter_Factory.create() is passed directly with no caching wrapper.
      this.senderProvider = Sender_Factory.create(eventStorageProvider, networkProvider, getModuleAdapterProvider, BatchConverter_Factory.create());
      // Closes the cycle: from here the delegate forwards to a DoubleCheck-cached scheduler, and
      // any get on the delegate before this call fails with IllegalStateException. The scheduler
      // factory itself takes the unscoped eventStorageProvider, not the delegate.
      DelegateFactory.setDelegate(provideSchedulerProviderDelegate, DoubleCheck.provider(Tracking2InjectionModule_ProvideSchedulerFactory.create(tracking2InjectionModuleParam, senderProvider, eventStorageProvider, provideTimeProvider)));
      // Reads the scheduler through the same delegate field, so it works whether or not
      // setDelegate has already been called, as long as get waits until initialize finishes.
      this.provideStorageProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideStorageFactory.create(tracking2InjectionModuleParam, provideTrackingDaoProvider, provideTimeProvider, provideSchedulerProvider));
      this.provideMobileDeviceInfoEnricherProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory.create(tracking2InjectionModuleParam));
      this.provideClientEventDataEnricherProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideClientEventDataEnricherFactory.create(tracking2InjectionModuleParam, provideTimeProvider));
      // Unscoped, but consumed only by the cached visit-info enricher, so in practice it is
      // resolved once, when that enricher is first built.
      this.visitTrackerProvider = VisitTracker_Factory.create(provideAppContextProvider, provideTimeProvider, getModuleAdapterProvider);
      this.provideVisitInfoDataEnricherProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideVisitInfoDataEnricherFactory.create(tracking2InjectionModuleParam, visitTrackerProvider));
      this.provideAccountSettingsEnricherProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideAccountSettingsEnricherFactory.create(tracking2InjectionModuleParam));
      // Must follow the four enricher assignments because the set builder copies their current
      // field values.
      this.setOfPayloadEnricherProvider = setOfPayloadEnricherBuilder(tracking2InjectionModuleParam);
      // Comes last since it depends on storage, the enricher set and the adapter; the first
      // provideCollector call pulls the whole chain, including the scheduler through its delegate.
      this.provideCollectorProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideCollectorFactory.create(tracking2InjectionModuleParam, provideStorageProvider, setOfPayloadEnricherProvider, getModuleAdapterProvider));
    }

    SetFactory<PayloadEnricher> setOfPayloadEnricherBuilder(Tracking2InjectionModule tracking2InjectionModuleParam) {
      // Sized for four individual providers and zero collection providers; each get on the
      // resulting factory calls all four enricher providers and returns a new set.
      return SetFactory.<PayloadEnricher>builder(4, 0)
          .addProvider(provideMobileDeviceInfoEnricherProvider)
          .addProvider(provideClientEventDataEnricherProvider)
          .addProvider(provideVisitInfoDataEnricherProvider)
          .addProvider(provideAccountSettingsEnricherProvider)
          .build();
    }

    @Override
    public Tracking2ModuleAdapter provideModuleAdapter() {
      // Returns the same adapter on every call because the provider is DoubleCheck-cached.
      return getModuleAdapterProvider.get();
    }

    @Override
    public Collector provideCollector() {
      // The first call builds the collector and everything it needs; later calls return the cached
      // instance.
      return provideCollectorProvider.get();
    }

    @Override
    public Set<PayloadEnricher> getEnricherSet() {
      // Builds a fresh set on each call instead of going through setOfPayloadEnricherProvider, but
      // its four elements are the same cached enricher instances every time.
      return SetBuilder.<PayloadEnricher>newSetBuilder(4).add(provideMobileDeviceInfoEnricherProvider.get()).add(provideClientEventDataEnricherProvider.get()).add(provideVisitInfoDataEnricherProvider.get()).add(provideAccountSettingsEnricherProvider.get()).build();
    }
  }
}
