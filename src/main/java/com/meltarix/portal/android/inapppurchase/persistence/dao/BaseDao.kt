/*
 * Gives each Room DAO single and batch inserts that skip conflicting rows, batch delete and
 * update, and an upsert. insertOrUpdate inserts the whole batch first, then updates only the
 * entries whose insert was skipped, all in one transaction.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: List<T>): List<Long>

    @Delete
    abstract fun delete(obj: List<T>)

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun update(obj: List<T>)

    @Transaction
    open fun insertOrUpdate(objList: List<T>) {
        val insertResults = insert(objList)
        val updateList = ArrayList<T>()

        // An id of -1 means the insert was ignored because the row already exists, so it gets updated instead.
        for (i in insertResults.indices) {
            if (insertResults[i] == -1L) {
                updateList.add(objList[i])
            }
        }
        // This runs only when something was skipped, so a batch of all-new rows issues no UPDATE.
        if (updateList.isNotEmpty()) {
            update(updateList)
        }
    }
}
