/*
 * Supplies an IAPFacadeService by drawing an OkHttpClient and an application Context from two
 * providers and passing them to InAppPurchaseModule.Companion.provideIAPFacadeService. create()
 * only stores the providers, and no dependency is resolved until get() runs. Each get() call
 * resolves both dependencies again and invokes the module method anew.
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
public final class InAppPurchaseModule_Companion_ProvideIAPFacadeServiceFactory implements Factory<IAPFacadeService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> applicationContextProvider;

  private InAppPurchaseModule_Companion_ProvideIAPFacadeServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public IAPFacadeService get() {
    // Java evaluates arguments left to right, so the OkHttpClient provider is asked before the
    // Context provider, and an exception from the first means the second is never called.
    return provideIAPFacadeService(okHttpClientProvider.get(), applicationContextProvider.get());
  }

  public static InAppPurchaseModule_Companion_ProvideIAPFacadeServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    return new InAppPurchaseModule_Companion_ProvideIAPFacadeServiceFactory(okHttpClientProvider, applicationContextProvider);
  }

  public static IAPFacadeService provideIAPFacadeService(OkHttpClient okHttpClient,
      Context applicationContext) {
    // A null from the module method is turned into a NullPointerException here rather than passed
    // on to the consumer.
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.Companion.provideIAPFacadeService(okHttpClient,applicationContext));
  }
}
