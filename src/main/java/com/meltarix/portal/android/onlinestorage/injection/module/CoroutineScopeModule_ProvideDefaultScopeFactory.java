/*
 * Dagger factory for a CoroutineScope built from an injected CoroutineContext. Unlike the
 * ApplicationModule factories, it holds no module instance and calls
 * CoroutineScopeModule.INSTANCE, so create needs only the dispatcher provider. get resolves the
 * dispatcher, and the static provideDefaultScope throws a NullPointerException if the module
 * returns null.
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
public final class CoroutineScopeModule_ProvideDefaultScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineContext> dispatcherProvider;

  private CoroutineScopeModule_ProvideDefaultScopeFactory(
      Provider<CoroutineContext> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Each get resolves the dispatcher again and asks the module for a new scope; sharing one
    // scope relies on scoping applied outside this class.
    return provideDefaultScope(dispatcherProvider.get());
  }

  public static CoroutineScopeModule_ProvideDefaultScopeFactory create(
      Provider<CoroutineContext> dispatcherProvider) {
    return new CoroutineScopeModule_ProvideDefaultScopeFactory(dispatcherProvider);
  }

  public static CoroutineScope provideDefaultScope(CoroutineContext dispatcher) {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideDefaultScope(dispatcher));
  }
}
