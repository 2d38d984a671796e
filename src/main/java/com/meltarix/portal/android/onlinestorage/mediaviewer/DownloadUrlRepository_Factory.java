/*
 * Builds DownloadUrlRepository instances for Dagger: get asks the provider for an account manager
 * and constructs a new repository on every call, each with its own empty URI cache. create wraps a
 * provider, and newDownloadUrlRepository constructs directly from an account manager.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadUrlRepository_Factory implements Factory<DownloadUrlRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public DownloadUrlRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public DownloadUrlRepository get() {
    // Two get calls therefore yield two repositories that share no cached URIs.
    return new DownloadUrlRepository(onlineStorageAccountManagerProvider.get());
  }

  public static DownloadUrlRepository_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new DownloadUrlRepository_Factory(onlineStorageAccountManagerProvider);
  }

  public static DownloadUrlRepository newDownloadUrlRepository(
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new DownloadUrlRepository(onlineStorageAccountManager);
  }
}
