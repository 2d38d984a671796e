/*
 * Provides the IO coroutine context under the Dispatcher qualifier, either as a shared Factory
 * through get() or directly via the static providesIoDispatcher(). Neither path caches, so every
 * request reaches DispatchersModule.providesIoDispatcher().
 */
package com.meltarix.portal.android.lib.di.async;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DispatchersModule_ProvidesIoDispatcherFactory implements Factory<CoroutineContext> {
  @Override
  public CoroutineContext get() {
    return providesIoDispatcher();
  }

  public static DispatchersModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineContext providesIoDispatcher() {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never get a null context.
    return Preconditions.checkNotNullFromProvides(DispatchersModule.providesIoDispatcher());
  }

  private static final class InstanceHolder {
    static final DispatchersModule_ProvidesIoDispatcherFactory INSTANCE = new DispatchersModule_ProvidesIoDispatcherFactory();
  }
}
