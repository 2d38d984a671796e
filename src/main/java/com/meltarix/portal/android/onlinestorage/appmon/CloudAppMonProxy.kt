package com.meltarix.portal.android.onlinestorage.appmon

import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import javax.inject.Inject

/**
 * Sends the file module's AppMon events, but only while the config service has monitoring
 * turned on.
 */
class CloudAppMonProxy @Inject constructor(
    private val appMon: AppMon,
    private val monitoringConfig: MonitoringConfig
) {
    fun sendEvent(event: AppMonEvents) {
        if (monitoringConfig.isAppMonEnabled()) {
            appMon.sendEvent(event.eventName)
        }
    }
}
