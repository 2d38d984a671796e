package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent

/**
 * Adds one part of the data (client, device, visit, account) to the payload of an event.
 */
interface PayloadEnricher {
    /**
     * @param accountUuid the account the event is tracked for; null for an event of no account
     */
    suspend fun enrich(accountUuid: String?, event: TrackingEvent, payloadBuilder: PayloadBuilder)
}
