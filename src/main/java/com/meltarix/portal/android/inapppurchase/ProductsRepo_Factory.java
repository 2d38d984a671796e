/*
 * Creates ProductsRepo objects for Dagger from a products database, a map from String keys to
 * PlayStoreDetail entries, and a CoroutineContext passed as the background dispatcher. create
 * stores one Provider for each of the three. get resolves them and hands the values to
 * newInstance, which runs the ProductsRepo constructor.
 */
package com.meltarix.portal.android.inapppurchase;

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;

/**
 * The metadata names the Dispatcher qualifier, so one of the injected dependencies must come from
 * a binding that carries that same qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
public final class ProductsRepo_Factory implements Factory<ProductsRepo> {
  private final Provider<ProductsDatabase> databaseProvider;

  private final Provider<Map<String, PlayStoreDetail>> freeProductsProvider;

  private final Provider<CoroutineContext> backgroundDispatcherProvider;

  private ProductsRepo_Factory(Provider<ProductsDatabase> databaseProvider,
      Provider<Map<String, PlayStoreDetail>> freeProductsProvider,
      Provider<CoroutineContext> backgroundDispatcherProvider) {
    this.databaseProvider = databaseProvider;
    this.freeProductsProvider = freeProductsProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public ProductsRepo get() {
    // Looks up all three providers again on each call, so every get yields a new repository.
    return newInstance(databaseProvider.get(), freeProductsProvider.get(), backgroundDispatcherProvider.get());
  }

  public static ProductsRepo_Factory create(Provider<ProductsDatabase> databaseProvider,
      Provider<Map<String, PlayStoreDetail>> freeProductsProvider,
      Provider<CoroutineContext> backgroundDispatcherProvider) {
    return new ProductsRepo_Factory(databaseProvider, freeProductsProvider, backgroundDispatcherProvider);
  }

  /**
   * Direct construction path that get also uses. The map and context are passed through unchanged.
   */
  public static ProductsRepo newInstance(ProductsDatabase database,
      Map<String, PlayStoreDetail> freeProducts, CoroutineContext backgroundDispatcher) {
    return new ProductsRepo(database, freeProducts, backgroundDispatcher);
  }
}
