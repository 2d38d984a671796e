package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import javax.inject.Singleton

/**
 * Opens one timeline database per account (file "timeline_<account id>.db") and keeps it open.
 */
@Singleton
class TimelineItemDatabaseProvider(private val context: Context) {

    private val databases = HashMap<AccountId, TimelineItemDatabase>()

    @Synchronized
    fun provideDao(accountId: AccountId): TimelineItemDao =
        databases.getOrPut(accountId) {
            Room.databaseBuilder(context.applicationContext, TimelineItemDatabase::class.java, databaseName(accountId))
                .fallbackToDestructiveMigration()
                .build()
        }.timelineItemDao()

    /**
     * Closes and deletes the database of [accountId], e.g. when the account's data is wiped.
     */
    @Synchronized
    fun deleteDatabase(accountId: AccountId) {
        databases.remove(accountId)?.close()
        context.deleteDatabase(databaseName(accountId))
    }

    private fun databaseName(accountId: AccountId) = "timeline_$accountId.db"
}
