package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [TimelineStoreItem::class], version = 1, exportSchema = false)
abstract class TimelineItemDatabase : RoomDatabase() {
    abstract fun timelineItemDao(): TimelineItemDao
}
