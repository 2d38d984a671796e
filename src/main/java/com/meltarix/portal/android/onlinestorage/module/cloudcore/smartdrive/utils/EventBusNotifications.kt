package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.DownloadProgressEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.UploadProgressEvent
import org.greenrobot.eventbus.EventBus

/**
 * Passes the progress of single transfers on as EventBus events: downloads as
 * [DownloadProgressEvent] with result code [RESULT_IN_PROGRESS], uploads as [UploadProgressEvent]
 * (the upload queue screen shows them).
 */
class EventBusNotifications : SmartDriveNotifications {

    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }

    override fun notifyDownloadProgress(dbRowId: String, fileName: String, progress: Int) {
        post(DownloadProgressEvent(dbRowId, RESULT_IN_PROGRESS, progress))
    }

    override fun notifyUploadProgress(dbRowId: String, fileName: String, progress: Int, isAutoBackup: Boolean) {
        post(UploadProgressEvent(dbRowId, progress))
    }

    override fun notifyUploadSuccess() {
    }

    override fun notifyUploadCancelled(fileName: String) {
    }

    companion object {
        /** Result code of a running transfer (the transfer queue's IN_PROGRESS status + 1). */
        const val RESULT_IN_PROGRESS = 2
    }
}
