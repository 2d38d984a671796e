/*
 * Turns each tracking event into a stored payload for an account, and does nothing while the
 * tracking2 module is disabled. track gets a screen view id from the ScreenViewTracker and asks
 * the provider for a builder. It writes the event's own data, lets every enricher add to the
 * builder, then hands the built payload to storage. fork makes a collector with a new
 * ScreenViewTracker that shares the enrichers, storage, adapter and builder provider, so its
 * screen view ids stay apart from this one's.
 */
package com.meltarix.portal.android.mail.tracking2.internal.collector

import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.PayloadBuilderProvider
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.internal.ScreenViewTracker
import com.meltarix.portal.android.mail.tracking2.internal.builder.DefaultPayloadBuilderProvider
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

internal class EventCollector(
    private val screenViewTracker: ScreenViewTracker,
    private val enricherSet: Set<PayloadEnricher>,
    private val storage: Storage,
    private val tracking2ModuleAdapter: Tracking2ModuleAdapter,
    private val payloadBuilderProvider: PayloadBuilderProvider = DefaultPayloadBuilderProvider()
) : Collector {

    override suspend fun track(accountUuid: String, event: TrackingEvent) {
        if (!tracking2ModuleAdapter.isTracking2Enabled()) {
            return
        }

        // If resolving the screen view id throws IllegalStateException, the error is logged and
        // the event is dropped, so no payload is built or stored.
        val screenViewId = try {
            getScreenViewId(event)
        } catch (e: IllegalStateException) {
            Timber.e(e)
            return
        }

        val payloadBuilder = payloadBuilderProvider.getBuilder(event, screenViewId)
        // Event data is set before any enricher runs, and the enrichers run in the set's iteration
        // order, so anything they set is applied after it.
        payloadBuilder.set(event.eventData)
        enricherSet.forEach { it.enrich(accountUuid, event, payloadBuilder) }

        val payload = payloadBuilder.build()

        storage.store(accountUuid, payload)
    }

    override fun fork(): EventCollector {
        return EventCollector(
            screenViewTracker = ScreenViewTracker(), // a fresh tracker; everything else is shared
            enricherSet = enricherSet,
            storage = storage,
            tracking2ModuleAdapter = tracking2ModuleAdapter,
            payloadBuilderProvider = payloadBuilderProvider
        )
    }

    /**
     * flush and getEventsPerAccount pass straight through to storage and do not check whether
     * tracking is enabled.
     */
    override suspend fun flush(accountUuid: String) {
        storage.flush(accountUuid)
    }

    override fun getEventsPerAccount(): Flow<Map<String, List<TrackingEventEntity>>> {
        return storage.getEventsPerAccount()
    }

    private fun getScreenViewId(event: TrackingEvent): String {
        // Only a non-dummy ScreenViewEvent passes startNew = true. Dummy screens take the
        // tracker's dummyScreenViewId, and any other event asks for the id with startNew = false.
        return if (event is ScreenViewEvent) {
            if (event.isDummyScreen) {
                screenViewTracker.dummyScreenViewId
            } else {
                screenViewTracker.getScreenViewId(startNew = true)
            }
        } else {
            screenViewTracker.getScreenViewId(startNew = false)
        }
    }
}
