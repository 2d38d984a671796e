/*
 * Supplies CocosRequestExecutors by passing a cocos configuration, an OkHttp client and a draft
 * flag, read from three providers, to InAppPurchaseModule.Companion.provideCocosRequestExecutors.
 * create() only stores the providers without reading them. get() reads all three on every call, so
 * each call yields a new result unless the factory is wrapped in a caching provider.
 */
package com.meltarix.portal.android.inapppurchase.di;

import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations;
import com.meltarix.portal.android.inapppurchase.cocos.CocosRequestExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * The metadata names IAPScope, but this class caches nothing; one instance per scope comes only
 * from a wrapper such as DoubleCheck.
 */
@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppPurchaseModule_Companion_ProvideCocosRequestExecutorsFactory implements Factory<CocosRequestExecutors> {
  private final Provider<CocosConfigurations> cocosConfigurationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Boolean> isUseDraftCocosProvider;

  private InAppPurchaseModule_Companion_ProvideCocosRequestExecutorsFactory(
      Provider<CocosConfigurations> cocosConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Boolean> isUseDraftCocosProvider) {
    this.cocosConfigurationProvider = cocosConfigurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.isUseDraftCocosProvider = isUseDraftCocosProvider;
  }

  @Override
  public CocosRequestExecutors get() {
    // The Boolean from its provider is unboxed into the boolean parameter, so a null flag throws
    // NullPointerException here.
    return provideCocosRequestExecutors(cocosConfigurationProvider.get(), okHttpClientProvider.get(), isUseDraftCocosProvider.get());
  }

  public static InAppPurchaseModule_Companion_ProvideCocosRequestExecutorsFactory create(
      Provider<CocosConfigurations> cocosConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Boolean> isUseDraftCocosProvider) {
    return new InAppPurchaseModule_Companion_ProvideCocosRequestExecutorsFactory(cocosConfigurationProvider, okHttpClientProvider, isUseDraftCocosProvider);
  }

  public static CocosRequestExecutors provideCocosRequestExecutors(
      CocosConfigurations cocosConfiguration, OkHttpClient okHttpClient, boolean isUseDraftCocos) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this method and get() never return null.
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.Companion.provideCocosRequestExecutors(cocosConfiguration, okHttpClient, isUseDraftCocos));
  }
}
