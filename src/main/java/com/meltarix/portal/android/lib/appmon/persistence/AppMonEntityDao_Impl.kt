package com.meltarix.portal.android.lib.appmon.persistence

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.lang.Class
import java.util.ArrayList
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.Map
import kotlin.collections.MutableList
import kotlin.jvm.JvmStatic

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class AppMonEntityDao_Impl(
  __db: RoomDatabase,
) : AppMonEntityDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfMonitoringEntity: EntityInsertionAdapter<MonitoringEntity>

  private val __insertionAdapterOfErrorEntity: EntityInsertionAdapter<ErrorEntity>

  private val __insertionAdapterOfMeasurementEntity: EntityInsertionAdapter<MeasurementEntity>

  private val __deletionAdapterOfMonitoringEntity: EntityDeletionOrUpdateAdapter<MonitoringEntity>

  private val __deletionAdapterOfErrorEntity: EntityDeletionOrUpdateAdapter<ErrorEntity>

  private val __deletionAdapterOfMeasurementEntity: EntityDeletionOrUpdateAdapter<MeasurementEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfMonitoringEntity = object : EntityInsertionAdapter<MonitoringEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MonitoringEntity` (`id`,`event`,`extraProperties`,`increment`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MonitoringEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.event)
        val _tmp: String = MapTypeConverter.stringStringMapToString(entity.extraProperties)
        statement.bindString(3, _tmp)
        statement.bindLong(4, entity.increment.toLong())
      }
    }
    this.__insertionAdapterOfErrorEntity = object : EntityInsertionAdapter<ErrorEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ErrorEntity` (`id`,`error`,`extraProperties`,`increment`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ErrorEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.error)
        val _tmp: String = MapTypeConverter.stringStringMapToString(entity.extraProperties)
        statement.bindString(3, _tmp)
        statement.bindLong(4, entity.increment.toLong())
      }
    }
    this.__insertionAdapterOfMeasurementEntity = object : EntityInsertionAdapter<MeasurementEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MeasurementEntity` (`id`,`durations`,`extraProperties`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MeasurementEntity) {
        statement.bindString(1, entity.id)
        val _tmp: String = MapTypeConverter.stringLongMapToString(entity.durations)
        statement.bindString(2, _tmp)
        val _tmp_1: String = MapTypeConverter.stringStringMapToString(entity.extraProperties)
        statement.bindString(3, _tmp_1)
      }
    }
    this.__deletionAdapterOfMonitoringEntity = object : EntityDeletionOrUpdateAdapter<MonitoringEntity>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `MonitoringEntity` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MonitoringEntity) {
        statement.bindString(1, entity.id)
      }
    }
    this.__deletionAdapterOfErrorEntity = object : EntityDeletionOrUpdateAdapter<ErrorEntity>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `ErrorEntity` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ErrorEntity) {
        statement.bindString(1, entity.id)
      }
    }
    this.__deletionAdapterOfMeasurementEntity = object : EntityDeletionOrUpdateAdapter<MeasurementEntity>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `MeasurementEntity` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MeasurementEntity) {
        statement.bindString(1, entity.id)
      }
    }
  }

  public override fun storeMonitoringEntity(monitoringEntity: MonitoringEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfMonitoringEntity.insert(monitoringEntity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun storeErrorEntity(errorEntity: ErrorEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfErrorEntity.insert(errorEntity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun storeMeasurementEntity(measurementEntity: MeasurementEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfMeasurementEntity.insert(measurementEntity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteMonitoringEntity(monitoringEntity: MonitoringEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfMonitoringEntity.handle(monitoringEntity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteErrorEntity(errorEntity: ErrorEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfErrorEntity.handle(errorEntity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteMeasurementEntity(measurementEntity: MeasurementEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfMeasurementEntity.handle(measurementEntity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun getMonitoringEntities(): List<MonitoringEntity> {
    val _sql: String = "SELECT * FROM MonitoringEntity;"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
      val _cursorIndexOfExtraProperties: Int = getColumnIndexOrThrow(_cursor, "extraProperties")
      val _cursorIndexOfIncrement: Int = getColumnIndexOrThrow(_cursor, "increment")
      val _result: MutableList<MonitoringEntity> = ArrayList<MonitoringEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: MonitoringEntity
        val _tmpId: String = _cursor.getString(_cursorIndexOfId)
        val _tmpEvent: String = _cursor.getString(_cursorIndexOfEvent)
        val _tmpExtraProperties: Map<String, String> =
            MapTypeConverter.stringToStringStringMap(_cursor.getString(_cursorIndexOfExtraProperties))
        val _tmpIncrement: Int = _cursor.getInt(_cursorIndexOfIncrement)
        _item = MonitoringEntity(_tmpId, _tmpEvent, _tmpExtraProperties, _tmpIncrement)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getErrorEntities(): List<ErrorEntity> {
    val _sql: String = "SELECT * FROM ErrorEntity;"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
      val _cursorIndexOfExtraProperties: Int = getColumnIndexOrThrow(_cursor, "extraProperties")
      val _cursorIndexOfIncrement: Int = getColumnIndexOrThrow(_cursor, "increment")
      val _result: MutableList<ErrorEntity> = ArrayList<ErrorEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: ErrorEntity
        val _tmpId: String = _cursor.getString(_cursorIndexOfId)
        val _tmpError: String = _cursor.getString(_cursorIndexOfError)
        val _tmpExtraProperties: Map<String, String> =
            MapTypeConverter.stringToStringStringMap(_cursor.getString(_cursorIndexOfExtraProperties))
        val _tmpIncrement: Int = _cursor.getInt(_cursorIndexOfIncrement)
        _item = ErrorEntity(_tmpId, _tmpError, _tmpExtraProperties, _tmpIncrement)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getMeasurementEntities(): List<MeasurementEntity> {
    val _sql: String = "SELECT * FROM MeasurementEntity;"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfDurations: Int = getColumnIndexOrThrow(_cursor, "durations")
      val _cursorIndexOfExtraProperties: Int = getColumnIndexOrThrow(_cursor, "extraProperties")
      val _result: MutableList<MeasurementEntity> = ArrayList<MeasurementEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: MeasurementEntity
        val _tmpId: String = _cursor.getString(_cursorIndexOfId)
        val _tmpDurations: Map<String, Long> =
            MapTypeConverter.stringToStringLongMap(_cursor.getString(_cursorIndexOfDurations))
        val _tmpExtraProperties: Map<String, String> =
            MapTypeConverter.stringToStringStringMap(_cursor.getString(_cursorIndexOfExtraProperties))
        _item = MeasurementEntity(_tmpId, _tmpDurations, _tmpExtraProperties)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
