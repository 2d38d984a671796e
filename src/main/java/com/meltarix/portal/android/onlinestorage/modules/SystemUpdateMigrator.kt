package com.meltarix.portal.android.onlinestorage.modules

import android.os.Build
import com.meltarix.portal.android.onlinestorage.receiver.BackupFoldersMigrator
import timber.log.Timber

/**
 * Runs the migrations an update of Android needs: when the SDK level differs from the one stored
 * at the last start (or the backup folder paths were never migrated), the backup folder paths are
 * migrated; the current SDK level is stored afterwards.
 */
class SystemUpdateMigrator(
    private val backupFoldersMigrator: BackupFoldersMigrator,
    private val systemUpdateStore: SystemUpdateStore
) {

    fun doMigrationIfSystemUpdateHappened() {
        val currentSdk = Build.VERSION.SDK_INT
        val systemUpdated = systemUpdateStore.sdkVersionInt != currentSdk
        if (systemUpdated || !systemUpdateStore.isBackupFoldersPathMigrated) {
            Timber.i("System update to SDK %d: migrating backup folder paths", currentSdk)
            backupFoldersMigrator.migrate()
            systemUpdateStore.isBackupFoldersPathMigrated = true
        }
        systemUpdateStore.sdkVersionInt = currentSdk
    }
}
