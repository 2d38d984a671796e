/*
 * Dagger factory for an OkHttpClient built by ApplicationModule.provideOkHttpClient from a Context
 * and another OkHttpClient. get resolves both Providers, the Context first and then the client,
 * because Java evaluates arguments left to right. The static provideOkHttpClient then throws a
 * NullPointerException if the module returns null.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
  "com.meltarix.portal.android.lib.network.StandardHttpClient",
  "com.meltarix.portal.android.lib.network.BasicHttpClient"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private ApplicationModule_ProvideOkHttpClientFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, contextProvider.get(), clientProvider.get());
  }

  public static ApplicationModule_ProvideOkHttpClientFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    // create only stores the providers; nothing is built until get is called.
    return new ApplicationModule_ProvideOkHttpClientFactory(module, contextProvider, clientProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApplicationModule instance, Context context,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, client));
  }
}
