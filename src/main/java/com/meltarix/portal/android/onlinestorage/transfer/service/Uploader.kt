/*
 * Supplies the upload-specific parts of the shared transfer loop in `TransfererBase`: notification
 * texts and ids, the next queued upload item, pause and resume marking, and the reschedule
 * connection type. `executePendingUploads` bridges the base class's callback-driven `execute` into
 * a suspending call. It installs notifications, registers a queue observer, then suspends until
 * `onCompleted` fires. On completion it unregisters the observer and resumes with true.
 * Interruption is delegated to the caller's `WorkerStoppedCallback`.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferSmartDriveNotifications
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class Uploader(
    private val uploadExecutor: UploadServiceExecutor,
    private val transferQueueHelper: TransferQueueHelper,
    private val notificationManager: TransferNotificationManager,
    private val appContext: Context,
    networkUtils: NetworkUtils,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    channelManager: FileNotificationManager,
    autoUploadManager: AutoUploadManager,
    autoUploadUiState: AutoUploadUiState
) : TransfererBase(networkUtils, onlineStorageAccountManager, channelManager, autoUploadManager, autoUploadUiState) {

    override fun getNotificationTitle(): String {
        return applicationContext.getString(R.string.cloud_background_upload_service_notification_title)
    }

    override fun getNotificationText(): String {
        return applicationContext.getString(R.string.cloud_background_upload_service_notification_text)
    }

    /**
     * Takes the item from the upload queue helper by peeking; the base class decides what to do
     * with it.
     */
    override fun collectNextItem(): TransferItem? {
        return transferQueueHelper.peekUploadItem()
    }

    /**
     * Automatic (backup) transfers and manual uploads have separate notifications, so the flag
     * selects which one is marked paused.
     */
    override fun pauseNotification(transferItem: TransferItem) {
        if (transferItem.isAutomaticTransfer) {
            notificationManager.markNotificationAsPaused(FileNotificationManager.AUTOUPLOAD_NOTIFICATION_ID, true)
        } else {
            notificationManager.markNotificationAsPaused(FileNotificationManager.UPLOAD_NOTIFICATION_ID, true)
        }
    }

    /**
     * Mirror of `pauseNotification`: clears the paused mark on the same notification chosen by
     * `isAutomaticTransfer`.
     */
    override fun resumeNotification(transferItem: TransferItem) {
        if (transferItem.isAutomaticTransfer) {
            notificationManager.markNotificationAsPaused(FileNotificationManager.AUTOUPLOAD_NOTIFICATION_ID, false)
        } else {
            notificationManager.markNotificationAsPaused(FileNotificationManager.UPLOAD_NOTIFICATION_ID, false)
        }
    }

    /**
     * Returns -1 while the queue helper reports pending uploads for cellular connections,
     * otherwise 1.
     */
    override fun requiredConnectionTypeForRescheduling(): Int {
        return if (transferQueueHelper.hasPendingUploadItemsForCellularConnection()) {
            -1
        } else {
            1
        }
    }

    override val applicationContext: Context
        get() = appContext

    /**
     * The coroutine stays suspended until `onCompleted` runs; if that callback never fires, the
     * caller never resumes, and a second resume of the same continuation would throw.
     */
    suspend fun executePendingUploads(callback: WorkerStoppedCallback) = suspendCoroutine<Boolean> { continuation ->
        val notifications = TransferSmartDriveNotifications(notificationManager)

        // Notifications and the queue observer are set up before `execute` starts, so progress
        // from the first item is reflected.
        setNotifications(notifications)
        notificationManager.registerUploadQueueObserver()

        execute(
            transfererExecutor = uploadExecutor,
            object : TransfererCallback {
                override fun onCompleted() {
                    notificationManager.attemptTrackInitialAutoUploadFinishedAndShowNotification()
                    // The observer is unregistered before resuming, so it does not outlive this
                    // run.
                    notificationManager.unregisterUploadQueueObserver()
                    continuation.resume(true)
                }

                // Polled by the transfer loop; it forwards the worker's stopped state.
                override fun isInterrupted(): Boolean {
                    return callback.isStopped()
                }
            }
        )
    }

    /**
     * The automatic-upload notification id is returned for every run, including manual uploads.
     */
    override fun getForegroundNotificationId(): Int {
        return FileNotificationManager.AUTOUPLOAD_NOTIFICATION_ID
    }
}
