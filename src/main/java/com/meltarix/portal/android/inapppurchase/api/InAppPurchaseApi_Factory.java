/*
 * Creates InAppPurchaseApi objects for Dagger from a Play Store data fetcher, the products
 * database, the facade repository and an EntryPointVersionProvider. create stores one Provider per
 * dependency. get resolves all four and passes them to newInstance, which calls the
 * InAppPurchaseApi constructor.
 */
package com.meltarix.portal.android.inapppurchase.api;

import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher;
import com.meltarix.portal.android.inapppurchase.facadeservice.EntryPointVersionProvider;
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The IAPScope metadata marks InAppPurchaseApi as scoped. This factory still builds a new object
 * on every get, so keeping one instance per scope is left to whatever component wraps it.
 */
@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
@QualifierMetadata
@DaggerGenerated
public final class InAppPurchaseApi_Factory implements Factory<InAppPurchaseApi> {
  private final Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider;

  private final Provider<ProductsDatabase> databaseProvider;

  private final Provider<IAPFacadeRepository> facadeRepositoryProvider;

  /**
   * Feeds the constructor parameter named version in newInstance.
   */
  private final Provider<EntryPointVersionProvider> versionProvider;

  private InAppPurchaseApi_Factory(Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider,
      Provider<ProductsDatabase> databaseProvider,
      Provider<IAPFacadeRepository> facadeRepositoryProvider,
      Provider<EntryPointVersionProvider> versionProvider) {
    this.playStoreDataFetcherProvider = playStoreDataFetcherProvider;
    this.databaseProvider = databaseProvider;
    this.facadeRepositoryProvider = facadeRepositoryProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public InAppPurchaseApi get() {
    // All four providers are resolved on each call, in the same order the constructor takes them.
    return newInstance(playStoreDataFetcherProvider.get(), databaseProvider.get(), facadeRepositoryProvider.get(), versionProvider.get());
  }

  public static InAppPurchaseApi_Factory create(
      Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider,
      Provider<ProductsDatabase> databaseProvider,
      Provider<IAPFacadeRepository> facadeRepositoryProvider,
      Provider<EntryPointVersionProvider> versionProvider) {
    return new InAppPurchaseApi_Factory(playStoreDataFetcherProvider, databaseProvider, facadeRepositoryProvider, versionProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers can build the API without providers. Argument
   * order must match the constructor's.
   */
  public static InAppPurchaseApi newInstance(PlayStoreDataFetcher playStoreDataFetcher,
      ProductsDatabase database, IAPFacadeRepository facadeRepository,
      EntryPointVersionProvider version) {
    return new InAppPurchaseApi(playStoreDataFetcher, database, facadeRepository, version);
  }
}
