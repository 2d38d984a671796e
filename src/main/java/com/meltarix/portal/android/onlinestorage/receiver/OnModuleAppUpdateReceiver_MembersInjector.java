/*
 * Fills the backupFoldersMigrator and upsellingConfigMigrator fields of an
 * OnModuleAppUpdateReceiver that already exists, rather than creating one. injectMembers pulls one
 * value from each stored provider and hands it to the matching static inject method. The
 * receiver's fields must be visible from this package, because the static methods assign them
 * directly.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OnModuleAppUpdateReceiver_MembersInjector implements MembersInjector<OnModuleAppUpdateReceiver> {
  private final Provider<BackupFoldersMigrator> backupFoldersMigratorProvider;

  private final Provider<UpsellingConfigMigrator> upsellingConfigMigratorProvider;

  private OnModuleAppUpdateReceiver_MembersInjector(
      Provider<BackupFoldersMigrator> backupFoldersMigratorProvider,
      Provider<UpsellingConfigMigrator> upsellingConfigMigratorProvider) {
    this.backupFoldersMigratorProvider = backupFoldersMigratorProvider;
    this.upsellingConfigMigratorProvider = upsellingConfigMigratorProvider;
  }

  public static MembersInjector<OnModuleAppUpdateReceiver> create(
      Provider<BackupFoldersMigrator> backupFoldersMigratorProvider,
      Provider<UpsellingConfigMigrator> upsellingConfigMigratorProvider) {
    return new OnModuleAppUpdateReceiver_MembersInjector(backupFoldersMigratorProvider, upsellingConfigMigratorProvider);
  }

  /**
   * Must run on the receiver before it reads either field, or those fields keep their default null
   * values. Fresh values are fetched from the providers on every call.
   */
  @Override
  public void injectMembers(OnModuleAppUpdateReceiver instance) {
    // The backup migrator is assigned first; if its provider throws, the upselling field stays
    // unassigned.
    injectBackupFoldersMigrator(instance, backupFoldersMigratorProvider.get());
    injectUpsellingConfigMigrator(instance, upsellingConfigMigratorProvider.get());
  }

  /**
   * Usable alone to set just this field; a null instance raises NullPointerException at the
   * assignment.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver.backupFoldersMigrator")
  public static void injectBackupFoldersMigrator(OnModuleAppUpdateReceiver instance,
      BackupFoldersMigrator backupFoldersMigrator) {
    instance.backupFoldersMigrator = backupFoldersMigrator;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver.upsellingConfigMigrator")
  public static void injectUpsellingConfigMigrator(OnModuleAppUpdateReceiver instance,
      UpsellingConfigMigrator upsellingConfigMigrator) {
    instance.upsellingConfigMigrator = upsellingConfigMigrator;
  }
}
