package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.lang.Class
import java.util.ArrayList

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
class TimelineItemDao_Impl(
  __db: RoomDatabase,
) : TimelineItemDao() {
  private val __db: RoomDatabase

  private val __insertionAdapterOfTimelineStoreItem: EntityInsertionAdapter<TimelineStoreItem>

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfTimelineStoreItem = object : EntityInsertionAdapter<TimelineStoreItem>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `timeline_item` (`position`,`type`,`timestamp`,`media_count`,`resource_id`,`parent_resource_id`,`name`,`mime_type`,`size`,`etag`,`thumbnail_uri`,`creation_server_timestamp`,`modification_timestamp`,`is_shared`,`share_expiration`,`is_share_pin_protected`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TimelineStoreItem) {
        statement.bindLong(1, entity.position.toLong())
        statement.bindLong(2, entity.type.toLong())
        statement.bindLong(3, entity.timestamp)
        statement.bindLong(4, entity.mediaCount.toLong())
        val _tmpresourceId: String? = entity.resourceId
        if (_tmpresourceId == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpresourceId)
        }
        val _tmpparentResourceId: String? = entity.parentResourceId
        if (_tmpparentResourceId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpparentResourceId)
        }
        val _tmpname: String? = entity.name
        if (_tmpname == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpname)
        }
        val _tmpmimeType: String? = entity.mimeType
        if (_tmpmimeType == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpmimeType)
        }
        statement.bindLong(9, entity.size)
        val _tmpeTag: String? = entity.eTag
        if (_tmpeTag == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpeTag)
        }
        val _tmpthumbnailUri: String? = entity.thumbnailUri
        if (_tmpthumbnailUri == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpthumbnailUri)
        }
        statement.bindLong(12, entity.creationServerTimestamp)
        statement.bindLong(13, entity.modificationTimestamp)
        statement.bindLong(14, if (entity.isShared) 1L else 0L)
        statement.bindLong(15, entity.shareExpiration)
        statement.bindLong(16, if (entity.isSharePinProtected) 1L else 0L)
        val _tmpdescription: String? = entity.description
        if (_tmpdescription == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmpdescription)
        }
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM timeline_item"
    }
  }

  public override fun insertAll(items: List<TimelineStoreItem>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfTimelineStoreItem.insert(items)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun replaceAll(items: List<TimelineStoreItem>) {
    __db.beginTransaction()
    try {
      super.replaceAll(items)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  public override fun getAll(): List<TimelineStoreItem> {
    val _sql: String = "SELECT * FROM timeline_item ORDER BY position ASC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      return readItems(_cursor)
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getRange(fromPosition: Int, toPosition: Int): List<TimelineStoreItem> {
    val _sql: String = "SELECT * FROM timeline_item WHERE position >= ? AND position < ? ORDER BY position ASC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, fromPosition.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, toPosition.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      return readItems(_cursor)
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getSectionTimestamps(): List<Long> {
    val _sql: String = "SELECT timestamp FROM timeline_item WHERE type = 0 ORDER BY position ASC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getLong(0))
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  private fun readItems(_cursor: Cursor): List<TimelineStoreItem> {
    val _idx_position: Int = getColumnIndexOrThrow(_cursor, "position")
    val _idx_type: Int = getColumnIndexOrThrow(_cursor, "type")
    val _idx_timestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
    val _idx_mediaCount: Int = getColumnIndexOrThrow(_cursor, "media_count")
    val _idx_resourceId: Int = getColumnIndexOrThrow(_cursor, "resource_id")
    val _idx_parentResourceId: Int = getColumnIndexOrThrow(_cursor, "parent_resource_id")
    val _idx_name: Int = getColumnIndexOrThrow(_cursor, "name")
    val _idx_mimeType: Int = getColumnIndexOrThrow(_cursor, "mime_type")
    val _idx_size: Int = getColumnIndexOrThrow(_cursor, "size")
    val _idx_eTag: Int = getColumnIndexOrThrow(_cursor, "etag")
    val _idx_thumbnailUri: Int = getColumnIndexOrThrow(_cursor, "thumbnail_uri")
    val _idx_creationServerTimestamp: Int = getColumnIndexOrThrow(_cursor, "creation_server_timestamp")
    val _idx_modificationTimestamp: Int = getColumnIndexOrThrow(_cursor, "modification_timestamp")
    val _idx_isShared: Int = getColumnIndexOrThrow(_cursor, "is_shared")
    val _idx_shareExpiration: Int = getColumnIndexOrThrow(_cursor, "share_expiration")
    val _idx_isSharePinProtected: Int = getColumnIndexOrThrow(_cursor, "is_share_pin_protected")
    val _idx_description: Int = getColumnIndexOrThrow(_cursor, "description")
    val _result: MutableList<TimelineStoreItem> = ArrayList<TimelineStoreItem>(_cursor.getCount())
    while (_cursor.moveToNext()) {
      _result.add(
        TimelineStoreItem(
          position = _cursor.getInt(_idx_position),
          type = _cursor.getInt(_idx_type),
          timestamp = _cursor.getLong(_idx_timestamp),
          mediaCount = _cursor.getInt(_idx_mediaCount),
          resourceId = if (_cursor.isNull(_idx_resourceId)) null else _cursor.getString(_idx_resourceId),
          parentResourceId = if (_cursor.isNull(_idx_parentResourceId)) null else _cursor.getString(_idx_parentResourceId),
          name = if (_cursor.isNull(_idx_name)) null else _cursor.getString(_idx_name),
          mimeType = if (_cursor.isNull(_idx_mimeType)) null else _cursor.getString(_idx_mimeType),
          size = _cursor.getLong(_idx_size),
          eTag = if (_cursor.isNull(_idx_eTag)) null else _cursor.getString(_idx_eTag),
          thumbnailUri = if (_cursor.isNull(_idx_thumbnailUri)) null else _cursor.getString(_idx_thumbnailUri),
          creationServerTimestamp = _cursor.getLong(_idx_creationServerTimestamp),
          modificationTimestamp = _cursor.getLong(_idx_modificationTimestamp),
          isShared = _cursor.getInt(_idx_isShared) != 0,
          shareExpiration = _cursor.getLong(_idx_shareExpiration),
          isSharePinProtected = _cursor.getInt(_idx_isSharePinProtected) != 0,
          description = if (_cursor.isNull(_idx_description)) null else _cursor.getString(_idx_description),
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
