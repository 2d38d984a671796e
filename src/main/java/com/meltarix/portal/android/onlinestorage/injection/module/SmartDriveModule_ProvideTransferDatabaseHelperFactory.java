/*
 * Builds a TransferDatabaseHelper from three inputs: the held SmartDriveModule, a Context, and a
 * BackupFoldersTable, with the last two drawn from their providers on each get(). The module
 * method constructs the helper, and the result is rejected if null. The sync database factory
 * consumes this binding, so its output feeds the SyncDatabaseHelper.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartDriveModule_ProvideTransferDatabaseHelperFactory implements Factory<TransferDatabaseHelper> {
  private final SmartDriveModule module;

  private final Provider<Context> contextProvider;

  // The table is resolved through its own provider on every get(). Whether each helper shares one
  // table object therefore depends on the provider passed to create().
  private final Provider<BackupFoldersTable> backupFoldersTableProvider;

  private SmartDriveModule_ProvideTransferDatabaseHelperFactory(SmartDriveModule module,
      Provider<Context> contextProvider,
      Provider<BackupFoldersTable> backupFoldersTableProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.backupFoldersTableProvider = backupFoldersTableProvider;
  }

  @Override
  public TransferDatabaseHelper get() {
    // Java evaluates arguments left to right, so the context is resolved before the backup folders
    // table. Both lookups happen on every call, because this factory caches nothing.
    return provideTransferDatabaseHelper(module, contextProvider.get(), backupFoldersTableProvider.get());
  }

  public static SmartDriveModule_ProvideTransferDatabaseHelperFactory create(SmartDriveModule module,
      Provider<Context> contextProvider, Provider<BackupFoldersTable> backupFoldersTableProvider) {
    return new SmartDriveModule_ProvideTransferDatabaseHelperFactory(module, contextProvider, backupFoldersTableProvider);
  }

  // The static form takes all three inputs explicitly, so it can be called without a factory
  // instance. It throws if the module returns null.
  public static TransferDatabaseHelper provideTransferDatabaseHelper(SmartDriveModule instance,
      Context context, BackupFoldersTable backupFoldersTable) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferDatabaseHelper(context, backupFoldersTable));
  }
}
