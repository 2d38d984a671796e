/*
 * Room DAO for EntryPointProductXRef rows, with BaseDao's writes plus clear, which deletes rows of
 * the given moduleType and rows whose moduleType is NULL.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity

@Dao
abstract class EntryPointProductXRefDao : BaseDao<EntryPointProductXRefEntity>() {

    @Query("DELETE FROM EntryPointProductXRef WHERE moduleType = :moduleType OR moduleType is NULL")
    abstract fun clear(moduleType: String)

}
