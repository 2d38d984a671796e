/*
 * Builds a SystemUpdateMigrator from a BackupFoldersMigrator and a SystemUpdateStore, each fetched
 * from its own Provider only when get is called.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import com.meltarix.portal.android.onlinestorage.receiver.BackupFoldersMigrator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded here, unlike the Reusable resolver factory, and the factory itself keeps no
 * instance between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemUpdateMigrator_Factory implements Factory<SystemUpdateMigrator> {
  private final Provider<BackupFoldersMigrator> backupFoldersMigratorProvider;

  private final Provider<SystemUpdateStore> systemUpdateStoreProvider;

  private SystemUpdateMigrator_Factory(Provider<BackupFoldersMigrator> backupFoldersMigratorProvider,
      Provider<SystemUpdateStore> systemUpdateStoreProvider) {
    this.backupFoldersMigratorProvider = backupFoldersMigratorProvider;
    this.systemUpdateStoreProvider = systemUpdateStoreProvider;
  }

  @Override
  public SystemUpdateMigrator get() {
    // Both providers are asked on every call. With a SystemUpdateStore_Factory in the second slot,
    // each migrator would also receive its own new store.
    return newInstance(backupFoldersMigratorProvider.get(), systemUpdateStoreProvider.get());
  }

  public static SystemUpdateMigrator_Factory create(
      Provider<BackupFoldersMigrator> backupFoldersMigratorProvider,
      Provider<SystemUpdateStore> systemUpdateStoreProvider) {
    return new SystemUpdateMigrator_Factory(backupFoldersMigratorProvider, systemUpdateStoreProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold both dependencies and just want the
   * constructor called.
   */
  public static SystemUpdateMigrator newInstance(BackupFoldersMigrator backupFoldersMigrator,
      SystemUpdateStore systemUpdateStore) {
    return new SystemUpdateMigrator(backupFoldersMigrator, systemUpdateStore);
  }
}
