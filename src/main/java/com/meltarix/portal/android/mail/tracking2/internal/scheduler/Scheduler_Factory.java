/*
 * Builds Scheduler objects for Dagger from five providers: Sender, EventStorage,
 * Tracking2ModuleAdapter, TimeProvider and a CoroutineDispatcher. All are resolved in get() except
 * EventStorage, which is wrapped in a Dagger Lazy so the Scheduler decides when, if ever, storage
 * is obtained. create() only records the providers, and newInstance forwards the values to the
 * Scheduler constructor.
 */
package com.meltarix.portal.android.mail.tracking2.internal.scheduler;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Scheduler_Factory implements Factory<Scheduler> {
  private final Provider<Sender> senderProvider;

  /**
   * Never called directly by get(); it is only read through the DoubleCheck wrapper built for each
   * Scheduler.
   */
  private final Provider<EventStorage> eventStorageProvider;

  private final Provider<Tracking2ModuleAdapter> moduleAdapterProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private Scheduler_Factory(Provider<Sender> senderProvider,
      Provider<EventStorage> eventStorageProvider,
      Provider<Tracking2ModuleAdapter> moduleAdapterProvider, Provider<TimeProvider> timeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.senderProvider = senderProvider;
    this.eventStorageProvider = eventStorageProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeProvider = timeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Scheduler get() {
    // DoubleCheck.lazy defers eventStorageProvider.get() until the Scheduler first calls get() on
    // the Lazy, then memoizes that result under a lock so later calls return the same
    // EventStorage. A new Lazy is made per Scheduler, so that memoized value is not shared between
    // Schedulers through this factory.
    return newInstance(senderProvider.get(), DoubleCheck.lazy(eventStorageProvider),
        moduleAdapterProvider.get(), timeProvider.get(), dispatcherProvider.get());
  }

  public static Scheduler_Factory create(Provider<Sender> senderProvider,
      Provider<EventStorage> eventStorageProvider,
      Provider<Tracking2ModuleAdapter> moduleAdapterProvider, Provider<TimeProvider> timeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new Scheduler_Factory(senderProvider, eventStorageProvider, moduleAdapterProvider, timeProvider, dispatcherProvider);
  }

  public static Scheduler newInstance(Sender sender, Lazy<EventStorage> eventStorage,
      Tracking2ModuleAdapter moduleAdapter, TimeProvider timeProvider,
      CoroutineDispatcher dispatcher) {
    return new Scheduler(sender, eventStorage, moduleAdapter, timeProvider, dispatcher);
  }
}
