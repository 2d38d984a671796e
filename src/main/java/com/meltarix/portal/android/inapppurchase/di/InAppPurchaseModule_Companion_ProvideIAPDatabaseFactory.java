/*
 * Supplies a ProductsDatabase to the dependency graph by taking a Context from its provider and
 * handing it to InAppPurchaseModule.Companion.provideIAPDatabase. This class caches nothing, so
 * each get() call runs the module method again, and any sharing of one database instance depends
 * on how the graph wraps this factory.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;

import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
@QualifierMetadata
@DaggerGenerated
public final class InAppPurchaseModule_Companion_ProvideIAPDatabaseFactory implements Factory<ProductsDatabase> {
  private final Provider<Context> contextProvider;

  private InAppPurchaseModule_Companion_ProvideIAPDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductsDatabase get() {
    // A fresh Context is requested from the provider on every call.
    return provideIAPDatabase(contextProvider.get());
  }

  public static InAppPurchaseModule_Companion_ProvideIAPDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new InAppPurchaseModule_Companion_ProvideIAPDatabaseFactory(contextProvider);
  }

  public static ProductsDatabase provideIAPDatabase(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null database.
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.Companion.provideIAPDatabase(context));
  }
}
