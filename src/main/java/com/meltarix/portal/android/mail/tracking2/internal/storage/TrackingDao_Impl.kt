package com.meltarix.portal.android.mail.tracking2.internal.storage

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import java.lang.Class
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
internal class TrackingDao_Impl(
  __db: RoomDatabase,
) : TrackingDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfTrackingEventEntity: EntityInsertionAdapter<TrackingEventEntity>

  private val __deletionAdapterOfTrackingEventEntity: EntityDeletionOrUpdateAdapter<TrackingEventEntity>

  private val __preparedStmtOfDeleteOlderThan: SharedSQLiteStatement

  private val __preparedStmtOfKeepNewest: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfTrackingEventEntity = object : EntityInsertionAdapter<TrackingEventEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `tracking_event` (`id`,`accountUuid`,`payload`,`timestamp`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TrackingEventEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.accountUuid)
        statement.bindString(3, entity.payload)
        statement.bindLong(4, entity.timestamp)
      }
    }
    this.__deletionAdapterOfTrackingEventEntity = object : EntityDeletionOrUpdateAdapter<TrackingEventEntity>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `tracking_event` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TrackingEventEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__preparedStmtOfDeleteOlderThan = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM tracking_event WHERE timestamp < ?"
    }
    this.__preparedStmtOfKeepNewest = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM tracking_event WHERE id NOT IN (SELECT id FROM tracking_event ORDER BY timestamp DESC, id DESC LIMIT ?)"
    }
  }

  public override fun insert(event: TrackingEventEntity): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfTrackingEventEntity.insertAndReturnId(event)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override fun delete(events: List<TrackingEventEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfTrackingEventEntity.handleMultiple(events)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteOlderThan(timestamp: Long) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOlderThan.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, timestamp)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteOlderThan.release(_stmt)
    }
  }

  public override fun keepNewest(count: Int) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfKeepNewest.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, count.toLong())
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfKeepNewest.release(_stmt)
    }
  }

  public override fun getEvents(accountUuid: String, limit: Int): List<TrackingEventEntity> {
    val _sql: String = "SELECT * FROM tracking_event WHERE accountUuid = ? ORDER BY timestamp ASC, id ASC LIMIT ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, accountUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, limit.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      return readEvents(_cursor)
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getEvents(limit: Int): List<TrackingEventEntity> {
    val _sql: String = "SELECT * FROM tracking_event ORDER BY timestamp ASC, id ASC LIMIT ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, limit.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      return readEvents(_cursor)
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun observeEvents(): Flow<List<TrackingEventEntity>> {
    val _sql: String = "SELECT * FROM tracking_event ORDER BY timestamp ASC, id ASC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("tracking_event"), object : Callable<List<TrackingEventEntity>> {
      public override fun call(): List<TrackingEventEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return readEvents(_cursor)
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  private fun readEvents(_cursor: Cursor): List<TrackingEventEntity> {
    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
    val _cursorIndexOfAccountUuid: Int = getColumnIndexOrThrow(_cursor, "accountUuid")
    val _cursorIndexOfPayload: Int = getColumnIndexOrThrow(_cursor, "payload")
    val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
    val _result: MutableList<TrackingEventEntity> = ArrayList<TrackingEventEntity>(_cursor.getCount())
    while (_cursor.moveToNext()) {
      _result.add(
        TrackingEventEntity(
          _cursor.getLong(_cursorIndexOfId),
          _cursor.getString(_cursorIndexOfAccountUuid),
          _cursor.getString(_cursorIndexOfPayload),
          _cursor.getLong(_cursorIndexOfTimestamp)
        )
      )
    }
    return _result
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
