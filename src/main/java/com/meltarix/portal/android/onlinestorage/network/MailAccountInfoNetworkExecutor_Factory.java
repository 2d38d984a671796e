/*
 * Dagger factory that creates MailAccountInfoNetworkExecutor from three providers: the Android
 * Context, an OkHttpClient and the SessionController. create stores the providers. Every get reads
 * each one in turn and builds a new executor, so no instance is shared between calls. newInstance
 * is the direct constructor path.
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
 * The qualifier metadata records that the OkHttpClient dependency is the one bound under the
 * StandardHttpClient qualifier, matching the annotation on the executor's constructor parameter.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
public final class MailAccountInfoNetworkExecutor_Factory implements Factory<MailAccountInfoNetworkExecutor> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private MailAccountInfoNetworkExecutor_Factory(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public MailAccountInfoNetworkExecutor get() {
    // Providers are read in the order of the constructor's parameters.
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), sessionControllerProvider.get());
  }

  public static MailAccountInfoNetworkExecutor_Factory create(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new MailAccountInfoNetworkExecutor_Factory(contextProvider, okHttpClientProvider, sessionControllerProvider);
  }

  public static MailAccountInfoNetworkExecutor newInstance(Context context,
      OkHttpClient okHttpClient, SessionController sessionController) {
    return new MailAccountInfoNetworkExecutor(context, okHttpClient, sessionController);
  }
}
