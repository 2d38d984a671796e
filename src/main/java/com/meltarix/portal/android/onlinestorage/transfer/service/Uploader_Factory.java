/*
 * Builds Uploader objects from nine dependencies: an upload executor, the transfer queue helper, a
 * transfer notification manager, the app context, network utilities, the account manager, a
 * FileNotificationManager, the auto-upload manager and its UI state. create stores a provider for
 * each one. Every get call takes one value from each provider and passes them in order to
 * newInstance, which runs the Uploader constructor. The factory keeps no Uploader between calls,
 * so each get returns a newly constructed object.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Uploader_Factory implements Factory<Uploader> {
  private final Provider<UploadServiceExecutor> uploadExecutorProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<TransferNotificationManager> notificationManagerProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  // The FileNotificationManager is held under the name channelManager. It becomes the seventh
  // argument of the Uploader constructor.
  private final Provider<FileNotificationManager> channelManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  // The UI state is passed in as its own dependency alongside AutoUploadManager. Uploader receives
  // both and does not get one from the other.
  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  private Uploader_Factory(Provider<UploadServiceExecutor> uploadExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TransferNotificationManager> notificationManagerProvider,
      Provider<Context> appContextProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> channelManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    this.uploadExecutorProvider = uploadExecutorProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.appContextProvider = appContextProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
  }

  @Override
  public Uploader get() {
    // Argument order must match newInstance's parameter order. All nine declared types differ, so
    // a misplaced value would normally fail to compile rather than silently reach the wrong
    // parameter.
    return newInstance(uploadExecutorProvider.get(), transferQueueHelperProvider.get(), notificationManagerProvider.get(), appContextProvider.get(), networkUtilsProvider.get(), onlineStorageAccountManagerProvider.get(), channelManagerProvider.get(), autoUploadManagerProvider.get(), autoUploadUiStateProvider.get());
  }

  // Only stores the providers. Nothing is requested from them until get runs, so the dependencies
  // are built no earlier than the first Uploader.
  public static Uploader_Factory create(Provider<UploadServiceExecutor> uploadExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TransferNotificationManager> notificationManagerProvider,
      Provider<Context> appContextProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> channelManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    return new Uploader_Factory(uploadExecutorProvider, transferQueueHelperProvider, notificationManagerProvider, appContextProvider, networkUtilsProvider, onlineStorageAccountManagerProvider, channelManagerProvider, autoUploadManagerProvider, autoUploadUiStateProvider);
  }

  // Lets a caller build an Uploader from objects it already has, with no providers involved. The
  // Uploader constructor must be visible from this package.
  public static Uploader newInstance(UploadServiceExecutor uploadExecutor,
      TransferQueueHelper transferQueueHelper, TransferNotificationManager notificationManager,
      Context appContext, NetworkUtils networkUtils,
      OnlineStorageAccountManager onlineStorageAccountManager,
      FileNotificationManager channelManager, AutoUploadManager autoUploadManager,
      AutoUploadUiState autoUploadUiState) {
    return new Uploader(uploadExecutor, transferQueueHelper, notificationManager, appContext, networkUtils, onlineStorageAccountManager, channelManager, autoUploadManager, autoUploadUiState);
  }
}
