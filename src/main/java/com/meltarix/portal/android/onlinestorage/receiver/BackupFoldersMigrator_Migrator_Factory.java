/*
 * Builds the nested BackupFoldersMigrator.Migrator from a ContentResolver and a
 * SyncDatabaseHelper, each taken from a provider at the moment get() runs.
 * BackupFoldersMigrator_Factory also asks for a SyncDatabaseHelper, so the migrator and its
 * Migrator see one helper only if the two providers return the same object.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import android.content.ContentResolver;

import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackupFoldersMigrator_Migrator_Factory implements Factory<BackupFoldersMigrator.Migrator> {
  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * Kept apart from the BackupFoldersMigrator factory's helper provider; the two factories may
   * hold different provider instances for the same type.
   */
  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private BackupFoldersMigrator_Migrator_Factory(
      Provider<ContentResolver> contentResolverProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
  }

  @Override
  public BackupFoldersMigrator.Migrator get() {
    // Arguments are evaluated left to right, so the content resolver is fetched before the helper,
    // and an exception from the first provider stops the second from being asked.
    return newInstance(contentResolverProvider.get(), syncDatabaseHelperProvider.get());
  }

  public static BackupFoldersMigrator_Migrator_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider) {
    return new BackupFoldersMigrator_Migrator_Factory(contentResolverProvider, syncDatabaseHelperProvider);
  }

  public static BackupFoldersMigrator.Migrator newInstance(ContentResolver contentResolver,
      SyncDatabaseHelper syncDatabaseHelper) {
    return new BackupFoldersMigrator.Migrator(contentResolver, syncDatabaseHelper);
  }
}
