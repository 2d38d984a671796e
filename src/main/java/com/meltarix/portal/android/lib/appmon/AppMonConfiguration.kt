package com.meltarix.portal.android.lib.appmon

import java.net.URL

/**
 * Where and how AppMon sends the app's monitoring events.
 *
 * @param appMonDatabaseName the file the not yet sent events are kept in
 * @param appMonUrl the base address of the AppMon service; ends with "/"
 * @param generalProperties sent with every event (app, version, platform ...)
 * @param eventBucketName the bucket of the monitoring events
 * @param errorBucketName the bucket of the error events
 * @param measurementBucketName the bucket of the duration measurements
 */
class AppMonConfiguration(
    val appMonDatabaseName: String,
    val appMonUrl: URL,
    val generalProperties: Map<String, String>,
    val eventBucketName: String,
    val errorBucketName: String,
    val measurementBucketName: String
)
