/*
 * Builds FastQuotaNetworkCommunicator objects from five dependencies: the application Context, an
 * OkHttpClient, a NetworkCommunicator, the OnlineStorageAccountManager and a CoroutineContext. The
 * qualifier list on the class records that two of these bindings are selected by qualifier: the
 * HTTP client by StandardHttpClient and the coroutine context by Dispatcher. Each get() call
 * fetches all five values afresh and passes them positionally to the constructor through
 * newInstance.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

import okhttp3.OkHttpClient;

/**
 * These names tell the graph which qualified OkHttpClient and CoroutineContext bindings feed this
 * factory; an unqualified client or context would not be matched.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.meltarix.portal.android.lib.network.StandardHttpClient",
    "com.meltarix.portal.android.lib.di.async.Dispatcher"
})
@DaggerGenerated
public final class FastQuotaNetworkCommunicator_Factory implements Factory<FastQuotaNetworkCommunicator> {
  private final Provider<Context> appContextProvider;

  // Supplies the client bound under the StandardHttpClient qualifier.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<NetworkCommunicator> networkCommunicatorProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  // Supplies the context bound under the Dispatcher qualifier; the parameter name marks it as the
  // one used for I/O work.
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private FastQuotaNetworkCommunicator_Factory(Provider<Context> appContextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NetworkCommunicator> networkCommunicatorProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.appContextProvider = appContextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FastQuotaNetworkCommunicator get() {
    // Providers are asked in parameter order, context first and dispatcher last; if any one
    // throws, the later ones are never called and no communicator is built.
    return newInstance(appContextProvider.get(), okHttpClientProvider.get(), networkCommunicatorProvider.get(), onlineStorageAccountManagerProvider.get(), ioDispatcherProvider.get());
  }

  public static FastQuotaNetworkCommunicator_Factory create(
      Provider<Context> appContextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<NetworkCommunicator> networkCommunicatorProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new FastQuotaNetworkCommunicator_Factory(appContextProvider, okHttpClientProvider, networkCommunicatorProvider, onlineStorageAccountManagerProvider, ioDispatcherProvider);
  }

  // Parameter order must match the communicator's constructor exactly, since two of the five
  // parameters are told apart only by position and qualifier.
  public static FastQuotaNetworkCommunicator newInstance(Context appContext,
      OkHttpClient okHttpClient, NetworkCommunicator networkCommunicator,
      OnlineStorageAccountManager onlineStorageAccountManager, CoroutineContext ioDispatcher) {
    return new FastQuotaNetworkCommunicator(appContext, okHttpClient, networkCommunicator, onlineStorageAccountManager, ioDispatcher);
  }
}
