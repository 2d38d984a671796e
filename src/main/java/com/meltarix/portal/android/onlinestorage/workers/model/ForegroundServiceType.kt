/*
 * Maps service-type choices to ServiceInfo flag values for ForegroundInfoCompat.
 */
package com.meltarix.portal.android.onlinestorage.workers.model

import android.annotation.SuppressLint
import android.content.pm.ServiceInfo

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
@SuppressLint("InlinedApi")
enum class ForegroundServiceType(val value: Int) {
    /**
     * Zero means no type. It is accepted below API 34 and rejected on API 34+.
     */
    None(0),
    ShortService(ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE),
    DataSync(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC),
}
