/*
 * Builds TracoConsentUpdater instances for the Dagger graph from three providers: a
 * HostAccountManager, a TracoDataDownloader and a TracoUserConsentStorage. The graph calls create
 * once with the providers. After that, each get call pulls a fresh value from every provider and
 * hands them to newInstance, which calls the constructor directly. Nothing is cached here, so each
 * get returns a new updater.
 */
package com.meltarix.portal.android.onlinestorage.application.account.consent;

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
public final class TracoConsentUpdater_Factory implements Factory<TracoConsentUpdater> {
  // Providers are stored instead of resolved values, so each dependency is fetched when get runs
  // rather than when the factory is built.
  private final Provider<HostAccountManager> accountManagerProvider;

  private final Provider<TracoDataDownloader> tracoDataDownloaderProvider;

  private final Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  private TracoConsentUpdater_Factory(Provider<HostAccountManager> accountManagerProvider,
      Provider<TracoDataDownloader> tracoDataDownloaderProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.tracoDataDownloaderProvider = tracoDataDownloaderProvider;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
  }

  @Override
  public TracoConsentUpdater get() {
    // Argument order must match the TracoConsentUpdater constructor: account manager, then
    // downloader, then storage.
    return newInstance(accountManagerProvider.get(), tracoDataDownloaderProvider.get(), tracoUserConsentStorageProvider.get());
  }

  public static TracoConsentUpdater_Factory create(Provider<HostAccountManager> accountManagerProvider,
      Provider<TracoDataDownloader> tracoDataDownloaderProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    return new TracoConsentUpdater_Factory(accountManagerProvider, tracoDataDownloaderProvider, tracoUserConsentStorageProvider);
  }

  public static TracoConsentUpdater newInstance(HostAccountManager accountManager,
      TracoDataDownloader tracoDataDownloader, TracoUserConsentStorage tracoUserConsentStorage) {
    return new TracoConsentUpdater(accountManager, tracoDataDownloader, tracoUserConsentStorage);
  }
}
