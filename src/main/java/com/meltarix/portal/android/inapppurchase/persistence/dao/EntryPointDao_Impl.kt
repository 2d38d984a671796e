/*
 * Implements EntryPointDao on a RoomDatabase. Writes go through prepared insert, delete and update
 * adapters and a shared delete statement, and reads map cursor rows to EntryPointEntity or
 * TrackingInfo. Every blocking method opens a transaction, marks it successful only after its
 * statement ran, and ends it in finally, so a thrown exception rolls the work back. Every method
 * also opens a Sentry child span of whatever span is current and finishes it when done. The
 * suspend reads run through CoroutinesRoom.execute and release their pooled query object
 * afterwards, and productIdsSorted passes through ProductsDatabaseRoomConverter in both
 * directions.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductsDatabaseRoomConverter
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.concurrent.Callable

@Suppress("unused", "DEPRECATION")
internal class EntryPointDao_Impl(
  private val __db: RoomDatabase
) : EntryPointDao() {
  /**
   * Binds an entity into the INSERT OR IGNORE statement below. A row that conflicts with an
   * existing one is skipped instead of throwing, and the -1 id returned for it is what
   * BaseDao.insertOrUpdate checks.
   */
  private val __insertionAdapterOfEntryPointEntity: EntityInsertionAdapter<EntryPointEntity>

  /**
   * Deletes by entryPointId alone, so that is the only field of each passed entity that matters.
   */
  private val __deletionAdapterOfEntryPointEntity: EntityDeletionOrUpdateAdapter<EntryPointEntity>

  /**
   * Rewrites all eight columns of the row whose entryPointId equals the entity's. UPDATE OR ABORT
   * makes a constraint violation throw and undo that statement.
   */
  private val __updateAdapterOfEntryPointEntity: EntityDeletionOrUpdateAdapter<EntryPointEntity>

  /**
   * One compiled DELETE is reused across clear calls, so every acquire must be paired with a
   * release before the statement can be handed out again.
   */
  private val __preparedStmtOfClear: SharedSQLiteStatement

  /**
   * Turns the productIdsSorted list into a single text column and back. The insert bind, the
   * update bind and the all() reader share it, so its two functions must stay inverse.
   */
  private val __productsDatabaseRoomConverter: ProductsDatabaseRoomConverter =
      ProductsDatabaseRoomConverter()

  init {
    this.__insertionAdapterOfEntryPointEntity = object : EntityInsertionAdapter<EntryPointEntity>(__db) {
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `EntryPoint` (`entryPointId`,`preSelectedProductId`,`bestSellerProductId`,`specialProductId`,`productIdsSorted`,`campaign`,`variant`,`moduleType`) VALUES (?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 8 follow the column list in createQuery; reordering either side
      // writes values into the wrong columns.
      public override fun bind(statement: SupportSQLiteStatement, entity: EntryPointEntity) {
        statement.bindString(1, entity.entryPointId)
        statement.bindString(2, entity.preSelectedProductId)
        statement.bindString(3, entity.bestSellerProductId)
        // specialProductId and moduleType may be null, so they are bound as SQL NULL instead of
        // through bindString.
        if (entity.specialProductId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.specialProductId)
        }
        val _tmp: String = __productsDatabaseRoomConverter.fromStringListToString(entity.productIdsSorted)
        statement.bindString(5, _tmp)
        statement.bindString(6, entity.campaign)
        statement.bindString(7, entity.variant)
        if (entity.moduleType == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.moduleType)
        }
      }
    }
    this.__deletionAdapterOfEntryPointEntity = object : EntityDeletionOrUpdateAdapter<EntryPointEntity>(__db) {
      public override fun createQuery(): String = "DELETE FROM `EntryPoint` WHERE `entryPointId` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: EntryPointEntity) {
        statement.bindString(1, entity.entryPointId)
      }
    }
    this.__updateAdapterOfEntryPointEntity = object : EntityDeletionOrUpdateAdapter<EntryPointEntity>(__db) {
      public override fun createQuery(): String = "UPDATE OR ABORT `EntryPoint` SET `entryPointId` = ?,`preSelectedProductId` = ?,`bestSellerProductId` = ?,`specialProductId` = ?,`productIdsSorted` = ?,`campaign` = ?,`variant` = ?,`moduleType` = ? WHERE `entryPointId` = ?"

      // Uses the same eight bindings as the insert adapter, plus position 9 for the WHERE key, so
      // the row is found by the entity's own entryPointId.
      public override fun bind(statement: SupportSQLiteStatement, entity: EntryPointEntity) {
        statement.bindString(1, entity.entryPointId)
        statement.bindString(2, entity.preSelectedProductId)
        statement.bindString(3, entity.bestSellerProductId)
        if (entity.specialProductId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.specialProductId)
        }
        val _tmp: String = __productsDatabaseRoomConverter.fromStringListToString(entity.productIdsSorted)
        statement.bindString(5, _tmp)
        statement.bindString(6, entity.campaign)
        statement.bindString(7, entity.variant)
        if (entity.moduleType == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.moduleType)
        }
        statement.bindString(9, entity.entryPointId)
      }
    }
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM EntryPoint WHERE moduleType = ? OR moduleType is NULL"
        return _query
      }
    }
  }

  /**
   * Inserts in its own transaction and returns the new rowid, or -1 when IGNORE skipped a
   * conflicting row. assertNotSuspendingTransaction rejects the call while a suspending Room
   * transaction is active.
   */
  public override fun insert(obj: EntryPointEntity): Long {
    // A child span named db.sql.room is opened only when a Sentry span is already active;
    // otherwise nothing is recorded and the null checks below skip the tracing.
    val _sentry_parent_span: ISpan? = Sentry.getSpan()
    val _sentry_performance_span: ISpan? = if (_sentry_parent_span !=
            null) { _sentry_parent_span.startChild("db.sql.room",
        "com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao") } else {
        null }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    return try {
      val _result: Long = __insertionAdapterOfEntryPointEntity.insertAndReturnId(obj)
      // This comes after the insert, so an exception skips it and endTransaction rolls back. The
      // OK status is likewise set only on success, while finish runs in finally either way.
      __db.setTransactionSuccessful()
      if (_sentry_performance_span != null) {
        _sentry_performance_span.setStatus(SpanStatus.OK)
      }
      _result
    } finally {
      __db.endTransaction()
      if (_sentry_performance_span != null) {
        _sentry_performance_span.finish()
      }
    }
  }

  /**
   * Inserts each entity in turn under one transaction, and the returned ids line up with the input
   * order. Example: for [a, b, c] where b already exists, the result is [rowidA, -1, rowidC].
   */
  public override fun insert(obj: List<EntryPointEntity>): List<Long> {
    val _sentry_parent_span: ISpan? = Sentry.getSpan()
    val _sentry_performance_span: ISpan? = if (_sentry_parent_span !=
            null) { _sentry_parent_span.startChild("db.sql.room",
        "com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao") } else {
        null }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    return try {
      val _result: List<Long> = __insertionAdapterOfEntryPointEntity.insertAndReturnIdsList(obj)
      __db.setTransactionSuccessful()
      if (_sentry_performance_span != null) {
        _sentry_performance_span.setStatus(SpanStatus.OK)
      }
      _result
    } finally {
      __db.endTransaction()
      if (_sentry_performance_span != null) {
        _sentry_performance_span.finish()
      }
    }
  }

  /**
   * Deletes every entity by entryPointId in one transaction; entities with no matching row simply
   * affect nothing.
   */
  public override fun delete(obj: List<EntryPointEntity>) {
    val _sentry_parent_span: ISpan? = Sentry.getSpan()
    val _sentry_performance_span: ISpan? = if (_sentry_parent_span !=
            null) { _sentry_parent_span.startChild("db.sql.room",
        "com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao") } else {
        null }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfEntryPointEntity.handleMultiple(obj)
      __db.setTransactionSuccessful()
      if (_sentry_performance_span != null) {
        _sentry_performance_span.setStatus(SpanStatus.OK)
      }
    } finally {
      __db.endTransaction()
      if (_sentry_performance_span != null) {
        _sentry_performance_span.finish()
      }
    }
  }

  /**
   * Updates each entity in one transaction. If any update aborts, the exception leaves the
   * transaction unmarked, so the earlier updates in the batch roll back too.
   */
  public override fun update(obj: List<EntryPointEntity>) {
    val _sentry_parent_span: ISpan? = Sentry.getSpan()
    val _sentry_performance_span: ISpan? = if (_sentry_parent_span !=
            null) { _sentry_parent_span.startChild("db.sql.room",
        "com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao") } else {
        null }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfEntryPointEntity.handleMultiple(obj)
      __db.setTransactionSuccessful()
      if (_sentry_performance_span != null) {
        _sentry_performance_span.setStatus(SpanStatus.OK)
      }
    } finally {
      __db.endTransaction()
      if (_sentry_performance_span != null) {
        _sentry_performance_span.finish()
      }
    }
  }

  /**
   * Wraps BaseDao's insert-then-update logic in one transaction. The inner insert and update calls
   * begin transactions that nest inside this one, so a failure in the update step also rolls back
   * the inserts.
   */
  public override fun insertOrUpdate(objList: List<EntryPointEntity>) {
    val _sentry_parent_span: ISpan? = Sentry.getSpan()
    val _sentry_performance_span: ISpan? = if (_sentry_parent_span !=
            null) { _sentry_parent_span.startChild("db.sql.room",
        "com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao") } else {
        null }
    __db.beginTransaction()
    try {
      // super@EntryPointDao_Impl selects BaseDao's body; a plain insertOrUpdate call would recurse
      // into this override.
      super@EntryPointDao_Impl.insertOrUpdate(objList)
      __db.setTransactionSuccessful()
      if (_sentry_performance_span != null) {
        _sentry_performance_span.setStatus(SpanStatus.OK)
      }
    } finally {
      __db.endTransaction()
      if (_sentry_performance_span != null) {
        _sentry_performance_span.finish()
      }
    }
  }

  /**
   * Deletes rows whose moduleType equals the argument and also rows with no moduleType. Example:
   * with rows of moduleType "a", "b" and NULL, clear("a") leaves only the "b" row.
   */
  public override fun clear(moduleType: String) {
    val _sentry_parent_span: ISpan? = Sentry.getSpan()
    val _sentry_performance_span: ISpan? = if (_sentry_parent_span !=
            null) { _sentry_parent_span.startChild("db.sql.room",
        "com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao") } else {
        null }
    __db.assertNotSuspendingTransaction()
    // The shared statement is acquired before the transaction and released in the outer finally,
    // which runs after the inner finally has ended the transaction and finished the span.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, moduleType)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        if (_sentry_performance_span != null) {
          _sentry_performance_span.setStatus(SpanStatus.OK)
        }
      } finally {
        __db.endTransaction()
        if (_sentry_performance_span != null) {
          _sentry_performance_span.finish()
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt)
    }
  }

  /**
   * Looks up the campaign and variant of one entry point. It returns null when no row matches and
   * reads only the first row if several do.
   */
  public override suspend fun getTrackingInfoForEntryPoint(entryPointName: String): TrackingInfo? {
    // This pooled query object holds one parameter and is released in the callable's finally,
    // after the cursor closes.
    val _sentry_privacy: RoomSQLiteQuery = acquire("SELECT campaign, variant FROM EntryPoint WHERE entryPointId = ?", 1)
    var _argIndex: Int = 1
    _sentry_privacy.bindString(_argIndex, entryPointName)
    val _sentry_cancellation_signal: CancellationSignal? = createCancellationSignal()
    // CoroutinesRoom.execute suspends the caller until the callable finishes; false means the read
    // is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _sentry_cancellation_signal, object : Callable<TrackingInfo?> {
      public override fun call(): TrackingInfo? {
        val _sentry_parent_span: ISpan? = Sentry.getSpan()
        val _sentry_performance_span: ISpan? = if (_sentry_parent_span !=
                null) { _sentry_parent_span.startChild("db.sql.room",
            "com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao") }
            else { null
            }
        val _cursor: Cursor = query(__db, _sentry_privacy, false, null)
        return try {
          val _result: TrackingInfo?
          if (_cursor.moveToFirst()) {
            val _tmpCampaign: String
            // Columns are read by position 0 and 1, matching the SELECT order of campaign and then
            // variant.
            _tmpCampaign = _cursor.getString(0)
            val _tmpVariant: String
            _tmpVariant = _cursor.getString(1)
            _result = TrackingInfo(_tmpCampaign, _tmpVariant)
          } else {
            _result = null
          }
          _result
        } finally {
          _cursor.close()
          if (_sentry_performance_span != null) { _sentry_performance_span.finish() }
          _sentry_privacy.release()
        }
      }
    })
  }

  /**
   * Loads every EntryPoint row into a new list; an empty table gives an empty list.
   */
  public override suspend fun all(): List<EntryPointEntity> {
    val _sentry_privacy: RoomSQLiteQuery = acquire("SELECT * FROM EntryPoint", 0)
    val _sentry_cancellation_signal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _sentry_cancellation_signal, object : Callable<List<EntryPointEntity>> {
      public override fun call(): List<EntryPointEntity> {
        val _sentry_parent_span: ISpan? = Sentry.getSpan()
        val _sentry_performance_span: ISpan? = if (_sentry_parent_span !=
                null) { _sentry_parent_span.startChild("db.sql.room",
            "com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao") }
            else { null
            }
        val _cursor: Cursor = query(__db, _sentry_privacy, false, null)
        return try {
          // Indices are looked up by column name because SELECT * gives no fixed order;
          // getColumnIndexOrThrow throws if a column is missing.
          val _cursorIndexOfEntryPointId: Int = getColumnIndexOrThrow(_cursor, "entryPointId")
          val _cursorIndexOfPreSelectedProductId: Int = getColumnIndexOrThrow(_cursor, "preSelectedProductId")
          val _cursorIndexOfBestSellerProductId: Int = getColumnIndexOrThrow(_cursor, "bestSellerProductId")
          val _cursorIndexOfSpecialProductId: Int = getColumnIndexOrThrow(_cursor, "specialProductId")
          val _cursorIndexOfProductIdsSorted: Int = getColumnIndexOrThrow(_cursor, "productIdsSorted")
          val _cursorIndexOfCampaign: Int = getColumnIndexOrThrow(_cursor, "campaign")
          val _cursorIndexOfVariant: Int = getColumnIndexOrThrow(_cursor, "variant")
          val _cursorIndexOfModuleType: Int = getColumnIndexOrThrow(_cursor, "moduleType")
          // The list is sized to the cursor's row count so it does not need to grow while filling.
          val _result: MutableList<EntryPointEntity> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: EntryPointEntity
            val _tmpEntryPointId: String
            _tmpEntryPointId = _cursor.getString(_cursorIndexOfEntryPointId)
            val _tmpPreSelectedProductId: String
            _tmpPreSelectedProductId = _cursor.getString(_cursorIndexOfPreSelectedProductId)
            val _tmpBestSellerProductId: String
            _tmpBestSellerProductId = _cursor.getString(_cursorIndexOfBestSellerProductId)
            val _tmpSpecialProductId: String?
            if (_cursor.isNull(_cursorIndexOfSpecialProductId)) {
              _tmpSpecialProductId = null
            } else {
              _tmpSpecialProductId = _cursor.getString(_cursorIndexOfSpecialProductId)
            }
            val _tmpProductIdsSorted: List<String>
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfProductIdsSorted)
            // Reverses the fromStringListToString conversion used when binding this column.
            _tmpProductIdsSorted = __productsDatabaseRoomConverter.fromStringToStringList(_tmp)
            val _tmpCampaign: String
            _tmpCampaign = _cursor.getString(_cursorIndexOfCampaign)
            val _tmpVariant: String
            _tmpVariant = _cursor.getString(_cursorIndexOfVariant)
            val _tmpModuleType: String?
            if (_cursor.isNull(_cursorIndexOfModuleType)) {
              _tmpModuleType = null
            } else {
              _tmpModuleType = _cursor.getString(_cursorIndexOfModuleType)
            }
            _item = EntryPointEntity(_tmpEntryPointId, _tmpPreSelectedProductId, _tmpBestSellerProductId,
                _tmpSpecialProductId, _tmpProductIdsSorted, _tmpCampaign, _tmpVariant, _tmpModuleType)
            _result.add(_item)
          }
          _result
        } finally {
          _cursor.close()
          if (_sentry_performance_span != null) { _sentry_performance_span.finish() }
          _sentry_privacy.release()
        }
      }
    })
  }

  public companion object {
    /**
     * Returns an empty list because ProductsDatabaseRoomConverter is created directly in this
     * class, so no converter instance has to be supplied from outside.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
