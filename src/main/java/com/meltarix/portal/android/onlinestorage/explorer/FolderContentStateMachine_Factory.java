/*
 * Supplies FolderContentStateMachine instances from a single CoroutineContext qualified by
 * Dispatcher. create stores the provider, and get resolves it and passes the result through
 * newInstance to the constructor.
 */
package com.meltarix.portal.android.onlinestorage.explorer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FolderContentStateMachine_Factory implements Factory<FolderContentStateMachine> {
  private final Provider<CoroutineContext> defaultDispatcherProvider;

  private FolderContentStateMachine_Factory(
      Provider<CoroutineContext> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public FolderContentStateMachine get() {
    // Resolves the dispatcher on every call and returns a new state machine each time, because no
    // scope is recorded and nothing is cached here.
    return newInstance(defaultDispatcherProvider.get());
  }

  public static FolderContentStateMachine_Factory create(
      Provider<CoroutineContext> defaultDispatcherProvider) {
    return new FolderContentStateMachine_Factory(defaultDispatcherProvider);
  }

  public static FolderContentStateMachine newInstance(CoroutineContext defaultDispatcher) {
    return new FolderContentStateMachine(defaultDispatcher);
  }
}
