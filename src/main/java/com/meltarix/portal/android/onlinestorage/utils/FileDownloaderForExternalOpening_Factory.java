/*
 * Assembles a FileDownloaderForExternalOpening from four providers: a ContentResolver, the
 * OnlineStorageAccountManager, an ExternalShareContextProvider and an ExternalShareNetworkRequest.
 * create() keeps the providers, get() draws one value from each in constructor order and passes
 * them to newInstance(), and newInstance() calls the constructor. Each get() therefore builds a
 * new downloader and queries every provider again.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.ContentResolver;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FileDownloaderForExternalOpening_Factory implements Factory<FileDownloaderForExternalOpening> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * Supplies the ExternalShareContextProvider that is passed to the constructor as its
   * externalShareContextLookup argument.
   */
  private final Provider<ExternalShareContextProvider> externalShareContextLookupProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  /**
   * Private. create() takes the four providers in the same order and is the only way to obtain
   * this factory.
   */
  private FileDownloaderForExternalOpening_Factory(
      Provider<ContentResolver> contentResolverProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareContextProvider> externalShareContextLookupProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.externalShareContextLookupProvider = externalShareContextLookupProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
  }

  @Override
  public FileDownloaderForExternalOpening get() {
    // The ContentResolver is fetched first and the network request last. If one provider throws,
    // the later ones are not called and no downloader is made.
    return newInstance(contentResolverProvider.get(), onlineStorageAccountManagerProvider.get(), externalShareContextLookupProvider.get(), externalShareNetworkRequestProvider.get());
  }

  public static FileDownloaderForExternalOpening_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareContextProvider> externalShareContextLookupProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider) {
    return new FileDownloaderForExternalOpening_Factory(contentResolverProvider, onlineStorageAccountManagerProvider, externalShareContextLookupProvider, externalShareNetworkRequestProvider);
  }

  /**
   * Static entry that builds the downloader straight from the four values, bypassing the
   * providers. get() delegates here.
   */
  public static FileDownloaderForExternalOpening newInstance(ContentResolver contentResolver,
      OnlineStorageAccountManager onlineStorageAccountManager,
      ExternalShareContextProvider externalShareContextLookup,
      ExternalShareNetworkRequest externalShareNetworkRequest) {
    return new FileDownloaderForExternalOpening(contentResolver, onlineStorageAccountManager, externalShareContextLookup, externalShareNetworkRequest);
  }
}
