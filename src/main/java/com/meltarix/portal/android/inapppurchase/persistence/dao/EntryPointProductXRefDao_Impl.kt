/*
 * Stores links between entry points and products in the EntryPointProductXRefEntity table, keyed
 * by the entryPointId and productId pair with an optional moduleType. The constructor builds three
 * entity adapters and one shared delete statement. Each public method wraps its adapter or
 * statement call in a database transaction. When Sentry has an active span, each method also opens
 * a child span that is marked OK only on success and finished in every case. Every method except
 * insertOrUpdate first asserts that no suspending transaction is open.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity

import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

public class EntryPointProductXRefDao_Impl(
  private val __db: RoomDatabase,
) : EntryPointProductXRefDao() {
  private val __insertionAdapterOfEntryPointProductXRefEntity: EntityInsertionAdapter<EntryPointProductXRefEntity>

  private val __deletionAdapterOfEntryPointProductXRefEntity:
      EntityDeletionOrUpdateAdapter<EntryPointProductXRefEntity>

  private val __updateAdapterOfEntryPointProductXRefEntity:
      EntityDeletionOrUpdateAdapter<EntryPointProductXRefEntity>

  private val __preparedStmtOfClear: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfEntryPointProductXRefEntity = object :
        EntityInsertionAdapter<EntryPointProductXRefEntity>(__db) {
      // OR IGNORE skips an entity whose key already exists instead of failing, so such a row
      // yields an id of -1 rather than an exception.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `EntryPointProductXRefEntity` (`entryPointId`,`productId`,`moduleType`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: EntryPointProductXRefEntity) {
        statement.bindString(1, entity.entryPointId)
        statement.bindString(2, entity.productId)
        // moduleType is nullable, so a null value is bound as SQL NULL instead of being passed to
        // bindString.
        val _tmpModuleType: String? = entity.moduleType
        if (_tmpModuleType == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpModuleType)
        }
      }
    }
    this.__deletionAdapterOfEntryPointProductXRefEntity = object :
        EntityDeletionOrUpdateAdapter<EntryPointProductXRefEntity>(__db) {
      // Rows are matched only by the entryPointId and productId pair; moduleType plays no part in
      // deletion.
      protected override fun createQuery(): String = "DELETE FROM `EntryPointProductXRefEntity` WHERE `entryPointId` = ? AND `productId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: EntryPointProductXRefEntity) {
        statement.bindString(1, entity.entryPointId)
        statement.bindString(2, entity.productId)
      }
    }
    this.__updateAdapterOfEntryPointProductXRefEntity = object :
        EntityDeletionOrUpdateAdapter<EntryPointProductXRefEntity>(__db) {
      // Parameters 4 and 5 repeat the entity's own key, so the key columns are rewritten with the
      // same values and in effect only moduleType changes; OR ABORT fails the statement on a
      // constraint conflict.
      protected override fun createQuery(): String = "UPDATE OR ABORT `EntryPointProductXRefEntity` SET `entryPointId` = ?,`productId` = ?,`moduleType` = ? WHERE `entryPointId` = ? AND `productId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: EntryPointProductXRefEntity) {
        statement.bindString(1, entity.entryPointId)
        statement.bindString(2, entity.productId)
        val _tmpModuleType: String? = entity.moduleType
        if (_tmpModuleType == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpModuleType)
        }
        statement.bindString(4, entity.entryPointId)
        statement.bindString(5, entity.productId)
      }
    }
    // This delete is a shared statement reused across calls, so clear acquires and releases it
    // around each use.
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "DELETE FROM EntryPointProductXRefEntity WHERE moduleType = ? OR moduleType is NULL"
        return _query
      }
    }
  }

  public override fun insert(obj: EntryPointProductXRefEntity): Long {
    val datasource: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao")
    // Throws if a suspending transaction is open, which keeps this blocking write out of coroutine
    // transactions.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfEntryPointProductXRefEntity.insertAndReturnId(obj)
      // Reached only when the insert does not throw; otherwise endTransaction in the finally block
      // rolls the write back.
      __db.setTransactionSuccessful()
      datasource?.status = SpanStatus.OK
      return _result
    } finally {
      __db.endTransaction()
      datasource?.finish()
    }
  }

  public override fun insert(obj: List<EntryPointProductXRefEntity>): List<Long> {
    val datasource: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // All rows go in through one transaction, so a failure partway rolls back the whole list.
      // The returned ids follow list order, with -1 for each row skipped by OR IGNORE.
      val _result: List<Long> = __insertionAdapterOfEntryPointProductXRefEntity.insertAndReturnIdsList(obj)
      __db.setTransactionSuccessful()
      datasource?.status = SpanStatus.OK
      return _result
    } finally {
      __db.endTransaction()
      datasource?.finish()
    }
  }

  public override fun delete(obj: List<EntryPointProductXRefEntity>): Unit {
    val datasource: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // handleMultiple runs the delete once per entity; an empty list commits a transaction that
      // changes nothing.
      __deletionAdapterOfEntryPointProductXRefEntity.handleMultiple(obj)
      __db.setTransactionSuccessful()
      datasource?.status = SpanStatus.OK
    } finally {
      __db.endTransaction()
      datasource?.finish()
    }
  }

  public override fun update(obj: List<EntryPointProductXRefEntity>): Unit {
    val datasource: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Each entity is matched by its own key; an entity with no matching row changes nothing and
      // raises no error.
      __updateAdapterOfEntryPointProductXRefEntity.handleMultiple(obj)
      __db.setTransactionSuccessful()
      datasource?.status = SpanStatus.OK
    } finally {
      __db.endTransaction()
      datasource?.finish()
    }
  }

  public override fun insertOrUpdate(objList: List<EntryPointProductXRefEntity>) {
    val datasource: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao")
    __db.beginTransaction()
    try {
      // Delegates to the inherited insertOrUpdate, so all the writes it issues commit or roll back
      // together.
      super@EntryPointProductXRefDao_Impl.insertOrUpdate(objList)
      __db.setTransactionSuccessful()
      datasource?.status = SpanStatus.OK
    } finally {
      __db.endTransaction()
      datasource?.finish()
    }
  }

  /**
   * Deletes rows whose moduleType equals the argument and also every row with a null moduleType.
   * For example, clear("A") removes rows tagged "A" and untagged rows but keeps rows tagged "B".
   */
  public override fun clear(moduleType: String) {
    val datasource: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao")
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
    var _argIndex: Int = 1
    // The single placeholder is bound before the transaction opens, and the outer finally releases
    // the statement whether or not the delete succeeds.
    _stmt.bindString(_argIndex, moduleType)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        datasource?.status = SpanStatus.OK
      } finally {
        __db.endTransaction()
        datasource?.finish()
      }
    } finally {
      __preparedStmtOfClear.release(_stmt)
    }
  }

  public companion object {
    /**
     * Returns an empty list because no type converters are needed: every bound column is a string
     * or null.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
