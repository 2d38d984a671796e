/*
 * Builds EventStorage objects for Dagger. create() only stores the four providers, so nothing is
 * looked up until get() runs. get() then takes a value from the dao, module adapter and time
 * providers and passes them, along with a lazily resolved Scheduler, to the EventStorage
 * constructor through newInstance(). Callers that already hold the four values can call
 * newInstance() directly and skip the providers.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventStorage_Factory implements Factory<EventStorage> {
  private final Provider<TrackingDao> daoProvider;

  private final Provider<Tracking2ModuleAdapter> moduleAdapterProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<Scheduler> schedulerProvider;

  private EventStorage_Factory(Provider<TrackingDao> daoProvider,
      Provider<Tracking2ModuleAdapter> moduleAdapterProvider,
      Provider<TimeProvider> timeProvider, Provider<Scheduler> schedulerProvider) {
    this.daoProvider = daoProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeProvider = timeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EventStorage get() {
    // The scheduler is wrapped with DoubleCheck.lazy instead of being fetched here.
    // schedulerProvider is not asked until EventStorage first calls get() on the Lazy, and later
    // calls return that same Scheduler. The other three providers are resolved right here, every
    // time get() is called.
    return newInstance(daoProvider.get(), moduleAdapterProvider.get(), timeProvider.get(), DoubleCheck.lazy(schedulerProvider));
  }

  public static EventStorage_Factory create(Provider<TrackingDao> daoProvider,
      Provider<Tracking2ModuleAdapter> moduleAdapterProvider,
      Provider<TimeProvider> timeProvider, Provider<Scheduler> schedulerProvider) {
    return new EventStorage_Factory(daoProvider, moduleAdapterProvider, timeProvider, schedulerProvider);
  }

  public static EventStorage newInstance(TrackingDao dao,
      Tracking2ModuleAdapter moduleAdapter, TimeProvider timeProvider,
      Lazy<Scheduler> scheduler) {
    return new EventStorage(dao, moduleAdapter, timeProvider, scheduler);
  }
}
