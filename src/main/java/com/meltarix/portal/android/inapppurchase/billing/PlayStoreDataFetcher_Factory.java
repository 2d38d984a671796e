/*
 * Creates PlayStoreDataFetcher objects for Dagger, each built from one BillingClientProvider. get
 * resolves the stored provider and passes the result to newInstance.
 */
package com.meltarix.portal.android.inapppurchase.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayStoreDataFetcher_Factory implements Factory<PlayStoreDataFetcher> {
  /**
   * Holds a Dagger Provider that yields a BillingClientProvider. It is resolved only inside get.
   */
  private final Provider<BillingClientProvider> billingClientProvider;

  private PlayStoreDataFetcher_Factory(Provider<BillingClientProvider> billingClientProvider) {
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public PlayStoreDataFetcher get() {
    // Fetches a BillingClientProvider on each call and wraps it in a new PlayStoreDataFetcher.
    return newInstance(billingClientProvider.get());
  }

  public static PlayStoreDataFetcher_Factory create(
      Provider<BillingClientProvider> billingClientProvider) {
    return new PlayStoreDataFetcher_Factory(billingClientProvider);
  }

  public static PlayStoreDataFetcher newInstance(BillingClientProvider billingClientProvider) {
    return new PlayStoreDataFetcher(billingClientProvider);
  }
}
