/*
 * Produces PushNetworkExecutor instances for Dagger from providers of the Android Context, the
 * standard OkHttpClient and the SessionController. The three providers are kept from create, and
 * each get call reads them afresh to construct a new executor, so this factory never reuses an
 * executor. newInstance exposes the same constructor for manual wiring.
 */
package com.meltarix.portal.android.onlinestorage.network;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * The qualifier entry names StandardHttpClient, the qualifier on the executor's OkHttpClient
 * parameter, so that binding is the one injected.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
public final class PushNetworkExecutor_Factory implements Factory<PushNetworkExecutor> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private PushNetworkExecutor_Factory(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public PushNetworkExecutor get() {
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), sessionControllerProvider.get());
  }

  public static PushNetworkExecutor_Factory create(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new PushNetworkExecutor_Factory(contextProvider, okHttpClientProvider, sessionControllerProvider);
  }

  public static PushNetworkExecutor newInstance(Context context, OkHttpClient okHttpClient,
      SessionController sessionController) {
    return new PushNetworkExecutor(context, okHttpClient, sessionController);
  }
}
