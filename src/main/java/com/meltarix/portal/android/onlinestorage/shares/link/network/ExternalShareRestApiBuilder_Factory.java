/*
 * Builds ExternalShareRestApiBuilder objects from an Android Context and an OkHttpClient, both
 * fetched from their providers on every get() call and passed to newInstance. The qualifier
 * metadata records StandardHttpClient as the only qualifier, which the OkHttpClient dependency is
 * bound under.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
public final class ExternalShareRestApiBuilder_Factory
    implements Factory<ExternalShareRestApiBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Private, so create is the only way to obtain one of these factories.
   */
  private ExternalShareRestApiBuilder_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ExternalShareRestApiBuilder get() {
    // The Context is fetched before the client, and a new builder is constructed on every call
    // with no caching in this class.
    return newInstance(contextProvider.get(), okHttpClientProvider.get());
  }

  public static ExternalShareRestApiBuilder_Factory create(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ExternalShareRestApiBuilder_Factory(contextProvider, okHttpClientProvider);
  }

  public static ExternalShareRestApiBuilder newInstance(Context context,
      OkHttpClient okHttpClient) {
    return new ExternalShareRestApiBuilder(context, okHttpClient);
  }
}
