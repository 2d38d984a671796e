/*
 * Handles downloads for TransfererBase. It supplies the next download item, the notification texts
 * and ID, and paused-state changes for the shared download notification. executePendingDownloads
 * turns the callback-based execute into a suspend function. It first installs notifications and
 * registers the download queue observer. It then runs execute on the download executor. It resumes
 * the caller with true only when onCompleted fires, after unregistering the observer. Interruption
 * is reported through the worker's stopped state.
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

internal class Downloader(private val downloadExecutor: DownloadServiceExecutor,
                 private val transferQueueHelper: TransferQueueHelper,
                 private val notificationManager: TransferNotificationManager,
                 private val appContext: Context,
                 networkUtils: NetworkUtils,
                 onlineStorageAccountManager: OnlineStorageAccountManager,
                 channelManager: FileNotificationManager,
                 autoUploadManager: AutoUploadManager,
                 autoUploadUiState: AutoUploadUiState
) :
    TransfererBase(networkUtils, onlineStorageAccountManager, channelManager, autoUploadManager, autoUploadUiState) {

    override fun getNotificationTitle(): String {
        return appContext.getString(R.string.cloud_background_download_service_notification_title)
    }

    override fun getNotificationText(): String {
        return appContext.getString(R.string.cloud_background_download_service_notification_text)
    }

    /**
     * Uses peekDownloadItem, a peek rather than a removal, so this method itself does not take the
     * item off the queue.
     */
    override fun collectNextItem(): TransferItem? {
        return transferQueueHelper.peekDownloadItem()
    }

    /**
     * Both pause and resume ignore transferItem and change the state of the single
     * DOWNLOAD_NOTIFICATION_ID notification.
     */
    override fun pauseNotification(transferItem: TransferItem) {
        notificationManager.markNotificationAsPaused(FileNotificationManager.DOWNLOAD_NOTIFICATION_ID, true)
    }

    override fun resumeNotification(transferItem: TransferItem) {
        notificationManager.markNotificationAsPaused(FileNotificationManager.DOWNLOAD_NOTIFICATION_ID, false)
    }

    override val applicationContext: Context
        get() = appContext

    /**
     * The coroutine stays suspended until execute calls onCompleted; a second onCompleted call
     * would make resume throw IllegalStateException.
     */
    suspend fun executePendingDownloads(workerCallback: WorkerStoppedCallback): Boolean = suspendCoroutine { continuation ->
        setNotifications(TransferSmartDriveNotifications(notificationManager))
        // The observer is registered before execute starts and is unregistered only in
        // onCompleted, so it stays active for the whole run.
        notificationManager.registerDownloadQueueObserver()

        execute(downloadExecutor, object : TransfererCallback {
            override fun isInterrupted(): Boolean {
                return workerCallback.isStopped()
            }

            override fun onCompleted() {
                notificationManager.unregisterDownloadQueueObserver()
                continuation.resume(true)
            }
        })
    }

    /**
     * This is the same ID that pause and resume change, so the foreground notification and the
     * paused marking refer to one notification.
     */
    override fun getForegroundNotificationId(): Int {
        return FileNotificationManager.DOWNLOAD_NOTIFICATION_ID
    }

    /**
     * The value is fixed at -1 rather than taken from network state or settings.
     */
    override fun requiredConnectionTypeForRescheduling(): Int {
        return -1
    }
}
