/*
 * Sets the IO coroutine context on an existing GlideDiskCacheCleanUpWorker: create wraps the
 * provider, and injectMembers takes one value from it on each call and passes it to
 * injectIoDispatcher, which assigns the worker's field.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.lib.di.async.Dispatcher;
import com.meltarix.portal.android.lib.di.async.UipDispatchers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
public final class GlideDiskCacheCleanUpWorker_MembersInjector implements MembersInjector<GlideDiskCacheCleanUpWorker> {
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private GlideDiskCacheCleanUpWorker_MembersInjector(
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public void injectMembers(GlideDiskCacheCleanUpWorker instance) {
    // A fresh get runs on every injection, and the result is assigned unchecked, so a null from
    // the provider would reach the field.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static MembersInjector<GlideDiskCacheCleanUpWorker> create(
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new GlideDiskCacheCleanUpWorker_MembersInjector(ioDispatcherProvider);
  }

  /**
   * The IO Dispatcher qualifier picks which CoroutineContext binding feeds this field, matching
   * the qualifier listed on the class.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.GlideDiskCacheCleanUpWorker.ioDispatcher")
  @Dispatcher(
      uipDispatcher = UipDispatchers.IO
  )
  public static void injectIoDispatcher(GlideDiskCacheCleanUpWorker instance,
      CoroutineContext ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
