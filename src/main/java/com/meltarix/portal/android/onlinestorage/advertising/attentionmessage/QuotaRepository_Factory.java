/*
 * Builds QuotaRepository instances from a Context and a CoroutineContext. On each get() call both
 * are taken from their providers and passed to newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
public final class QuotaRepository_Factory implements Factory<QuotaRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  private QuotaRepository_Factory(Provider<Context> contextProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public QuotaRepository get() {
    return newInstance(contextProvider.get(), ioDispatcherProvider.get());
  }

  public static QuotaRepository_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new QuotaRepository_Factory(contextProvider, ioDispatcherProvider);
  }

  /**
   * Context goes first and the dispatcher second, matching the constructor's parameter order.
   */
  public static QuotaRepository newInstance(Context context, CoroutineContext ioDispatcher) {
    return new QuotaRepository(context, ioDispatcher);
  }
}
