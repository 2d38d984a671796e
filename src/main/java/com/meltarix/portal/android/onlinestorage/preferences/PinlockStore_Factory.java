/*
 * Dagger factory for PinlockStore that builds each instance from the Context supplied by its
 * provider. Its scope metadata is empty, so the factory caches nothing and get constructs a new
 * store on every call.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PinlockStore_Factory implements Factory<PinlockStore> {
  private final Provider<Context> contextProvider;

  private PinlockStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PinlockStore get() {
    return newInstance(contextProvider.get());
  }

  public static PinlockStore_Factory create(Provider<Context> contextProvider) {
    return new PinlockStore_Factory(contextProvider);
  }

  /**
   * Direct construction path for callers that already hold a Context.
   */
  public static PinlockStore newInstance(Context context) {
    return new PinlockStore(context);
  }
}
