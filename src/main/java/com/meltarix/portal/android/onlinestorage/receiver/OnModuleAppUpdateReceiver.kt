package com.meltarix.portal.android.onlinestorage.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * After an update of the app (ACTION_MY_PACKAGE_REPLACED) the backup folders are found again by
 * their paths, since the media store may have given them new bucket ids.
 */
class OnModuleAppUpdateReceiver : BroadcastReceiver() {

    @Inject
    lateinit var backupFoldersMigrator: BackupFoldersMigrator

    @Inject
    lateinit var upsellingConfigMigrator: UpsellingConfigMigrator

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_MY_PACKAGE_REPLACED || !ComponentProvider.isComponentReady()) {
            return
        }
        ComponentProvider.getApplicationComponent().inject(this)
        // The media store and the sync database are read off the main thread.
        val pendingResult = goAsync()
        Completable.fromAction { backupFoldersMigrator.migrate() }
            .subscribeOn(Schedulers.io())
            .doFinally { pendingResult.finish() }
            .subscribe({ Timber.d("Backup folders migrated after the app update") }, { Timber.e(it, "Migrating the backup folders failed") })
    }
}
