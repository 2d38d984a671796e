/*
 * Fills three injected fields of an existing DownloadPclConfigWorker: a CocosPCLConfiguration, an
 * OkHttpClient and an IO CoroutineContext. create wraps the providers, and injectMembers reads
 * each one once and writes it through the matching static inject method, in that order. Two
 * qualifiers steer the lookup: StandardHttpClient for the HTTP client and Dispatcher for the
 * coroutine context.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.lib.di.async.Dispatcher;
import com.meltarix.portal.android.lib.di.async.UipDispatchers;
import com.meltarix.portal.android.lib.network.StandardHttpClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

import okhttp3.OkHttpClient;

/**
 * Lists both qualifier annotations used by the inject methods below, so the bindings chosen are
 * the qualified ones rather than a plain OkHttpClient or CoroutineContext.
 */
@QualifierMetadata({
    "com.meltarix.portal.android.lib.network.StandardHttpClient",
    "com.meltarix.portal.android.lib.di.async.Dispatcher"
})
@DaggerGenerated
public final class DownloadPclConfigWorker_MembersInjector implements MembersInjector<DownloadPclConfigWorker> {
  private final Provider<CocosPCLConfiguration> pclConfigurationProvider;

  // Must return the OkHttpClient bound under StandardHttpClient; the qualifier on
  // injectOkHttpClient is what selects it.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  private DownloadPclConfigWorker_MembersInjector(
      Provider<CocosPCLConfiguration> pclConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.pclConfigurationProvider = pclConfigurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<DownloadPclConfigWorker> create(
      Provider<CocosPCLConfiguration> pclConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new DownloadPclConfigWorker_MembersInjector(pclConfigurationProvider, okHttpClientProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(DownloadPclConfigWorker instance) {
    // If the configuration provider throws, neither the client nor the dispatcher is written
    // during this call.
    injectPclConfiguration(instance, pclConfigurationProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker.pclConfiguration")
  public static void injectPclConfiguration(DownloadPclConfigWorker instance,
      CocosPCLConfiguration pclConfiguration) {
    instance.pclConfiguration = pclConfiguration;
  }

  // StandardHttpClient marks which OkHttpClient binding fills okHttpClient. The assignment below
  // stores the reference the provider returned.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker.okHttpClient")
  @StandardHttpClient
  public static void injectOkHttpClient(DownloadPclConfigWorker instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker.ioDispatcher")
  @Dispatcher(
      uipDispatcher = UipDispatchers.IO
  )
  public static void injectIoDispatcher(DownloadPclConfigWorker instance,
      CoroutineContext ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
