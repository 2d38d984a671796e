package com.meltarix.portal.android.onlinestorage.transfer.notification

/**
 * What the transfer notifications handle, one message at a time.
 */
sealed class NotificationMessage {
    /** The upload queue at [uri] changed. */
    data class CheckUploadQueue(val uri: String) : NotificationMessage()

    /** The download queue at [uri] changed. */
    data class CheckDownloadQueue(val uri: String) : NotificationMessage()

    object HideUploadInfo : NotificationMessage()

    object HideDownloadInfo : NotificationMessage()

    /** The single file of notification [type] is [progress] percent done. */
    data class Progress(val type: Int, val progress: Int, val name: String?) : NotificationMessage()

    /** The transfers of notification [type] were paused or resumed. */
    data class Paused(val type: Int, val isPaused: Boolean) : NotificationMessage()
}
