/*
 * Attaches a MobileDeviceInfo to every payload, whatever the account or event. It reads device and
 * OS details from android.os.Build and takes maId from the module adapter.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher

import android.os.Build
import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.model.MobileDeviceInfo

internal class MobileDeviceInfoEnricher(
    private val moduleAdapter: Tracking2ModuleAdapter,
) : PayloadEnricher {

    override suspend fun enrich(accountUuid: String?, event: TrackingEvent, payloadBuilder: PayloadBuilder) {
        payloadBuilder.set(
            MobileDeviceInfo(
                deviceCode = Build.DEVICE,
                deviceModel = Build.MODEL,
                osApiLevel = Build.VERSION.SDK_INT.toString(),
                clientOSVersion = Build.VERSION.RELEASE,
                maId = moduleAdapter.maId,
            )
        )
    }
}
