/*
 * Supplies DownloadHelper instances for Dagger injection by taking a CancellableExecutor and an
 * OnlineStorageAccountManager from two providers and passing them to the constructor.
 */
package com.meltarix.portal.android.onlinestorage.transfer;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadHelper_Factory implements Factory<DownloadHelper> {
  /**
   * Providers are stored without being read, so neither dependency is resolved until get() runs.
   */
  private final Provider<CancellableExecutor> cancellableExecutorProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public DownloadHelper_Factory(
      Provider<CancellableExecutor> cancellableExecutorProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.cancellableExecutorProvider = cancellableExecutorProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public DownloadHelper get() {
    // Each call builds a new DownloadHelper and asks both providers for their values at that
    // moment, so nothing is kept between calls.
    return new DownloadHelper(cancellableExecutorProvider.get(), accountManagerProvider.get());
  }

  public static DownloadHelper_Factory create(
      Provider<CancellableExecutor> cancellableExecutorProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new DownloadHelper_Factory(cancellableExecutorProvider, accountManagerProvider);
  }

  /**
   * Builds directly from instances the caller already holds, skipping the providers.
   */
  public static DownloadHelper newInstance(
      CancellableExecutor cancellableExecutor, OnlineStorageAccountManager accountManager) {
    return new DownloadHelper(cancellableExecutor, accountManager);
  }
}
