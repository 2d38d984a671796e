package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event

/**
 * Progress of a download: the id of its queue row, a result code (the transfer state of the
 * row, e.g. running or finished) and the progress in percent.
 */
class DownloadProgressEvent(
    val idInTable: String,
    val resultCode: Int,
    val progress: Int
)
