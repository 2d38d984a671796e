/*
 * Room DAO giving each of the three event tables a read-all query, an insert-or-replace, and a
 * delete. AppMonStorage drives all three operations, one table per event subtype.
 */
package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fasterxml.jackson.core.JsonProcessingException

@Dao
interface AppMonEntityDao {

    //Monitoring
    @Throws(
        JsonProcessingException::class
    )
    /**
     * Returns every stored row. The declared JsonProcessingException covers JSON-encoded columns
     * that cannot be decoded into maps.
     */
    @Query(value = "SELECT * FROM MonitoringEntity;")
    fun getMonitoringEntities(): List<MonitoringEntity>


    /**
     * REPLACE makes storing an entity whose id already exists overwrite that row, so saving the
     * same event twice keeps a single row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun storeMonitoringEntity(monitoringEntity: MonitoringEntity)

    /**
     * Room deletes by primary key, so only the entity's id decides which row goes.
     */
    @Delete
    fun deleteMonitoringEntity(monitoringEntity: MonitoringEntity)


    //Error
    @Throws(
        JsonProcessingException::class
    )
    @Query(value = "SELECT * FROM ErrorEntity;")
    fun getErrorEntities(): List<ErrorEntity>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun storeErrorEntity(errorEntity: ErrorEntity)

    @Delete
    fun deleteErrorEntity(errorEntity: ErrorEntity)

    //Measurement
    @Throws(
        JsonProcessingException::class
    )
    @Query(value = "SELECT * FROM MeasurementEntity;")
    fun getMeasurementEntities(): List<MeasurementEntity>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun storeMeasurementEntity(measurementEntity: MeasurementEntity)

    @Delete
    fun deleteMeasurementEntity(measurementEntity: MeasurementEntity)
}
