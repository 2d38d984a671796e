/*
 * Supplies an IAPFacadeService by forwarding an OkHttpClient and an application Context to the
 * static InAppPurchaseModule.provideIAPFacadeService. The providers passed to create() are held,
 * not queried, until get() is called. Each get() call then pulls both values and invokes the
 * module method again.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
@QualifierMetadata
@DaggerGenerated
public final class InAppPurchaseModule_ProvideIAPFacadeServiceFactory implements Factory<IAPFacadeService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> applicationContextProvider;

  private InAppPurchaseModule_ProvideIAPFacadeServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public IAPFacadeService get() {
    // The client is fetched before the Context because Java evaluates arguments left to right, so
    // an exception from the client provider stops the call before the Context is requested.
    return provideIAPFacadeService(okHttpClientProvider.get(), applicationContextProvider.get());
  }

  public static InAppPurchaseModule_ProvideIAPFacadeServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    return new InAppPurchaseModule_ProvideIAPFacadeServiceFactory(okHttpClientProvider, applicationContextProvider);
  }

  public static IAPFacadeService provideIAPFacadeService(OkHttpClient okHttpClient,
      Context applicationContext) {
    // A null from the module method is rejected here with a NullPointerException, so consumers can
    // rely on a non-null service.
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.provideIAPFacadeService(okHttpClient,applicationContext));
  }
}
