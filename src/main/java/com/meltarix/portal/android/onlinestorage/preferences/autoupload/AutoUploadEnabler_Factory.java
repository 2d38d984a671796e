/*
 * Builds AutoUploadEnabler objects from nine dependencies. create keeps one provider per
 * constructor argument. get reads every provider in constructor order and passes the results to
 * newInstance, which only calls the AutoUploadEnabler constructor. Code that already holds the
 * nine values can call newInstance directly. The last two arguments are a CoroutineScope and a
 * CoroutineContext.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * The empty scope metadata records that AutoUploadEnabler carries no scope annotation, so this
 * factory makes a new instance on every get. The qualifier list names the two qualifier
 * annotations that appear among its dependencies.
 */
@ScopeMetadata
@QualifierMetadata({"com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier", "com.meltarix.portal.android.lib.di.async.Dispatcher"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoUploadEnabler_Factory implements Factory<AutoUploadEnabler> {
  // Providers are kept rather than values, so nothing is resolved until get is called.
  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<BackupFolderCache> backupFolderCacheProvider;

  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  // These last two providers give the scope and coroutine context that become the constructor's
  // final two arguments.
  private final Provider<CoroutineScope> mainScopeProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  // Private, so instances come only from create.
  private AutoUploadEnabler_Factory(Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<BackupFolderCache> backupFolderCacheProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider,
      Provider<CoroutineScope> mainScopeProvider, Provider<CoroutineContext> ioDispatcherProvider) {
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.backupFolderCacheProvider = backupFolderCacheProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
    this.mainScopeProvider = mainScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  // Each call reads all nine providers afresh, left to right. If one throws, the later providers
  // are not read and no AutoUploadEnabler is built.
  @Override
  public AutoUploadEnabler get() {
    return newInstance(androidPermissionsProvider.get(), onlineStorageAccountManagerProvider.get(), transferQueueHelperProvider.get(), autoUploadManagerProvider.get(), backupFolderCacheProvider.get(), syncDatabaseHelperProvider.get(), backupFolderHelperToolsProvider.get(), mainScopeProvider.get(), ioDispatcherProvider.get());
  }

  // Only stores the providers and reads nothing from them. Any failure inside a provider therefore
  // shows up at the first get call, not here.
  public static AutoUploadEnabler_Factory create(
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<BackupFolderCache> backupFolderCacheProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider,
      Provider<CoroutineScope> mainScopeProvider, Provider<CoroutineContext> ioDispatcherProvider) {
    return new AutoUploadEnabler_Factory(androidPermissionsProvider, onlineStorageAccountManagerProvider, transferQueueHelperProvider, autoUploadManagerProvider, backupFolderCacheProvider, syncDatabaseHelperProvider, backupFolderHelperToolsProvider, mainScopeProvider, ioDispatcherProvider);
  }

  // Passes its arguments straight to the constructor in the same order. It adds no checks, so null
  // arguments reach AutoUploadEnabler as given.
  public static AutoUploadEnabler newInstance(AndroidPermissions androidPermissions,
      OnlineStorageAccountManager onlineStorageAccountManager,
      TransferQueueHelper transferQueueHelper, AutoUploadManager autoUploadManager,
      BackupFolderCache backupFolderCache, SyncDatabaseHelper syncDatabaseHelper,
      BackupFolderHelperTools backupFolderHelperTools, CoroutineScope mainScope,
      CoroutineContext ioDispatcher) {
    return new AutoUploadEnabler(androidPermissions, onlineStorageAccountManager, transferQueueHelper, autoUploadManager, backupFolderCache, syncDatabaseHelper, backupFolderHelperTools, mainScope, ioDispatcher);
  }
}
