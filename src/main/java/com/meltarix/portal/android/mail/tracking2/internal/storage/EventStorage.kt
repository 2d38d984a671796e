package com.meltarix.portal.android.mail.tracking2.internal.storage

import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.internal.mapper.toDto
import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Keeps the events in the database as the JSON they are sent as. Storing an event drops events
 * older than the expiry threshold and the oldest beyond the maximum count, then tells the
 * scheduler, which sends full batches.
 */
internal class EventStorage(
    private val dao: TrackingDao,
    private val moduleAdapter: Tracking2ModuleAdapter,
    private val timeProvider: TimeProvider,
    private val scheduler: Lazy<Scheduler>
) : Storage {

    override suspend fun store(accountUuid: String, payload: Payload) {
        val now = timeProvider.currentTimeMillis
        withContext(Dispatchers.IO) {
            dao.insert(TrackingEventEntity(accountUuid = accountUuid, payload = payload.toDto(), timestamp = now))
            dao.deleteOlderThan(now - moduleAdapter.getExpireThreshold().inWholeMilliseconds)
            dao.keepNewest(moduleAdapter.getMaxEventsCountToStore())
        }
        scheduler.get().notify(accountUuid)
    }

    override suspend fun flush(accountUuid: String) {
        scheduler.get().notify(accountUuid, forceSend = true)
    }

    override fun getEventsPerAccount(): Flow<Map<String, List<TrackingEventEntity>>> =
        dao.observeEvents().map { events -> events.groupBy { it.accountUuid } }

    /**
     * @param accountUuid the account whose events are wanted; null for the events of all accounts
     * @return up to [batchSize] events, oldest first
     */
    suspend fun getTrackingEventsBatch(accountUuid: String?, batchSize: Int): List<TrackingEventEntity> =
        withContext(Dispatchers.IO) {
            if (accountUuid == null) dao.getEvents(batchSize) else dao.getEvents(accountUuid, batchSize)
        }

    suspend fun deleteEvents(events: List<TrackingEventEntity>) {
        if (events.isEmpty()) return
        withContext(Dispatchers.IO) {
            dao.delete(events)
        }
    }
}
