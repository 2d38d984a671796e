package com.meltarix.portal.android.mail.tracking2.internal.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import kotlinx.coroutines.flow.Flow

/**
 * The stored events, oldest first. The calls block; run them off the main thread.
 */
@Dao
internal interface TrackingDao {

    @Insert
    fun insert(event: TrackingEventEntity): Long

    @Query("SELECT * FROM tracking_event WHERE accountUuid = :accountUuid ORDER BY timestamp ASC, id ASC LIMIT :limit")
    fun getEvents(accountUuid: String, limit: Int): List<TrackingEventEntity>

    @Query("SELECT * FROM tracking_event ORDER BY timestamp ASC, id ASC LIMIT :limit")
    fun getEvents(limit: Int): List<TrackingEventEntity>

    @Query("SELECT * FROM tracking_event ORDER BY timestamp ASC, id ASC")
    fun observeEvents(): Flow<List<TrackingEventEntity>>

    @Delete
    fun delete(events: List<TrackingEventEntity>)

    @Query("DELETE FROM tracking_event WHERE timestamp < :timestamp")
    fun deleteOlderThan(timestamp: Long)

    /**
     * Keeps only the newest [count] events.
     */
    @Query("DELETE FROM tracking_event WHERE id NOT IN (SELECT id FROM tracking_event ORDER BY timestamp DESC, id DESC LIMIT :count)")
    fun keepNewest(count: Int)
}
