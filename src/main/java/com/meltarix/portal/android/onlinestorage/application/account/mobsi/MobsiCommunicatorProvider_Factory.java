/*
 * Dagger factory that creates a new MobsiCommunicatorProvider on each get() from a context and an
 * OkHttp client. get() resolves both providers at the time of the call, newInstance takes the two
 * values directly, and create only stores the providers, so nothing is resolved or built until
 * get() is called.
 */
package com.meltarix.portal.android.onlinestorage.application.account.mobsi;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MobsiCommunicatorProvider_Factory implements Factory<MobsiCommunicatorProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public MobsiCommunicatorProvider_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MobsiCommunicatorProvider get() {
    return newInstance(contextProvider.get(), okHttpClientProvider.get());
  }

  public static MobsiCommunicatorProvider_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new MobsiCommunicatorProvider_Factory(contextProvider, okHttpClientProvider);
  }

  public static MobsiCommunicatorProvider newInstance(Context context, OkHttpClient okHttpClient) {
    return new MobsiCommunicatorProvider(context, okHttpClient);
  }
}
