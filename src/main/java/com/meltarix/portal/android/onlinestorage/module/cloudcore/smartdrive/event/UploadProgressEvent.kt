package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event

/** Progress of an upload: the id of its upload queue row and the progress in percent. */
class UploadProgressEvent(
    val idInTable: String,
    val progress: Int
)
