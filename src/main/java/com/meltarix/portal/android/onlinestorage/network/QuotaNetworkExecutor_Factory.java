/*
 * Dagger factory for QuotaNetworkExecutor, whose package-private constructor takes the Android
 * Context, the standard OkHttpClient and the SessionController. create keeps the three providers,
 * and get reads each of them when called and builds a new executor from the results. newInstance
 * calls the constructor directly, so callers can build one without providers.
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
 * The StandardHttpClient qualifier listed here matches the annotated OkHttpClient parameter, so
 * the injected client comes from that binding.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
public final class QuotaNetworkExecutor_Factory implements Factory<QuotaNetworkExecutor> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private QuotaNetworkExecutor_Factory(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public QuotaNetworkExecutor get() {
    // Nothing is cached: two get calls give two executors, each with its own interface map.
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), sessionControllerProvider.get());
  }

  public static QuotaNetworkExecutor_Factory create(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new QuotaNetworkExecutor_Factory(contextProvider, okHttpClientProvider, sessionControllerProvider);
  }

  public static QuotaNetworkExecutor newInstance(Context context, OkHttpClient okHttpClient,
      SessionController sessionController) {
    return new QuotaNetworkExecutor(context, okHttpClient, sessionController);
  }
}
