package com.meltarix.portal.android.mail.tracking2.internal.storage.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A stored event that is not sent yet.
 *
 * @param payload the event as JSON, as it is sent
 * @param timestamp when the event was stored, in milliseconds since the epoch
 */
@Entity(tableName = TrackingEventEntity.TABLE_NAME, indices = [Index(value = ["accountUuid"])])
data class TrackingEventEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo(name = "accountUuid") val accountUuid: String,
    @ColumnInfo(name = "payload") val payload: String,
    @ColumnInfo(name = "timestamp") val timestamp: Long,
) {
    companion object {
        const val TABLE_NAME = "tracking_event"
    }
}
