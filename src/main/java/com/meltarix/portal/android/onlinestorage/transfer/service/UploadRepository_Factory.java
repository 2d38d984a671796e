/*
 * Builds UploadRepository instances from five providers for the dependency-injection framework.
 * create captures the providers. Each get() resolves all five and passes them to newInstance,
 * which calls the UploadRepository constructor with the account manager, the share event bus, the
 * share network request, the backup folder manager and the media store helper, in that order.
 * Nothing is cached here, and the empty ScopeMetadata marks no scope, so every get() returns a new
 * repository.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;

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
public final class UploadRepository_Factory implements Factory<UploadRepository> {
  // Each field is held as a provider so that resolution waits until get(), and it repeats on every
  // call.
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private final Provider<BackupFolderManager> backupFolderManagerProvider;

  private final Provider<MediaStoreHelper> mediaStoreHelperProvider;

  // Private, so create is the only way to build the factory.
  private UploadRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<BackupFolderManager> backupFolderManagerProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.externalShareAlteredEventBusProvider = externalShareAlteredEventBusProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.backupFolderManagerProvider = backupFolderManagerProvider;
    this.mediaStoreHelperProvider = mediaStoreHelperProvider;
  }

  @Override
  public UploadRepository get() {
    // Resolves the providers in constructor order on each call. A throwing provider aborts the
    // call before any repository is built.
    return newInstance(onlineStorageAccountManagerProvider.get(), externalShareAlteredEventBusProvider.get(), externalShareNetworkRequestProvider.get(), backupFolderManagerProvider.get(), mediaStoreHelperProvider.get());
  }

  // Only stores the providers. No dependency is requested yet.
  public static UploadRepository_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<BackupFolderManager> backupFolderManagerProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider) {
    return new UploadRepository_Factory(onlineStorageAccountManagerProvider, externalShareAlteredEventBusProvider, externalShareNetworkRequestProvider, backupFolderManagerProvider, mediaStoreHelperProvider);
  }

  // Builds a repository directly from dependencies the caller already holds. The argument order
  // must match the UploadRepository constructor.
  public static UploadRepository newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      ExternalShareAlteredEventBus externalShareAlteredEventBus,
      ExternalShareNetworkRequest externalShareNetworkRequest,
      BackupFolderManager backupFolderManager, MediaStoreHelper mediaStoreHelper) {
    return new UploadRepository(onlineStorageAccountManager, externalShareAlteredEventBus, externalShareNetworkRequest, backupFolderManager, mediaStoreHelper);
  }
}
