package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import kotlinx.coroutines.flow.Flow

/**
 * Takes the app's Tracking 2 events: each is enriched, stored and later sent in batches.
 */
interface Collector {

    /**
     * Records the event for the account.
     */
    suspend fun track(accountUuid: String, event: TrackingEvent)

    /**
     * @return a collector sharing storage and enrichment, but with its own screen view
     */
    fun fork(): Collector

    /**
     * Sends all stored events of the account now, also a batch that is not full.
     */
    suspend fun flush(accountUuid: String)

    /**
     * The stored, not yet sent events by account.
     */
    fun getEventsPerAccount(): Flow<Map<String, List<TrackingEventEntity>>>
}
