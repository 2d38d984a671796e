/*
 * Builds MobsiDataDownloader instances for the Dagger graph from providers of the host account
 * manager, a MobsiManagerProvider and a MobsiNetworkExecutorProvider. create stores the three
 * providers. Each get resolves them in that order and passes the results to newInstance, which
 * calls the constructor directly, so every get returns a new downloader.
 */
package com.meltarix.portal.android.onlinestorage.application.account.mobsi;

import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;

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
public final class MobsiDataDownloader_Factory implements Factory<MobsiDataDownloader> {
  private final Provider<HostAccountManager> accountManagerProvider;

  // Provider of a MobsiManagerProvider: get unwraps only this outer provider, so the downloader
  // receives the MobsiManagerProvider object itself.
  private final Provider<MobsiManagerProvider> mobsiManagerProvider;

  private final Provider<MobsiNetworkExecutorProvider> mobsiNetworkExecutorProvider;

  private MobsiDataDownloader_Factory(Provider<HostAccountManager> accountManagerProvider,
      Provider<MobsiManagerProvider> mobsiManagerProvider,
      Provider<MobsiNetworkExecutorProvider> mobsiNetworkExecutorProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.mobsiManagerProvider = mobsiManagerProvider;
    this.mobsiNetworkExecutorProvider = mobsiNetworkExecutorProvider;
  }

  @Override
  public MobsiDataDownloader get() {
    // Resolution order is account manager, then manager provider, then network executor provider,
    // matching the constructor parameters.
    return newInstance(accountManagerProvider.get(), mobsiManagerProvider.get(), mobsiNetworkExecutorProvider.get());
  }

  public static MobsiDataDownloader_Factory create(
      Provider<HostAccountManager> accountManagerProvider,
      Provider<MobsiManagerProvider> mobsiManagerProvider,
      Provider<MobsiNetworkExecutorProvider> mobsiNetworkExecutorProvider) {
    return new MobsiDataDownloader_Factory(accountManagerProvider, mobsiManagerProvider, mobsiNetworkExecutorProvider);
  }

  public static MobsiDataDownloader newInstance(HostAccountManager accountManager,
      MobsiManagerProvider mobsiManagerProvider,
      MobsiNetworkExecutorProvider mobsiNetworkExecutorProvider) {
    // Lets callers build a downloader from dependencies they have already resolved, without going
    // through any provider.
    return new MobsiDataDownloader(accountManager, mobsiManagerProvider, mobsiNetworkExecutorProvider);
  }
}
