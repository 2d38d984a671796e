/*
 * Produces CocosRequestExecutors from a CocosConfigurations object, an OkHttpClient and a Boolean
 * flag, forwarding them to the static InAppPurchaseModule.provideCocosRequestExecutors. The three
 * providers are kept until get() is called. get() then reads each provider and invokes the module
 * method again on every call.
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

@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
@QualifierMetadata
@DaggerGenerated
public final class InAppPurchaseModule_ProvideCocosRequestExecutorsFactory implements Factory<CocosRequestExecutors> {
  private final Provider<CocosConfigurations> cocosConfigurationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The flag arrives boxed as a Boolean and is unboxed when passed to
   * provideCocosRequestExecutors, whose parameter is a primitive boolean.
   */
  private final Provider<Boolean> isUseDraftCocosProvider;

  private InAppPurchaseModule_ProvideCocosRequestExecutorsFactory(
      Provider<CocosConfigurations> cocosConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Boolean> isUseDraftCocosProvider) {
    this.cocosConfigurationProvider = cocosConfigurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.isUseDraftCocosProvider = isUseDraftCocosProvider;
  }

  @Override
  public CocosRequestExecutors get() {
    // If isUseDraftCocosProvider returns null, the unboxing in this call throws a
    // NullPointerException before the module method runs.
    return provideCocosRequestExecutors(cocosConfigurationProvider.get(), okHttpClientProvider.get(), isUseDraftCocosProvider.get());
  }

  public static InAppPurchaseModule_ProvideCocosRequestExecutorsFactory create(
      Provider<CocosConfigurations> cocosConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Boolean> isUseDraftCocosProvider) {
    return new InAppPurchaseModule_ProvideCocosRequestExecutorsFactory(cocosConfigurationProvider, okHttpClientProvider, isUseDraftCocosProvider);
  }

  public static CocosRequestExecutors provideCocosRequestExecutors(
      CocosConfigurations cocosConfiguration, OkHttpClient okHttpClient, boolean isUseDraftCocos) {
    // The module method is reached as a static member of InAppPurchaseModule itself, not through
    // Companion as in some other factories, and a null result is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.provideCocosRequestExecutors(cocosConfiguration, okHttpClient, isUseDraftCocos));
  }
}
