/*
 * Builds LoadProductsFacadeUseCase objects for Dagger from four dependencies: a billing API, a
 * products repository, a facade repository and a fallback manager. create stores one Provider per
 * dependency. Each get resolves those providers and passes the results to newInstance, which calls
 * the constructor. The empty scope and qualifier metadata mean the type is unscoped and none of
 * its dependencies is qualified.
 */
package com.meltarix.portal.android.inapppurchase;

import com.meltarix.portal.android.inapppurchase.billing.BillingApi;
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository;
import com.meltarix.portal.android.inapppurchase.fallback.FallbackManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadProductsFacadeUseCase_Factory implements Factory<LoadProductsFacadeUseCase> {
  /**
   * Providers are kept unresolved, so no dependency is looked up until get runs.
   */
  private final Provider<BillingApi> billingApiProvider;

  private final Provider<ProductsRepo> productsRepoProvider;

  private final Provider<IAPFacadeRepository> iapFacadeRepoProvider;

  private final Provider<FallbackManager> fallbackManagerProvider;

  private LoadProductsFacadeUseCase_Factory(Provider<BillingApi> billingApiProvider,
      Provider<ProductsRepo> productsRepoProvider,
      Provider<IAPFacadeRepository> iapFacadeRepoProvider,
      Provider<FallbackManager> fallbackManagerProvider) {
    this.billingApiProvider = billingApiProvider;
    this.productsRepoProvider = productsRepoProvider;
    this.iapFacadeRepoProvider = iapFacadeRepoProvider;
    this.fallbackManagerProvider = fallbackManagerProvider;
  }

  @Override
  public LoadProductsFacadeUseCase get() {
    // Resolves all four providers in constructor order on every call and returns a new use case,
    // since this factory keeps no instance between calls.
    return newInstance(billingApiProvider.get(), productsRepoProvider.get(), iapFacadeRepoProvider.get(), fallbackManagerProvider.get());
  }

  public static LoadProductsFacadeUseCase_Factory create(
      Provider<BillingApi> billingApiProvider,
      Provider<ProductsRepo> productsRepoProvider,
      Provider<IAPFacadeRepository> iapFacadeRepoProvider,
      Provider<FallbackManager> fallbackManagerProvider) {
    return new LoadProductsFacadeUseCase_Factory(billingApiProvider, productsRepoProvider, iapFacadeRepoProvider, fallbackManagerProvider);
  }

  /**
   * Builds the use case from ready-made objects without any providers. Arguments are positional
   * and must follow the constructor's order.
   */
  public static LoadProductsFacadeUseCase newInstance(BillingApi billingApi,
      ProductsRepo productsRepo, IAPFacadeRepository iapFacadeRepo,
      FallbackManager fallbackManager) {
    return new LoadProductsFacadeUseCase(billingApi, productsRepo, iapFacadeRepo, fallbackManager);
  }
}
