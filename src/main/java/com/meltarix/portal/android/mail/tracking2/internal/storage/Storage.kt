package com.meltarix.portal.android.mail.tracking2.internal.storage

import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import kotlinx.coroutines.flow.Flow

/**
 * Keeps the events until they are sent.
 */
internal interface Storage {
    suspend fun store(accountUuid: String, payload: Payload)

    /**
     * Sends all stored events of the account now.
     */
    suspend fun flush(accountUuid: String)

    fun getEventsPerAccount(): Flow<Map<String, List<TrackingEventEntity>>>
}
