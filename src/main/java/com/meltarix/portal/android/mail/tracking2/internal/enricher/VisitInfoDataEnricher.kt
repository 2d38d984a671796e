/*
 * Attaches the visit id reported by VisitTracker to every payload, whatever the account or event.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher

import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker
import com.meltarix.portal.android.mail.tracking2.model.VisitInfoData

internal class VisitInfoDataEnricher(
    private val visitTracker: VisitTracker,
) : PayloadEnricher {
    override suspend fun enrich(accountUuid: String?, event: TrackingEvent, payloadBuilder: PayloadBuilder) {
        // The id is read on each call, so each payload carries the visit the tracker reports when
        // enrichment runs.
        val visitId = visitTracker.getVisitId()
        payloadBuilder.set(VisitInfoData(visitId))
    }
}
