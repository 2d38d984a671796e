/*
 * Supplies the main CoroutineScope binding. It passes the CoroutineContext from the dispatcher
 * provider to provideMainScope on CoroutineScopeModule's shared INSTANCE and rejects a null
 * result. create() wraps the given provider unchanged, since the constructor is private.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier",
    "com.meltarix.portal.android.lib.di.async.Dispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoroutineScopeModule_ProvideMainScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineContext> dispatcherProvider;

  private CoroutineScopeModule_ProvideMainScopeFactory(
      Provider<CoroutineContext> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideMainScope(dispatcherProvider.get());
  }

  public static CoroutineScopeModule_ProvideMainScopeFactory create(
      Provider<CoroutineContext> dispatcherProvider) {
    return new CoroutineScopeModule_ProvideMainScopeFactory(dispatcherProvider);
  }

  // This static entry point can be called without a factory instance. checkNotNullFromProvides
  // throws if the module method returns null, so a missing scope fails here rather than at the
  // code that later launches work in it.
  public static CoroutineScope provideMainScope(CoroutineContext dispatcher) {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideMainScope(dispatcher));
  }
}
