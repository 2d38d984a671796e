/*
 * Wipes the module's local data, either all of it through clean() or one account's through
 * cleanForAccount(). The full wipe clears every registered SharedPreferences file, the auto-upload
 * state, the transfer database, the video cache and the PCL database; most of these steps are
 * scheduled on the RxJava io scheduler, so clean() returns before they finish and their failures
 * are only logged. The per-account wipe calls its steps directly on the caller's thread and
 * removes that account's timeline, preferences, push timestamp, cloud-core data and files.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.annotation.SuppressLint
import android.content.Context
import com.meltarix.android.pcl.persistance.PCLSQLiteDatabase
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.push.CloudPushPreferences
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSyncStore
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ModuleDataCleaner(
    val context: Context,
    private val timelineStoreProvider: TimelineStoreProvider,
    private val timelineItemDatabaseProvider: TimelineItemDatabaseProvider,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val autoUploadManager: AutoUploadManager,
    private val syncDatabaseHelper: SyncDatabaseHelper,
    private val transferDatabaseHelper: TransferDatabaseHelper,
    private val videoCacheProvider: VideoCacheProvider,
    private val cloudCoreDataCleaner: CloudCoreDataCleaner,
    private val cloudPushPreferences: CloudPushPreferences
) {

    /**
     * The first three steps only schedule background work, while clearPclDb closes and deletes the
     * database at once, so completion order is not guaranteed.
     */
    fun clean() {
        clearSharedPrefs()
        clearAutoUpload()
        clearVideoCache()
        clearPclDb()
    }

    fun cleanForAccount(accountId: AccountId) {
        // Auto-backup is switched off and the sync database emptied only when this account is the
        // auto-backup account; other accounts leave both untouched.
        if (accountId == onlineStorageAccountManager.autobackupAccountId) {
            onlineStorageAccountManager.toggleAutobackupForAccount(null)
            syncDatabaseHelper.emptyDatabase()
        }

        // The account's timeline: its sync state here, its items with the database file below.
        TimelineSyncStore.getInstance(accountId, context).clear()
        timelineItemDatabaseProvider.deleteDatabase(accountId)
        ModuleSharedPrefsRegistry.getSuggestionsHistoryPrefs(accountId, context).edit().clear().apply()
        ModuleSharedPrefsRegistry.getAccountTimelinePrefs(accountId, context).edit().clear().apply()
        cloudPushPreferences.deletePushRegistrationTimestampForAccount(accountId)
        cloudCoreDataCleaner.cleanForAccount(accountId)
        FileUtils.deleteAllFiles(accountId)
        FileUtils.deleteCacheDirectory(accountId)
        FileUtils.deleteFilesDirectory(accountId)
    }

    private fun clearSharedPrefs() {
        // APP_SETTINGS_PREFERENCES goes to cleanAppSettings so the installation id is kept; every
        // other registry entry is cleared completely.
        ModuleSharedPrefsRegistry.values().forEach { registry ->
            when (registry) {
                ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES -> cleanAppSettings()
                else -> clearSharedPrefs(registry.preferenceName)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun clearAutoUpload() {
        // Both steps run in sequence on an io thread; if autoUploadManager.clean() throws, the
        // transfer database file is not deleted and the error is only logged.
        Completable
            .fromAction {
                autoUploadManager.clean()
                transferDatabaseHelper.deleteDatabaseFile()
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                Timber.i("CleanAutouploadCommand executed")
            }, { throwable -> Timber.e(throwable) })
    }

    @SuppressLint("CheckResult")
    private fun clearVideoCache() {
        // Single.just only wraps the provider; the clear itself runs in doOnSuccess on the io
        // thread, and an exception there reaches the error logger.
        Single.just(videoCacheProvider)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { provider -> provider.clear() }
            .subscribe({
                Timber.i("Cleared video cache")
            }, { throwable -> Timber.e(throwable) })
    }

    @SuppressLint("CheckResult", "ApplySharedPref")
    private fun clearSharedPrefs(name: String) {
        Completable.fromAction {
            // commit() writes synchronously, which runs on the io scheduler here rather than
            // blocking the caller.
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()
        }
            .subscribeOn(Schedulers.io())
            .subscribe({
                Timber.d("cleared sharedpreferences: $name")
            }, { throwable -> Timber.e(throwable) })
    }

    @SuppressLint("CheckResult", "ApplySharedPref")
    private fun cleanAppSettings() {
        val appSettingsPrefs = context.getSharedPreferences(
            ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName,
            Context.MODE_PRIVATE
        )

        // The installation id survives the reset
        val installationId = appSettingsPrefs.getString("generated.installation.id", null)

        // The id is read before scheduling and written back in the same edit as clear(), so the
        // committed file is never left without it; if no id was stored, putting null removes the
        // key.
        Completable.fromAction {
            appSettingsPrefs.edit().clear().putString("generated.installation.id", installationId).commit()
        }
            .subscribeOn(Schedulers.io())
            .subscribe({
                Timber.d("appSettings cleared")
            }, { throwable -> Timber.e(throwable) })
    }

    private fun clearPclDb() {
        val pclDb =
            PclDatabaseProvider.getInstance()
                .getPclDatabase(context, "OnlineStoragePcl.db")
                as PCLSQLiteDatabase
        // Closing first means no open handle remains on the file that deleteDatabase removes.
        pclDb.close()
        context.deleteDatabase("OnlineStoragePcl.db")
    }
}
