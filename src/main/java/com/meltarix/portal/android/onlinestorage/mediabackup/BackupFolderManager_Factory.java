/*
 * Dagger factory for BackupFolderManager: create() wraps three providers, and each get() pulls the
 * current Context, BackupFolderCache and OnlineStorageAccountManager from them and builds a new
 * manager through newInstance. Nothing is held between calls, so each get() constructs another
 * instance.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackupFolderManager_Factory implements Factory<BackupFolderManager> {
  // Providers are resolved only inside get(), not when the factory itself is built.
  private final Provider<Context> contextProvider;

  private final Provider<BackupFolderCache> backupFolderCacheProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  // Private, so factories come only from create().
  private BackupFolderManager_Factory(Provider<Context> contextProvider,
      Provider<BackupFolderCache> backupFolderCacheProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.backupFolderCacheProvider = backupFolderCacheProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public BackupFolderManager get() {
    return newInstance(contextProvider.get(), backupFolderCacheProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static BackupFolderManager_Factory create(Provider<Context> contextProvider,
      Provider<BackupFolderCache> backupFolderCacheProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new BackupFolderManager_Factory(contextProvider, backupFolderCacheProvider, onlineStorageAccountManagerProvider);
  }

  // Lets callers that already hold the three dependencies build a manager without providers; get()
  // funnels through here too.
  public static BackupFolderManager newInstance(Context context, BackupFolderCache backupFolderCache,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new BackupFolderManager(context, backupFolderCache, onlineStorageAccountManager);
  }
}
