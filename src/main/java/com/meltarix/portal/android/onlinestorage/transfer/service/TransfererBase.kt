package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import androidx.work.NetworkType
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.Status
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferSmartDriveNotifications
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import timber.log.Timber

/**
 * The loop that works off a transfer queue on the transferer's single thread: it takes one item
 * after the other, runs it and writes its outcome into the queue. Items whose transfer failed for a
 * passing reason wait for another try; the loop then ends and the worker is scheduled again.
 */
abstract class TransfererBase(
    private val networkUtils: NetworkUtils,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val channelManager: FileNotificationManager,
    private val autoUploadManager: AutoUploadManager,
    private val autoUploadUiState: AutoUploadUiState
) {

    private var notifications: TransferSmartDriveNotifications? = null

    abstract fun getNotificationTitle(): String

    abstract fun getNotificationText(): String

    abstract fun collectNextItem(): TransferItem?

    abstract fun pauseNotification(transferItem: TransferItem)

    abstract fun resumeNotification(transferItem: TransferItem)

    abstract val applicationContext: Context

    /** -1: any connection, 1: Wi-Fi only (the values of ConnectivityManager's network types). */
    abstract fun requiredConnectionTypeForRescheduling(): Int

    abstract fun getForegroundNotificationId(): Int

    fun setNotifications(notifications: TransferSmartDriveNotifications) {
        this.notifications = notifications
    }

    /**
     * Runs the queue on [transfererExecutor]; [callback] hears of the end. When the executor is
     * already working off the queue, this run ends at once.
     */
    fun execute(transfererExecutor: TransferServiceExecutor, callback: TransfererCallback) {
        if (transfererExecutor.activeCount > 0) {
            callback.onCompleted()
            return
        }
        transfererExecutor.execute {
            try {
                runQueue(callback)
            } catch (e: RuntimeException) {
                CrashInfo.submitHandledCrash(e, "Transfer loop failed")
            } finally {
                callback.onCompleted()
            }
        }
    }

    private fun runQueue(callback: TransfererCallback) {
        val triedItems = HashSet<String>()
        var retryLater = false
        while (!callback.isInterrupted()) {
            if (!networkUtils.hasActiveNetworkConnection()) {
                retryLater = true
                break
            }
            val item = collectNextItem() ?: break
            if (!triedItems.add(item.dbRowId)) {
                // only items waiting for another try are left
                retryLater = true
                break
            }
            if (!item.isExternalResource && onlineStorageAccountManager.getAccount(item.accountId) == null) {
                item.status = Status.FAILED
                item.setStatusFailed(ErrorType.UNKNOWN)
                continue
            }
            if (!runItem(item)) {
                retryLater = true
                break
            }
        }
        if (retryLater || callback.isInterrupted()) {
            reschedule()
        }
    }

    /**
     * @return false when the queue must wait (network lost, transfers paused).
     */
    private fun runItem(item: TransferItem): Boolean {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("TransfererBase.runItem", "transfer"))
        item.status = Status.IN_PROGRESS
        item.updateItemState()
        resumeNotification(item)
        return try {
            item.execute(applicationContext, notifications)
            item.status = Status.FINISHED
            item.errorType = null
            item.updateItemState()
            true
        } catch (e: SmartDriveException) {
            handleFailure(item, e)
        } finally {
            item.unregisterCancellingObserver(applicationContext)
        }
    }

    private fun handleFailure(item: TransferItem, e: SmartDriveException): Boolean {
        Timber.w(e, "Transfer of %s failed", item.dbRowId)
        return when (e.type) {
            ErrorType.TRANSFER_CANCELED_BY_USER -> {
                item.status = Status.CANCELLED
                item.updateItemState()
                true
            }

            ErrorType.TRANSFER_PAUSED_BY_USER -> {
                item.status = Status.PENDING
                item.updateItemState()
                pauseNotification(item)
                false
            }

            ErrorType.GENERAL_NETWORK_CONNECTION_ERROR -> {
                item.status = Status.PENDING
                item.increaseErrorCounter()
                item.setStatusFailed(e.type)
                false
            }

            in PERMANENT_ERRORS -> {
                item.status = Status.FAILED
                item.setStatusFailed(e.type)
                true
            }

            else -> {
                item.increaseErrorCounter()
                item.status = if (item.errorCounter >= MAX_TRIES) Status.FAILED else Status.PENDING
                item.setStatusFailed(e.type ?: ErrorType.UNKNOWN)
                true
            }
        }
    }

    private fun reschedule() {
        val networkType = if (requiredConnectionTypeForRescheduling() == WIFI) NetworkType.UNMETERED else NetworkType.CONNECTED
        if (this is Downloader) {
            DownloadWorker.RestrictedEnqueuer(applicationContext).enqueue(networkType, false, RETRY_DELAY_MILLIS)
        } else {
            UploadWorker.RestrictedEnqueuer(applicationContext).enqueue(networkType, false, RETRY_DELAY_MILLIS)
        }
    }

    private companion object {
        const val WIFI = 1
        const val MAX_TRIES = 3
        const val RETRY_DELAY_MILLIS = 60_000L

        /** Failures that another try can't mend. */
        val PERMANENT_ERRORS = setOf(
            ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE,
            ErrorType.GENERAL_NAME_NOT_VALID,
            ErrorType.GENERAL_FILENAME_TOO_LONG,
            ErrorType.NETWORK_RESPONSE_NOT_FOUND,
            ErrorType.GENERAL_DATA_INCONSISTENT
        )
    }
}
