/*
 * Builds BackupFoldersMigrator objects for a Dagger graph. On each get() call the factory asks its
 * two stored providers for a Migrator and a SyncDatabaseHelper and passes both to the constructor
 * through newInstance. The result is never cached, so every get() call constructs a new
 * BackupFoldersMigrator.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackupFoldersMigrator_Factory implements Factory<BackupFoldersMigrator> {
  private final Provider<BackupFoldersMigrator.Migrator> migratorProvider;

  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private BackupFoldersMigrator_Factory(Provider<BackupFoldersMigrator.Migrator> migratorProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider) {
    this.migratorProvider = migratorProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
  }

  @Override
  public BackupFoldersMigrator get() {
    // Both providers are queried again on every call, so whether successive migrators share one
    // Migrator or helper depends on those providers, not on this class.
    return newInstance(migratorProvider.get(), syncDatabaseHelperProvider.get());
  }

  public static BackupFoldersMigrator_Factory create(
      Provider<BackupFoldersMigrator.Migrator> migratorProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider) {
    return new BackupFoldersMigrator_Factory(migratorProvider, syncDatabaseHelperProvider);
  }

  /**
   * Static route that bypasses the providers, for code that already holds both objects; the
   * argument order matches the constructor.
   */
  public static BackupFoldersMigrator newInstance(BackupFoldersMigrator.Migrator migrator,
      SyncDatabaseHelper syncDatabaseHelper) {
    return new BackupFoldersMigrator(migrator, syncDatabaseHelper);
  }
}
