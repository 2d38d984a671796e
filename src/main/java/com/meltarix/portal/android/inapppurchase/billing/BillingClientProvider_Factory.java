/*
 * Creates BillingClientProvider objects for Dagger from an Android Context. get resolves the
 * stored Context provider and builds the object through newInstance.
 */
package com.meltarix.portal.android.inapppurchase.billing;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The type is marked with IAPScope, but reuse within that scope is not done here; each get still
 * makes a new object.
 */
@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
@QualifierMetadata
@DaggerGenerated
public final class BillingClientProvider_Factory implements Factory<BillingClientProvider> {
  private final Provider<Context> contextProvider;

  private BillingClientProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingClientProvider get() {
    // The Context is looked up anew on every call.
    return newInstance(contextProvider.get());
  }

  public static BillingClientProvider_Factory create(Provider<Context> contextProvider) {
    return new BillingClientProvider_Factory(contextProvider);
  }

  public static BillingClientProvider newInstance(Context context) {
    return new BillingClientProvider(context);
  }
}
