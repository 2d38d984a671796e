package com.meltarix.portal.android.onlinestorage.appmon

import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName

/**
 * The events the file module counts in AppMon.
 */
enum class AppMonEvents(val eventName: MonitoringEventName) {
    COCOS_CLOUD_DOWNLOADED(MonitoringEventName("cocos_cloud_downloaded")),
    COCOS_CLOUD_DOWNLOAD_FAILED(MonitoringEventName("cocos_cloud_download_failed")),
    FILE_UPLOADED_AUTOMATICALLY(MonitoringEventName("file_uploaded_automatically")),
    START_MANUAL_UPLOAD_INTO_SHARED_FOLDER(MonitoringEventName("start_manual_upload_into_shared_folder"))
}
