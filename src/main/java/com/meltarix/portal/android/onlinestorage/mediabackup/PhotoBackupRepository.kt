/*
 * Exposes the photo backup status as a StateFlow. Four signals are merged: container account
 * changes, autobackup account changes, a 500 ms ticker and changes to the auto-upload pause
 * preference. Each signal, plus one at start, makes decideState() read the upload queue counts and
 * the AutoUploadManager flags again. Pause and resume are passed to AutoUploadManager. The
 * resulting state is picked up by the preference listener or the next tick.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.SharedPreferences
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.tickerFlow
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.reactive.asFlow

class PhotoBackupRepository(
    private val transferQueueHelper: TransferQueueHelper,
    private val autoUploadManager: AutoUploadManager,
    private val containerEvents: ContainerEvents,
    private val accountManager: OnlineStorageAccountManager,
    private val autoUploadStore: AutoUploadStore,
    @Dispatcher(uipDispatcher = UipDispatchers.Main)
    private val mainDispatcher: CoroutineContext
) {
    /**
     * SupervisorJob keeps a failing child from cancelling the scope that holds the shared state.
     */
    private val scope = CoroutineScope(SupervisorJob() + mainDispatcher)

    private fun getPhotoUploadCount(): Int {
        return transferQueueHelper.getNumberOfUploadItems(true)
    }

    /**
     * Finished is all upload items minus non-finished ones, clamped at 0. For example, 10 items
     * with 4 non-finished give 6. A negative difference from the two separate queries becomes 0.
     */
    private fun getFinishedPhotoUploadCount(): Int {
        // TODO there must be a more sane way to do this
        val photoUploadCount = transferQueueHelper.getNumberOfUploadItems(true)
        val currentFinishedPhotoUploadCount =
            photoUploadCount - transferQueueHelper.getNumberOfNonFinishedUploadItems(true)
        return if (currentFinishedPhotoUploadCount < 0) 0 else currentFinishedPhotoUploadCount
    }

    fun getPhotoBackupAccount(): OnlineStorageAccount? {
        return accountManager.autobackupAccount
    }

    fun resumePhotoBackup() {
        autoUploadManager.resumeAutoUpload()
    }

    fun pausePhotoBackup() {
        autoUploadManager.pauseAutoUpload()
    }

    /**
     * Emits a signal whenever the "autoupload_paused_until" key changes and ignores other keys.
     * The listener is unregistered when collection is cancelled.
     */
    private val photoBackupPausedFlow: Flow<Unit> = callbackFlow {
        // SharedPreferences.OnSharedPreferenceChangeListener only holds weak references to the listener
        // so we need to keep a reference to the listener around otherwise it will be garbage collected
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                "autoupload_paused_until" -> {
                    trySend(Unit)
                }
            }
        }

        autoUploadStore.listenForChanges(listener)

        awaitClose {
            autoUploadStore.stopListeningForChanges(listener)
        }
    }

    /**
     * Branch order sets priority: Disabled beats Paused, and Paused beats any count check. For
     * example, 5 uploads with 5 finished give Completed, and 5 with 3 give Uploading. Pending is
     * reached only when the finished count exceeds the upload count.
     */
    private fun decideState(): PhotoBackupState {
        val uploadCount = getPhotoUploadCount()
        val finishedUploadCount = getFinishedPhotoUploadCount()
        val isEnabled = autoUploadManager.isAutoUploadEnabled()
        val isResumed = autoUploadManager.isAutoUploadResumed()

        return when {
            !isEnabled -> {
                PhotoBackupState.Disabled
            }

            !isResumed -> {
                PhotoBackupState.Paused(
                    photoUploadCount = uploadCount,
                    finishedPhotoUploadCount = finishedUploadCount
                )
            }

            (uploadCount == 0 && finishedUploadCount == 0) || uploadCount == finishedUploadCount -> {
                PhotoBackupState.Completed
            }

            uploadCount > finishedUploadCount -> {
                PhotoBackupState.Uploading(
                    photoUploadCount = uploadCount,
                    finishedPhotoUploadCount = finishedUploadCount
                )
            }

            else -> {
                PhotoBackupState.Pending
            }
        }
    }

    /**
     * Merged values are only triggers and are discarded by map. With SharingStarted.Lazily,
     * upstream collection starts at the first subscriber and never stops. Until then, the value is
     * the state computed during construction.
     */
    val state: StateFlow<PhotoBackupState> = merge(
        containerEvents.accountChangesObservable().asFlow(),
        accountManager.observeAutobackupAccountChanges().asFlow(),
        tickerFlow(500.toDuration(DurationUnit.MILLISECONDS)),
        photoBackupPausedFlow
    )
        .onStart {
            // Forces a recompute as soon as collection starts, instead of waiting for the first
            // event or tick.
            emit(Unit)
        }
        .map {
            decideState()
        }
        .stateIn(scope, SharingStarted.Lazily, decideState())
}
