package com.meltarix.portal.android.mail.tracking2.model

/**
 * The device the app runs on.
 *
 * @param deviceCode the device (board) name
 * @param osApiLevel the Android API level
 * @param clientOSVersion the Android version, e.g. "14"
 * @param maId the mobile advertising id
 */
data class MobileDeviceInfo(
    val deviceCode: String,
    val deviceModel: String,
    val osApiLevel: String,
    val clientOSVersion: String,
    val maId: String?
) : TrackingDataSource
