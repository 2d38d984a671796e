/*
 * Builds a SyncDatabaseHelper. get() first resolves a TransferDatabaseHelper from its provider,
 * then passes it with the held module to provideSyncDatabaseAccessor, rejecting a null result.
 * Because the transfer helper is fetched again on each get(), the instance the sync helper wraps
 * depends on how that provider scopes it.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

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
public final class SmartDriveModule_ProvideSyncDatabaseAccessorFactory implements Factory<SyncDatabaseHelper> {
  private final SmartDriveModule module;

  // This provider is the only input besides the module. The sync helper receives no Context,
  // because the module builds it purely from the transfer helper.
  private final Provider<TransferDatabaseHelper> transferDatabaseHelperProvider;

  private SmartDriveModule_ProvideSyncDatabaseAccessorFactory(SmartDriveModule module,
      Provider<TransferDatabaseHelper> transferDatabaseHelperProvider) {
    this.module = module;
    this.transferDatabaseHelperProvider = transferDatabaseHelperProvider;
  }

  @Override
  public SyncDatabaseHelper get() {
    return provideSyncDatabaseAccessor(module, transferDatabaseHelperProvider.get());
  }

  public static SmartDriveModule_ProvideSyncDatabaseAccessorFactory create(SmartDriveModule module,
      Provider<TransferDatabaseHelper> transferDatabaseHelperProvider) {
    return new SmartDriveModule_ProvideSyncDatabaseAccessorFactory(module, transferDatabaseHelperProvider);
  }

  // This static path can be called without a factory. checkNotNullFromProvides throws if the
  // module method returns null.
  public static SyncDatabaseHelper provideSyncDatabaseAccessor(SmartDriveModule instance,
      TransferDatabaseHelper transferDatabaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncDatabaseAccessor(transferDatabaseHelper));
  }
}
