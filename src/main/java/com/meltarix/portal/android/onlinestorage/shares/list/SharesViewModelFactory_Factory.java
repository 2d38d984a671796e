/*
 * Supplies SharesViewModelFactory objects for Dagger. The constructor stores a context provider
 * and an account manager provider. On every call, get() resolves both and passes them to the
 * SharesViewModelFactory constructor, and newInstance() does the same from already resolved
 * values.
 */
package com.meltarix.portal.android.onlinestorage.shares.list;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharesViewModelFactory_Factory implements Factory<SharesViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public SharesViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public SharesViewModelFactory get() {
    // Resolves both providers again on each call, so whether repeated calls share a context or
    // account manager depends on the bindings.
    return new SharesViewModelFactory(
        contextProvider.get(),
        onlineStorageAccountManagerProvider.get()
    );
  }

  /**
   * Wraps the providers without resolving them. Nothing is requested until get() runs.
   */
  public static SharesViewModelFactory_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new SharesViewModelFactory_Factory(
        contextProvider,
        onlineStorageAccountManagerProvider
    );
  }

  /**
   * Builds directly from resolved values, in the same order as get().
   */
  public static SharesViewModelFactory newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new SharesViewModelFactory(
        context,
        onlineStorageAccountManager
    );
  }
}
