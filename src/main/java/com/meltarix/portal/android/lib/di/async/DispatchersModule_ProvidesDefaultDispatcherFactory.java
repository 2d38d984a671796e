/*
 * Supplies the default coroutine context under the Dispatcher qualifier, either through get() on a
 * shared factory instance or through the static providesDefaultDispatcher(). Both paths call
 * DispatchersModule.providesDefaultDispatcher() again on each request and stop with an exception
 * if it returns null.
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
public final class DispatchersModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineContext> {
  @Override
  public CoroutineContext get() {
    return providesDefaultDispatcher();
  }

  public static DispatchersModule_ProvidesDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineContext providesDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.providesDefaultDispatcher());
  }

  // The holder makes the single factory instance lazily, initialized once by the JVM's
  // class-loading rules on the first create() call.
  private static final class InstanceHolder {
    static final DispatchersModule_ProvidesDefaultDispatcherFactory INSTANCE = new DispatchersModule_ProvidesDefaultDispatcherFactory();
  }
}
