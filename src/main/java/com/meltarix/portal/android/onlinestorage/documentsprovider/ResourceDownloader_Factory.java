/*
 * Constructs ResourceDownloader objects for Dagger from a NetworkUtils, a
 * FileDownloaderForExternalOpening and a FileUtilsWrapper. The constructor is private and only
 * stores the providers, so create is the entry point, and nothing is fetched until get runs.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider;

import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResourceDownloader_Factory implements Factory<ResourceDownloader> {
  /**
   * These are held as providers rather than values, so each get call resolves them again; whether
   * that yields a shared or a new object depends on how each binding is provided.
   */
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<FileDownloaderForExternalOpening> fileDownloaderProvider;

  private final Provider<FileUtilsWrapper> fileUtilProvider;

  private ResourceDownloader_Factory(Provider<NetworkUtils> networkUtilsProvider,
      Provider<FileDownloaderForExternalOpening> fileDownloaderProvider,
      Provider<FileUtilsWrapper> fileUtilProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public ResourceDownloader get() {
    // Argument order must match the ResourceDownloader constructor; the three slots have distinct
    // types, so a swap would fail to compile rather than silently mix them up.
    return newInstance(networkUtilsProvider.get(), fileDownloaderProvider.get(), fileUtilProvider.get());
  }

  public static ResourceDownloader_Factory create(Provider<NetworkUtils> networkUtilsProvider,
      Provider<FileDownloaderForExternalOpening> fileDownloaderProvider,
      Provider<FileUtilsWrapper> fileUtilProvider) {
    return new ResourceDownloader_Factory(networkUtilsProvider, fileDownloaderProvider, fileUtilProvider);
  }

  public static ResourceDownloader newInstance(NetworkUtils networkUtils,
      FileDownloaderForExternalOpening fileDownloader, FileUtilsWrapper fileUtil) {
    return new ResourceDownloader(networkUtils, fileDownloader, fileUtil);
  }
}
