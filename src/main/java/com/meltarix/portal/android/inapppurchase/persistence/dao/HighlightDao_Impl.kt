package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity

import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

public class HighlightDao_Impl(
  private val __db: RoomDatabase,
) : HighlightDao() {
  private val __insertionAdapterOfHighlightEntity: EntityInsertionAdapter<HighlightEntity>

  private val __deletionAdapterOfHighlightEntity: EntityDeletionOrUpdateAdapter<HighlightEntity>

  private val __updateAdapterOfHighlightEntity: EntityDeletionOrUpdateAdapter<HighlightEntity>

  private val __preparedStmtOfClear: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfHighlightEntity = object : EntityInsertionAdapter<HighlightEntity>(__db) {
      // The id is auto-generated: an id of 0 is bound as NULL, so SQLite assigns the next one.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `ProductHighlights` (`id`,`productId`,`text`,`type`,`moduleType`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: HighlightEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.productId)
        statement.bindString(3, entity.text)
        statement.bindLong(4, entity.type.toLong())
        val _tmpModuleType: String? = entity.moduleType
        if (_tmpModuleType == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpModuleType)
        }
      }
    }
    this.__deletionAdapterOfHighlightEntity = object : EntityDeletionOrUpdateAdapter<HighlightEntity>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `ProductHighlights` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: HighlightEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfHighlightEntity = object : EntityDeletionOrUpdateAdapter<HighlightEntity>(__db) {
      protected override fun createQuery(): String = "UPDATE OR ABORT `ProductHighlights` SET `id` = ?,`productId` = ?,`text` = ?,`type` = ?,`moduleType` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: HighlightEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.productId)
        statement.bindString(3, entity.text)
        statement.bindLong(4, entity.type.toLong())
        val _tmpModuleType: String? = entity.moduleType
        if (_tmpModuleType == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpModuleType)
        }
        statement.bindLong(6, entity.id)
      }
    }
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM ProductHighlights WHERE moduleType = ? OR moduleType is NULL"
        return _query
      }
    }
  }

  public override fun insert(obj: HighlightEntity): Long {
    val datasource: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfHighlightEntity.insertAndReturnId(obj)
      __db.setTransactionSuccessful()
      datasource?.status = SpanStatus.OK
      return _result
    } finally {
      __db.endTransaction()
      datasource?.finish()
    }
  }

  public override fun insert(obj: List<HighlightEntity>): List<Long> {
    val datasource: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: List<Long> = __insertionAdapterOfHighlightEntity.insertAndReturnIdsList(obj)
      __db.setTransactionSuccessful()
      datasource?.status = SpanStatus.OK
      return _result
    } finally {
      __db.endTransaction()
      datasource?.finish()
    }
  }

  public override fun delete(obj: List<HighlightEntity>): Unit {
    val datasource: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfHighlightEntity.handleMultiple(obj)
      __db.setTransactionSuccessful()
      datasource?.status = SpanStatus.OK
    } finally {
      __db.endTransaction()
      datasource?.finish()
    }
  }

  public override fun update(obj: List<HighlightEntity>): Unit {
    val datasource: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfHighlightEntity.handleMultiple(obj)
      __db.setTransactionSuccessful()
      datasource?.status = SpanStatus.OK
    } finally {
      __db.endTransaction()
      datasource?.finish()
    }
  }

  public override fun insertOrUpdate(objList: List<HighlightEntity>) {
    val datasource: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao")
    __db.beginTransaction()
    try {
      super@HighlightDao_Impl.insertOrUpdate(objList)
      __db.setTransactionSuccessful()
      datasource?.status = SpanStatus.OK
    } finally {
      __db.endTransaction()
      datasource?.finish()
    }
  }

  public override fun clear(moduleType: String) {
    val datasource: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao")
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
    var _argIndex: Int = 1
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
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
