/*
 * Creates AccountDeletionOttProvider objects from an Android Context and an OkHttpClient. The
 * qualifier in QualifierMetadata marks which OkHttpClient binding feeds okHttpClientProvider.
 * get() resolves both providers on each call and passes them to newInstance(), which calls the
 * constructor.
 */
package com.meltarix.portal.android.onlinestorage.account.deletion;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.NoRedirectHttpClient")
@DaggerGenerated
public final class AccountDeletionOttProvider_Factory implements Factory<AccountDeletionOttProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private AccountDeletionOttProvider_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AccountDeletionOttProvider get() {
    // A new AccountDeletionOttProvider is built on every get(), and the providers are asked in
    // parameter order, context first.
    return newInstance(contextProvider.get(), okHttpClientProvider.get());
  }

  public static AccountDeletionOttProvider_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AccountDeletionOttProvider_Factory(contextProvider, okHttpClientProvider);
  }

  public static AccountDeletionOttProvider newInstance(Context context, OkHttpClient okHttpClient) {
    return new AccountDeletionOttProvider(context, okHttpClient);
  }
}
