package com.meltarix.portal.android.onlinestorage.utils.deviceinfo

import android.content.Context

/**
 * Decides whether the device is a high-end one; the injectable form of
 * [com.meltarix.portal.android.onlinestorage.deviceinfo.DevicePerformanceIndicator].
 */
class DevicePerformanceIndicator(context: Context) :
    com.meltarix.portal.android.onlinestorage.deviceinfo.DevicePerformanceIndicator(context)
