/*
 * Dagger factory for BackupFolderSizeMigrator whose single dependency, a BackupFolderSizeHelper,
 * comes from a provider at each get(), and the migrator is built around whatever helper that
 * provider returns.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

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
public final class BackupFolderSizeMigrator_Factory implements Factory<BackupFolderSizeMigrator> {
  // Called once per get(); the factory keeps no helper of its own between calls.
  private final Provider<BackupFolderSizeHelper> backupFolderSizeHelperProvider;

  private BackupFolderSizeMigrator_Factory(
      Provider<BackupFolderSizeHelper> backupFolderSizeHelperProvider) {
    this.backupFolderSizeHelperProvider = backupFolderSizeHelperProvider;
  }

  // The provider runs first, then newInstance wraps its result in a new migrator.
  @Override
  public BackupFolderSizeMigrator get() {
    return newInstance(backupFolderSizeHelperProvider.get());
  }

  public static BackupFolderSizeMigrator_Factory create(
      Provider<BackupFolderSizeHelper> backupFolderSizeHelperProvider) {
    return new BackupFolderSizeMigrator_Factory(backupFolderSizeHelperProvider);
  }

  public static BackupFolderSizeMigrator newInstance(
      BackupFolderSizeHelper backupFolderSizeHelper) {
    return new BackupFolderSizeMigrator(backupFolderSizeHelper);
  }
}
