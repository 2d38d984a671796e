/*
 * Supplies Storage by calling the module's provideStorage with a DAO, a time source and a deferred
 * scheduler. get() resolves the DAO and the time source at once, but hands over the scheduler only
 * as a Lazy, so building Storage does not request a Scheduler. Each get() runs the module method
 * again, and this factory keeps no built instance between calls.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler;
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDao;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Tracking2InjectionModule_ProvideStorageFactory implements Factory<Storage> {
  private final Tracking2InjectionModule module;

  private final Provider<TrackingDao> daoProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<Scheduler> schedulerProvider;

  private Tracking2InjectionModule_ProvideStorageFactory(Tracking2InjectionModule module,
      Provider<TrackingDao> daoProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.timeProvider = timeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Storage get() {
    // DoubleCheck.lazy wraps the provider so that the Scheduler is fetched on the first
    // Lazy.get(), and later calls on that wrapper return the same instance. Each get() creates a
    // fresh wrapper.
    return provideStorage(module, daoProvider.get(), timeProvider.get(), DoubleCheck.lazy(schedulerProvider));
  }

  public static Tracking2InjectionModule_ProvideStorageFactory create(Tracking2InjectionModule module,
      Provider<TrackingDao> daoProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> schedulerProvider) {
    return new Tracking2InjectionModule_ProvideStorageFactory(module, daoProvider, timeProvider, schedulerProvider);
  }

  public static Storage provideStorage(Tracking2InjectionModule instance, TrackingDao dao,
      TimeProvider timeProvider, Lazy<Scheduler> scheduler) {
    // Throws NullPointerException if the module method returns null, so a Storage from this
    // factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideStorage(dao, timeProvider, scheduler));
  }
}
