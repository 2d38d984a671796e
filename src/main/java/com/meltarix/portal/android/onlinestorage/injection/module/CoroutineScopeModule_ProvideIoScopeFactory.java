/*
 * Supplies the IO CoroutineScope binding. get() fetches a CoroutineContext from the dispatcher
 * provider, passes it to provideIoScope on CoroutineScopeModule's shared INSTANCE, and rejects a
 * null result. The constructor is private, so create() is the only way to obtain the factory.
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

/**
 * The metadata records a Singleton scope and two qualifiers. get() keeps no cached scope, so every
 * call does a fresh dispatcher lookup and asks the module for a new scope.
 */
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
public final class CoroutineScopeModule_ProvideIoScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineContext> dispatcherProvider;

  private CoroutineScopeModule_ProvideIoScopeFactory(
      Provider<CoroutineContext> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideIoScope(dispatcherProvider.get());
  }

  public static CoroutineScopeModule_ProvideIoScopeFactory create(
      Provider<CoroutineContext> dispatcherProvider) {
    return new CoroutineScopeModule_ProvideIoScopeFactory(dispatcherProvider);
  }

  public static CoroutineScope provideIoScope(CoroutineContext dispatcher) {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideIoScope(dispatcher));
  }
}
