/*
 * Builds FileHandler objects from two providers. create stores them, and each get() call pulls an
 * account manager and an external download initializer and passes them to newInstance, which calls
 * the FileHandler constructor. newInstance can also be called directly when both dependencies are
 * already at hand.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FileHandler_Factory implements Factory<FileHandler> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ExternalDownloadInitializer> externalDownloadProvider;

  private FileHandler_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalDownloadInitializer> externalDownloadProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.externalDownloadProvider = externalDownloadProvider;
  }

  @Override
  public FileHandler get() {
    // Java evaluates arguments left to right, so the account manager provider is queried before
    // the download provider, and every call constructs a new FileHandler.
    return newInstance(onlineStorageAccountManagerProvider.get(), externalDownloadProvider.get());
  }

  public static FileHandler_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalDownloadInitializer> externalDownloadProvider) {
    return new FileHandler_Factory(onlineStorageAccountManagerProvider, externalDownloadProvider);
  }

  /**
   * Passes its arguments through unchecked, so null values reach the FileHandler constructor
   * unchanged.
   */
  public static FileHandler newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      ExternalDownloadInitializer externalDownload) {
    return new FileHandler(onlineStorageAccountManager, externalDownload);
  }
}
