/*
 * Turns a map from String keys to PlayStoreDetail into a FreeProductsProvider for Dagger. On each
 * call, get asks the map provider for its current map and passes it unchanged to newInstance.
 * Whatever the binding supplies, including an empty map, becomes the constructor argument.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FreeProductsProvider_Factory implements Factory<FreeProductsProvider> {
  // Provides the whole map at once, not single entries. The map binding is resolved only inside
  // get.
  private final Provider<Map<String, PlayStoreDetail>> freeProductsProvider;

  private FreeProductsProvider_Factory(
      Provider<Map<String, PlayStoreDetail>> freeProductsProvider) {
    this.freeProductsProvider = freeProductsProvider;
  }

  @Override
  public FreeProductsProvider get() {
    // Each call does a fresh provider lookup and builds a new FreeProductsProvider.
    return newInstance(freeProductsProvider.get());
  }

  public static FreeProductsProvider_Factory create(
      Provider<Map<String, PlayStoreDetail>> freeProductsProvider) {
    return new FreeProductsProvider_Factory(freeProductsProvider);
  }

  public static FreeProductsProvider newInstance(
      Map<String, PlayStoreDetail> freeProducts) {
    // The map is handed to the constructor as the same reference the caller passed in.
    return new FreeProductsProvider(freeProducts);
  }
}
