/*
 * Fills an existing IncreaseQuotaWorker with two dependencies, the IO-qualified coroutine context
 * and a QuotaNetworkExecutor. create stores both providers; injectMembers reads each once per
 * call, dispatcher first, and writes the results through the static inject methods into the
 * worker's fields, which stay unset until that call has run.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.lib.di.async.Dispatcher;
import com.meltarix.portal.android.lib.di.async.UipDispatchers;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
public final class IncreaseQuotaWorker_MembersInjector implements MembersInjector<IncreaseQuotaWorker> {
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private final Provider<QuotaNetworkExecutor> quotaNetworkExecutorProvider;

  /**
   * Private; create is the only way to build one from outside.
   */
  private IncreaseQuotaWorker_MembersInjector(Provider<CoroutineContext> ioDispatcherProvider,
      Provider<QuotaNetworkExecutor> quotaNetworkExecutorProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.quotaNetworkExecutorProvider = quotaNetworkExecutorProvider;
  }

  @Override
  public void injectMembers(IncreaseQuotaWorker instance) {
    // If the dispatcher provider throws here, quotaNetworkExecutor is never assigned, because the
    // next line does not run.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectQuotaNetworkExecutor(instance, quotaNetworkExecutorProvider.get());
  }

  public static MembersInjector<IncreaseQuotaWorker> create(
      Provider<CoroutineContext> ioDispatcherProvider,
      Provider<QuotaNetworkExecutor> quotaNetworkExecutorProvider) {
    return new IncreaseQuotaWorker_MembersInjector(ioDispatcherProvider, quotaNetworkExecutorProvider);
  }

  /**
   * Only this parameter carries the IO Dispatcher qualifier; the executor parameter below is
   * matched by its type alone.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.IncreaseQuotaWorker.ioDispatcher")
  @Dispatcher(
      uipDispatcher = UipDispatchers.IO
  )
  public static void injectIoDispatcher(IncreaseQuotaWorker instance,
      CoroutineContext ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.IncreaseQuotaWorker.quotaNetworkExecutor")
  public static void injectQuotaNetworkExecutor(IncreaseQuotaWorker instance,
      QuotaNetworkExecutor quotaNetworkExecutor) {
    // Plain field write with no null check, so the worker receives exactly what the provider
    // returned.
    instance.quotaNetworkExecutor = quotaNetworkExecutor;
  }
}
