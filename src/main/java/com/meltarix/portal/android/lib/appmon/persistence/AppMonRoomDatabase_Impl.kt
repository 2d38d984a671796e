/*
 * Room database implementation holding the MonitoringEntity, ErrorEntity and MeasurementEntity
 * tables. createOpenHelper wires a RoomOpenHelper delegate into the configured SQLite helper
 * factory. The delegate creates or drops the tables, forwards lifecycle events to registered
 * callbacks, and checks on-disk table layouts against the expected columns before the database is
 * used. The single DAO is built lazily on first request. clearAllTables empties all three tables
 * inside one transaction, then checkpoints the write-ahead log and vacuums the file.
 */
package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.HashMap
import java.util.HashSet

@Suppress("ClassName")
public class AppMonRoomDatabase_Impl : AppMonRoomDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to appMonEntityDao() still
   * share a single DAO instance bound to this database.
   */
  private val _appMonEntityDao: Lazy<AppMonEntityDao> = lazy {
    AppMonEntityDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate reports schema version 2. The first string passed after it is the same value
    // createAllTables writes into room_master_table, which Room compares on open.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(db: SupportSQLiteDatabase): Unit {
        // id is a TEXT primary key in every table. Map-valued fields such as extraProperties and
        // durations are stored as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MonitoringEntity` (`id` TEXT NOT NULL, `event` TEXT NOT NULL, `extraProperties` TEXT NOT NULL, `increment` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ErrorEntity` (`id` TEXT NOT NULL, `error` TEXT NOT NULL, `extraProperties` TEXT NOT NULL, `increment` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `MeasurementEntity` (`id` TEXT NOT NULL, `durations` TEXT NOT NULL, `extraProperties` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Room's bookkeeping table holds the schema identity string next to the entity tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one bookkeeping row, however often table
        // creation runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ba984c1b8af7dd750843c477f78916f')")
      }

      // Only the three entity tables are dropped; room_master_table stays. Callbacks are then told
      // a destructive migration happened.
      public override fun dropAllTables(db: SupportSQLiteDatabase): Unit {
        db.execSQL("DROP TABLE IF EXISTS `MonitoringEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ErrorEntity`")
        db.execSQL("DROP TABLE IF EXISTS `MeasurementEntity`")
        // This is null when no callbacks were registered, so each loop is guarded.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a brand-new database, letting callbacks seed or inspect the
      // empty tables.
      public override fun onCreate(db: SupportSQLiteDatabase): Unit {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase): Unit {
        // mDatabase is assigned and the invalidation tracker set up before callbacks run, so
        // callback code can already query through this database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase): Unit {
        // Removes FTS sync triggers before migration steps change the schema.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase): Unit {
      }

      // Tables are checked in a fixed order, and the first mismatch returns a failure containing
      // the expected and found layouts. Later tables are not checked after a failure.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsMonitoringEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        // The Column arguments are: name, SQL type, not-null, primary-key position (1 for id, 0
        // for non-key columns), default value, and origin.
        _columnsMonitoringEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringEntity.put("event", TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringEntity.put("extraProperties", TableInfo.Column("extraProperties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringEntity.put("increment", TableInfo.Column("increment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMonitoringEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMonitoringEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMonitoringEntity: TableInfo = TableInfo("MonitoringEntity", _columnsMonitoringEntity, _foreignKeysMonitoringEntity, _indicesMonitoringEntity)
        // Reads the actual table layout from the open database to compare against the expected
        // TableInfo.
        val _existingMonitoringEntity: TableInfo = TableInfo.read(db, "MonitoringEntity")
        // Equality covers columns, foreign keys and indices. An extra index or a nullable column
        // therefore fails validation.
        if (!_infoMonitoringEntity.equals(_existingMonitoringEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MonitoringEntity(com.meltarix.portal.android.lib.appmon.persistence.MonitoringEntity).
              | Expected:
              |""".trimMargin() + _infoMonitoringEntity + """
              |
              | Found:
              |""".trimMargin() + _existingMonitoringEntity)
        }
        // The ErrorEntity check mirrors MonitoringEntity, with "error" in place of "event".
        val _columnsErrorEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsErrorEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsErrorEntity.put("error", TableInfo.Column("error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsErrorEntity.put("extraProperties", TableInfo.Column("extraProperties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsErrorEntity.put("increment", TableInfo.Column("increment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysErrorEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesErrorEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoErrorEntity: TableInfo = TableInfo("ErrorEntity", _columnsErrorEntity, _foreignKeysErrorEntity, _indicesErrorEntity)
        val _existingErrorEntity: TableInfo = TableInfo.read(db, "ErrorEntity")
        if (!_infoErrorEntity.equals(_existingErrorEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ErrorEntity(com.meltarix.portal.android.lib.appmon.persistence.ErrorEntity).
              | Expected:
              |""".trimMargin() + _infoErrorEntity + """
              |
              | Found:
              |""".trimMargin() + _existingErrorEntity)
        }
        // Capacity 3 matches the three MeasurementEntity columns; this table has no increment
        // column.
        val _columnsMeasurementEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsMeasurementEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeasurementEntity.put("durations", TableInfo.Column("durations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeasurementEntity.put("extraProperties", TableInfo.Column("extraProperties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMeasurementEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMeasurementEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMeasurementEntity: TableInfo = TableInfo("MeasurementEntity", _columnsMeasurementEntity, _foreignKeysMeasurementEntity, _indicesMeasurementEntity)
        val _existingMeasurementEntity: TableInfo = TableInfo.read(db, "MeasurementEntity")
        if (!_infoMeasurementEntity.equals(_existingMeasurementEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MeasurementEntity(com.meltarix.portal.android.lib.appmon.persistence.MeasurementEntity).
              | Expected:
              |""".trimMargin() + _infoMeasurementEntity + """
              |
              | Found:
              |""".trimMargin() + _existingMeasurementEntity)
        }
        // Reached only when all three tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "6ba984c1b8af7dd750843c477f78916f", "1f4570f04d7e7a445015d7f043fa500b")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // Building the helper through the configured factory lets the database configuration decide
    // which SQLite implementation backs this database.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * There are no shadow or view tables, so only writes to the three entity tables notify
   * observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MonitoringEntity","ErrorEntity","MeasurementEntity")
  }

  public override fun clearAllTables(): Unit {
    // This rejects calls made on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The three deletes commit together. If one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls everything back.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `MonitoringEntity`")
      _db.execSQL("DELETE FROM `ErrorEntity`")
      _db.execSQL("DELETE FROM `MeasurementEntity`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This sits in finally, so the checkpoint runs even after a failed delete. It flushes
      // write-ahead log pages into the main file before vacuuming.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when an enclosing transaction is
      // still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>, List<Class<out Any>>>()
    // Tells Room which converter classes the DAO implementation expects to be provided.
    _typeConvertersMap.put(AppMonEntityDao::class.java, AppMonEntityDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations or auto-migration specs are declared, so both lists are empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each call returns the same lazily created DAO.
   */
  public override fun appMonEntityDao(): AppMonEntityDao = _appMonEntityDao.value
}
