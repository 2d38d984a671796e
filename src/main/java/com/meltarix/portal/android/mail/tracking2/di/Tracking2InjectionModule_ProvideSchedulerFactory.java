/*
 * Builds the Scheduler from the module's provideScheduler, giving it a Sender, a lazily created
 * EventStorage and a TimeProvider. The component installs this factory, wrapped in DoubleCheck, as
 * the target of its scheduler DelegateFactory. That closes the loop in which EventStorage receives
 * the scheduler.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler;
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Tracking2InjectionModule_ProvideSchedulerFactory implements Factory<Scheduler> {
  private final Tracking2InjectionModule module;

  private final Provider<Sender> senderProvider;

  // Kept as a Provider so it can be wrapped in a Lazy on each get instead of being resolved up
  // front.
  private final Provider<EventStorage> eventStorageProvider;

  private final Provider<TimeProvider> timeProvider;

  private Tracking2InjectionModule_ProvideSchedulerFactory(Tracking2InjectionModule module,
      Provider<Sender> senderProvider, Provider<EventStorage> eventStorageProvider,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.senderProvider = senderProvider;
    this.eventStorageProvider = eventStorageProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public Scheduler get() {
    // Sender and TimeProvider are resolved immediately, but DoubleCheck.lazy defers EventStorage
    // until the scheduler first calls get on it; that Lazy then returns the same instance on later
    // calls, and each call here makes a new Lazy wrapper.
    return provideScheduler(module, senderProvider.get(), DoubleCheck.lazy(eventStorageProvider), timeProvider.get());
  }

  public static Tracking2InjectionModule_ProvideSchedulerFactory create(
      Tracking2InjectionModule module, Provider<Sender> senderProvider,
      Provider<EventStorage> eventStorageProvider, Provider<TimeProvider> timeProvider) {
    return new Tracking2InjectionModule_ProvideSchedulerFactory(module, senderProvider, eventStorageProvider, timeProvider);
  }

  // Accepts a Lazy so direct callers can also defer the storage; a null scheduler from the module
  // throws NullPointerException.
  public static Scheduler provideScheduler(Tracking2InjectionModule instance, Sender sender,
      Lazy<EventStorage> eventStorage, TimeProvider timeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduler(sender, eventStorage, timeProvider));
  }
}
