/*
 * Room DAO for the EntryPoint table. It inherits BaseDao's batch writes and adds three things: a
 * clear by module type, a lookup of campaign and variant by entry point id, and a full-table read.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

@Dao
abstract class EntryPointDao : BaseDao<EntryPointEntity>() {

    @Query("DELETE FROM EntryPoint WHERE moduleType = :moduleType OR moduleType is NULL")
    abstract fun clear(moduleType: String)

    /**
     * Returns null when no row has that entryPointId.
     */
    @Query("SELECT campaign, variant FROM EntryPoint WHERE entryPointId = :entryPointName")
    abstract suspend fun getTrackingInfoForEntryPoint(entryPointName: String): TrackingInfo?

    @Query("SELECT * FROM EntryPoint")
    abstract suspend fun all(): List<EntryPointEntity>

}
