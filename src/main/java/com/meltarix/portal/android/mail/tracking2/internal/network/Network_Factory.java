/*
 * Builds Network objects for Dagger from three providers: the Tracking2ModuleAdapter, a
 * TimeProvider and a CoroutineDispatcher. create() stores the providers without resolving them,
 * get() resolves all three on each call, and newInstance passes them to the Network constructor in
 * that same order.
 */
package com.meltarix.portal.android.mail.tracking2.internal.network;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Network_Factory implements Factory<Network> {
  private final Provider<Tracking2ModuleAdapter> tracking2AdapterProvider;

  private final Provider<TimeProvider> timeProvider;

  /**
   * Supplies the CoroutineDispatcher that Network receives as its third constructor argument.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private Network_Factory(Provider<Tracking2ModuleAdapter> tracking2AdapterProvider,
      Provider<TimeProvider> timeProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.tracking2AdapterProvider = tracking2AdapterProvider;
    this.timeProvider = timeProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public Network get() {
    // Each call queries the three providers in declaration order and builds a new Network, because
    // the factory keeps no instance.
    return newInstance(tracking2AdapterProvider.get(), timeProvider.get(),
        backgroundDispatcherProvider.get());
  }

  public static Network_Factory create(Provider<Tracking2ModuleAdapter> tracking2AdapterProvider,
      Provider<TimeProvider> timeProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new Network_Factory(tracking2AdapterProvider, timeProvider, backgroundDispatcherProvider);
  }

  /**
   * Direct entry point for when all three dependencies are already at hand.
   */
  public static Network newInstance(Tracking2ModuleAdapter tracking2Adapter,
      TimeProvider timeProvider, CoroutineDispatcher backgroundDispatcher) {
    return new Network(tracking2Adapter, timeProvider, backgroundDispatcher);
  }
}
