package com.meltarix.portal.android.onlinestorage.transfer.database.tables;

import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeMigrator;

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
public final class BackupFoldersTable_Factory implements Factory<BackupFoldersTable> {
  private final Provider<BackupFolderSizeMigrator> backupFolderSizeMigratorProvider;

  private BackupFoldersTable_Factory(
      Provider<BackupFolderSizeMigrator> backupFolderSizeMigratorProvider) {
    this.backupFolderSizeMigratorProvider = backupFolderSizeMigratorProvider;
  }

  @Override
  public BackupFoldersTable get() {
    return newInstance(backupFolderSizeMigratorProvider.get());
  }

  public static BackupFoldersTable_Factory create(
      Provider<BackupFolderSizeMigrator> backupFolderSizeMigratorProvider) {
    return new BackupFoldersTable_Factory(backupFolderSizeMigratorProvider);
  }

  public static BackupFoldersTable newInstance(BackupFolderSizeMigrator backupFolderSizeMigrator) {
    return new BackupFoldersTable(backupFolderSizeMigrator);
  }
}
