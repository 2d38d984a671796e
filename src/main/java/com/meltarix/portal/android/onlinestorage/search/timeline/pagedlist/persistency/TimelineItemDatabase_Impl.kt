package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.HashMap
import java.util.HashSet

/**
 * Opens the timeline table at schema version 1 and checks on every open that it matches.
 */
@Suppress("ClassName")
class TimelineItemDatabase_Impl : TimelineItemDatabase() {
  private val _timelineItemDao: Lazy<TimelineItemDao> = lazy {
    TimelineItemDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `timeline_item` (`position` INTEGER NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `media_count` INTEGER NOT NULL, `resource_id` TEXT, `parent_resource_id` TEXT, `name` TEXT, `mime_type` TEXT, `size` INTEGER NOT NULL, `etag` TEXT, `thumbnail_uri` TEXT, `creation_server_timestamp` INTEGER NOT NULL, `modification_timestamp` INTEGER NOT NULL, `is_shared` INTEGER NOT NULL, `share_expiration` INTEGER NOT NULL, `is_share_pin_protected` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`position`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b37cebb4b4649b9226972aeb5dd56130')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `timeline_item`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columns: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(17)
        _columns.put("position", TableInfo.Column("position", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("media_count", TableInfo.Column("media_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("resource_id", TableInfo.Column("resource_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("parent_resource_id", TableInfo.Column("parent_resource_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("mime_type", TableInfo.Column("mime_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("etag", TableInfo.Column("etag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("thumbnail_uri", TableInfo.Column("thumbnail_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("creation_server_timestamp", TableInfo.Column("creation_server_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("modification_timestamp", TableInfo.Column("modification_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("is_shared", TableInfo.Column("is_shared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("share_expiration", TableInfo.Column("share_expiration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("is_share_pin_protected", TableInfo.Column("is_share_pin_protected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeys: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indices: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _info: TableInfo = TableInfo("timeline_item", _columns, _foreignKeys, _indices)
        val _existing: TableInfo = TableInfo.read(db, "timeline_item")
        if (!_info.equals(_existing)) {
          return RoomOpenHelper.ValidationResult(false, """
              |timeline_item(com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreItem).
              | Expected:
              |""".trimMargin() + _info + """
              |
              | Found:
              |""".trimMargin() + _existing)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "b37cebb4b4649b9226972aeb5dd56130", "0c76685a7679ffa8f6c224cb55133e2f")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "timeline_item")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `timeline_item`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>, List<Class<out Any>>>()
    _typeConvertersMap.put(TimelineItemDao::class.java, TimelineItemDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun timelineItemDao(): TimelineItemDao = _timelineItemDao.value
}
