/*
 * A Dagger Factory for OOVPreviewCommunicator, built from five providers. create only stores them.
 * get() pulls one value from each provider, in constructor order, and hands the values to
 * newInstance. QualifierMetadata lists StandardHttpClient and Dispatcher, which select which
 * OkHttpClient binding and which CoroutineContext binding feed okHttpClientProvider and
 * ioDispatcherProvider. ScopeMetadata records dagger.Reusable. Any reuse of a communicator comes
 * from how the component wraps this factory, because get() itself always constructs a new one.
 */
package com.meltarix.portal.android.onlinestorage.oovpreview.remote;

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

@DaggerGenerated
@QualifierMetadata({
    "com.meltarix.portal.android.lib.network.StandardHttpClient",
    "com.meltarix.portal.android.lib.di.async.Dispatcher"
})
@ScopeMetadata("dagger.Reusable")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OOVPreviewCommunicator_Factory implements Factory<OOVPreviewCommunicator> {
  private final Provider<Context> appContextProvider;

  // Filled from the OkHttpClient binding qualified with StandardHttpClient, not from any
  // unqualified client.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<NetworkCommunicator> networkCommunicatorProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  // Filled from the CoroutineContext binding qualified with Dispatcher.
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private OOVPreviewCommunicator_Factory(Provider<Context> appContextProvider,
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
  public OOVPreviewCommunicator get() {
    // Argument order must match the constructor: context, HTTP client, network communicator,
    // account manager, dispatcher. Swapping the two providers with non-unique types would still
    // compile only where the types differ, so a wrong order fails to compile here.
    return newInstance(appContextProvider.get(), okHttpClientProvider.get(), networkCommunicatorProvider.get(), onlineStorageAccountManagerProvider.get(), ioDispatcherProvider.get());
  }

  // Calls no provider; values are fetched only when get() runs.
  public static OOVPreviewCommunicator_Factory create(Provider<Context> appContextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NetworkCommunicator> networkCommunicatorProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new OOVPreviewCommunicator_Factory(appContextProvider, okHttpClientProvider, networkCommunicatorProvider, onlineStorageAccountManagerProvider, ioDispatcherProvider);
  }

  public static OOVPreviewCommunicator newInstance(Context appContext,
      OkHttpClient okHttpClient, NetworkCommunicator networkCommunicator,
      OnlineStorageAccountManager onlineStorageAccountManager, CoroutineContext ioDispatcher) {
    return new OOVPreviewCommunicator(appContext, okHttpClient, networkCommunicator, onlineStorageAccountManager, ioDispatcher);
  }
}
