package com.meltarix.portal.android.mail.tracking2.internal.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity

/**
 * The database "tracking.db" of the events not yet sent.
 */
@Database(entities = [TrackingEventEntity::class], version = 1, exportSchema = false)
internal abstract class TrackingDatabase : RoomDatabase() {
    abstract fun trackingDao(): TrackingDao

    companion object {
        /**
         * The migrations between the schema versions; the schema is at its first version.
         */
        val ALL_MIGRATIONS: Array<Migration> = emptyArray()
    }
}
