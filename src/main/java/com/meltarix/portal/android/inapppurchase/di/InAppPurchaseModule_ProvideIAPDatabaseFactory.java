/*
 * Supplies a ProductsDatabase from a Context by calling the static
 * InAppPurchaseModule.provideIAPDatabase, under the same IAPScope metadata as the Companion-based
 * database factory. Each get() call resolves the Context again and invokes the module method anew.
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
public final class InAppPurchaseModule_ProvideIAPDatabaseFactory implements Factory<ProductsDatabase> {
  private final Provider<Context> contextProvider;

  private InAppPurchaseModule_ProvideIAPDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductsDatabase get() {
    return provideIAPDatabase(contextProvider.get());
  }

  public static InAppPurchaseModule_ProvideIAPDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new InAppPurchaseModule_ProvideIAPDatabaseFactory(contextProvider);
  }

  public static ProductsDatabase provideIAPDatabase(Context context) {
    // Unlike the Companion variant, this calls provideIAPDatabase directly on InAppPurchaseModule,
    // and a null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.provideIAPDatabase(context));
  }
}
