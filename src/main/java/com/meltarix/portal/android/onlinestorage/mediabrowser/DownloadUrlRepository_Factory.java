/*
 * Dagger factory for the Singleton DownloadUrlRepository. create stores providers for the account
 * manager, the external-share network request and the ExternalShareContextProvider. get reads all
 * three on each call and hands them to newInstance, which reaches the package-private constructor
 * from inside the same package. Because get builds a new repository every time, a single instance
 * depends on scoping applied around this factory.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadUrlRepository_Factory implements Factory<DownloadUrlRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  /**
   * Typed as the concrete ExternalShareContextProvider to match the constructor parameter,
   * although the repository stores it in an ExternalShareContextLookup field.
   */
  private final Provider<ExternalShareContextProvider> externalShareContextLookupProvider;

  private DownloadUrlRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<ExternalShareContextProvider> externalShareContextLookupProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.externalShareContextLookupProvider = externalShareContextLookupProvider;
  }

  @Override
  public DownloadUrlRepository get() {
    // Reads the providers in constructor order: account manager, then share network request, then
    // share context provider.
    return newInstance(onlineStorageAccountManagerProvider.get(), externalShareNetworkRequestProvider.get(), externalShareContextLookupProvider.get());
  }

  public static DownloadUrlRepository_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<ExternalShareContextProvider> externalShareContextLookupProvider) {
    return new DownloadUrlRepository_Factory(onlineStorageAccountManagerProvider, externalShareNetworkRequestProvider, externalShareContextLookupProvider);
  }

  /**
   * Public way to build a repository from ready dependencies, since its constructor is
   * package-private and code outside this package cannot call it.
   */
  public static DownloadUrlRepository newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      ExternalShareNetworkRequest externalShareNetworkRequest,
      ExternalShareContextProvider externalShareContextLookup) {
    return new DownloadUrlRepository(onlineStorageAccountManager, externalShareNetworkRequest, externalShareContextLookup);
  }
}
