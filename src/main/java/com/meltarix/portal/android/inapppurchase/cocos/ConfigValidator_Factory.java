/*
 * Supplies ConfigValidator objects to Dagger. create wraps a provider of FreeProductsProvider, and
 * each get asks that provider for a value and builds a new validator through newInstance. Code
 * that already holds a FreeProductsProvider can call newInstance directly.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigValidator_Factory implements Factory<ConfigValidator> {
  // The FreeProductsProvider is looked up only when get runs, not when the factory is created.
  private final Provider<FreeProductsProvider> freeProductProvider;

  private ConfigValidator_Factory(Provider<FreeProductsProvider> freeProductProvider) {
    this.freeProductProvider = freeProductProvider;
  }

  @Override
  public ConfigValidator get() {
    // Nothing is cached here, so two calls return two distinct ConfigValidator objects.
    return newInstance(freeProductProvider.get());
  }

  public static ConfigValidator_Factory create(
      Provider<FreeProductsProvider> freeProductProvider) {
    return new ConfigValidator_Factory(freeProductProvider);
  }

  public static ConfigValidator newInstance(FreeProductsProvider freeProductProvider) {
    return new ConfigValidator(freeProductProvider);
  }
}
