/*
 * Declares how the storage-layer objects are built. The transfer database helper comes from the
 * application context and the backup folders table, and the sync helper is layered on that
 * transfer helper. The PCL provider is built over a named database, and the header provider and
 * data cleaner need only the context. None of these methods keeps state, and each call constructs
 * a new object.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.android.pcl.persistance.PclDatabaseProvider;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable;

import dagger.Provides;

@dagger.Module
public class SmartDriveModule implements SmartDriveModuleInterface {

    @Provides
    @Override
    public TransferDatabaseHelper provideTransferDatabaseHelper(Context applicationContext, BackupFoldersTable backupFoldersTable) {
        return new TransferDatabaseHelper(applicationContext, backupFoldersTable);
    }

    /**
     * SyncDatabaseHelper gets no context of its own. It is built from the TransferDatabaseHelper
     * it is handed, so a transfer helper must be resolvable before a sync helper can be created.
     */
    @Provides
    @Override
    public SyncDatabaseHelper provideSyncDatabaseAccessor(TransferDatabaseHelper transferDatabaseHelper) {
        return new SyncDatabaseHelper(transferDatabaseHelper);
    }

    /**
     * The database comes from the process-wide PclDatabaseProvider instance under the name
     * "OnlineStoragePcl.db". A different name here would hand the PCLProvider a different
     * database.
     */
    @Provides
    @Override
    public PCLProvider providePCLProvider(Context applicationContext) {
        return new PCLProvider(PclDatabaseProvider.getInstance()
                .getPclDatabase(applicationContext, "OnlineStoragePcl.db"));
    }

    @Provides
    @Override
    public HeaderProvider provideHeaderProvider(Context applicationContext) {
        return new HeaderProvider(applicationContext);
    }

    @Provides
    @Override
    public CloudCoreDataCleaner provideCloudCoreDataCleaner(Context applicationContext) {
        return new CloudCoreDataCleaner(applicationContext);
    }
}
