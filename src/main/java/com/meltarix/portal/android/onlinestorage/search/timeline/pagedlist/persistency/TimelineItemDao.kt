package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/**
 * The stored timeline of one account, by list position. The calls block; run them off the main
 * thread.
 */
@Dao
abstract class TimelineItemDao {

    @Query("SELECT * FROM timeline_item ORDER BY position ASC")
    abstract fun getAll(): List<TimelineStoreItem>

    @Query("SELECT * FROM timeline_item WHERE position >= :fromPosition AND position < :toPosition ORDER BY position ASC")
    abstract fun getRange(fromPosition: Int, toPosition: Int): List<TimelineStoreItem>

    @Query("SELECT timestamp FROM timeline_item WHERE type = 0 ORDER BY position ASC")
    abstract fun getSectionTimestamps(): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(items: List<TimelineStoreItem>)

    @Query("DELETE FROM timeline_item")
    abstract fun deleteAll()

    @Transaction
    open fun replaceAll(items: List<TimelineStoreItem>) {
        deleteAll()
        insertAll(items)
    }
}
