/*
 * Builds a Downloader from nine providers: an executor, the transfer queue helper, two
 * notification managers, the app context, network utilities, the account manager, and two
 * auto-upload objects. create only stores the providers. Each get call resolves all nine again and
 * passes them to the constructor in a fixed order. newInstance takes ready values and skips the
 * providers.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope means this factory does no caching; every get returns a new Downloader.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class Downloader_Factory implements Factory<Downloader> {
  private final Provider<DownloadServiceExecutor> downloadExecutorProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<TransferNotificationManager> notificationManagerProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  // Named channelManager but typed FileNotificationManager; it is passed as the seventh
  // constructor argument.
  private final Provider<FileNotificationManager> channelManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  private Downloader_Factory(
      Provider<DownloadServiceExecutor> downloadExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TransferNotificationManager> notificationManagerProvider,
      Provider<Context> appContextProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> channelManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    this.downloadExecutorProvider = downloadExecutorProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.appContextProvider = appContextProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
  }

  // Provider order here must match the Downloader constructor's parameter order, since several
  // types could be swapped without a type error only if they matched; here each position has a
  // distinct type.
  @Override
  public Downloader get() {
    return newInstance(
        downloadExecutorProvider.get(),
        transferQueueHelperProvider.get(),
        notificationManagerProvider.get(),
        appContextProvider.get(),
        networkUtilsProvider.get(),
        onlineStorageAccountManagerProvider.get(),
        channelManagerProvider.get(),
        autoUploadManagerProvider.get(),
        autoUploadUiStateProvider.get());
  }

  // Holds the providers unresolved until get is called.
  public static Downloader_Factory create(
      Provider<DownloadServiceExecutor> downloadExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TransferNotificationManager> notificationManagerProvider,
      Provider<Context> appContextProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> channelManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    return new Downloader_Factory(
        downloadExecutorProvider,
        transferQueueHelperProvider,
        notificationManagerProvider,
        appContextProvider,
        networkUtilsProvider,
        onlineStorageAccountManagerProvider,
        channelManagerProvider,
        autoUploadManagerProvider,
        autoUploadUiStateProvider);
  }

  // Forwards its arguments unchanged and in the same order to the Downloader constructor.
  public static Downloader newInstance(
      DownloadServiceExecutor downloadExecutor,
      TransferQueueHelper transferQueueHelper,
      TransferNotificationManager notificationManager,
      Context appContext,
      NetworkUtils networkUtils,
      OnlineStorageAccountManager onlineStorageAccountManager,
      FileNotificationManager channelManager,
      AutoUploadManager autoUploadManager,
      AutoUploadUiState autoUploadUiState) {
    return new Downloader(
        downloadExecutor,
        transferQueueHelper,
        notificationManager,
        appContext,
        networkUtils,
        onlineStorageAccountManager,
        channelManager,
        autoUploadManager,
        autoUploadUiState);
  }
}
