/*
 * Creates the in-app-purchase user id network executor for Dagger from a Context, an OkHttpClient
 * and a SessionController. get resolves the three providers in that order and calls newInstance,
 * which invokes the executor's constructor, so each call produces a new executor.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.network.SessionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * The qualifier records that the OkHttpClient dependency is bound under StandardHttpClient. The
 * component therefore supplies that specific client, not an unqualified OkHttpClient binding.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
public final class ObfuscatedIapUserIdNetworkExecutor_Factory implements Factory<ObfuscatedIapUserIdNetworkExecutor> {
  private final Provider<Context> contextProvider;

  /**
   * This is the qualified client's provider. Passing a different OkHttpClient provider to create
   * changes the client the executor receives.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private ObfuscatedIapUserIdNetworkExecutor_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public ObfuscatedIapUserIdNetworkExecutor get() {
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), sessionControllerProvider.get());
  }

  public static ObfuscatedIapUserIdNetworkExecutor_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new ObfuscatedIapUserIdNetworkExecutor_Factory(contextProvider, okHttpClientProvider, sessionControllerProvider);
  }

  public static ObfuscatedIapUserIdNetworkExecutor newInstance(Context context,
      OkHttpClient okHttpClient, SessionController sessionController) {
    return new ObfuscatedIapUserIdNetworkExecutor(context, okHttpClient, sessionController);
  }
}
