/*
 * Dagger factory for an OkHttpClient that the module derives from another OkHttpClient. get pulls
 * the input client from clientProvider and passes it to provideNonRedirectOkHttpClient, whose
 * result must be non-null or a NullPointerException is thrown.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
  "com.meltarix.portal.android.lib.network.NoRedirectHttpClient",
  "com.meltarix.portal.android.lib.network.StandardHttpClient"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideNonRedirectOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> clientProvider;

  private ApplicationModule_ProvideNonRedirectOkHttpClientFactory(ApplicationModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every get resolves the input client and calls the module again; nothing is cached in this
    // class.
    return provideNonRedirectOkHttpClient(module, clientProvider.get());
  }

  public static ApplicationModule_ProvideNonRedirectOkHttpClientFactory create(
      ApplicationModule module, Provider<OkHttpClient> clientProvider) {
    return new ApplicationModule_ProvideNonRedirectOkHttpClientFactory(module, clientProvider);
  }

  public static OkHttpClient provideNonRedirectOkHttpClient(ApplicationModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideNonRedirectOkHttpClient(client));
  }
}
