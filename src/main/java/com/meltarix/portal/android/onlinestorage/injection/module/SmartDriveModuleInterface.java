package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable;

/**
 * Contract implemented by SmartDriveModule, in the way ApplicationModuleInterface is by
 * ApplicationModule.
 */
public interface SmartDriveModuleInterface {
    TransferDatabaseHelper provideTransferDatabaseHelper(Context applicationContext, BackupFoldersTable backupFoldersTable);

    SyncDatabaseHelper provideSyncDatabaseAccessor(TransferDatabaseHelper transferDatabaseHelper);

    PCLProvider providePCLProvider(Context applicationContext);

    HeaderProvider provideHeaderProvider(Context applicationContext);

    CloudCoreDataCleaner provideCloudCoreDataCleaner(Context applicationContext);
}
