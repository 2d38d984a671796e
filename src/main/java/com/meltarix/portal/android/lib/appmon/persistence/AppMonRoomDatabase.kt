package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Keeps the AppMon events until they are sent. The map columns are stored as JSON.
 */
@Database(
    entities = [MonitoringEntity::class, ErrorEntity::class, MeasurementEntity::class],
    version = 2,
    exportSchema = false
)
@TypeConverters(MapTypeConverter::class)
abstract class AppMonRoomDatabase : RoomDatabase() {
    abstract fun appMonEntityDao(): AppMonEntityDao
}
