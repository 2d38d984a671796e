/*
 * Implements the database declared in ProductsDatabase: it builds the SQLite open helper, creates
 * or checks the four tables, and hands out the DAOs. When the database opens, Room's open helper
 * calls the delegate in this class to create tables on a new file or run migrations on an older
 * one. It then compares every table against the expected layout before the database is used. DAOs
 * are built lazily against this instance and share its connection. Table names, column lists and
 * the version must stay in step with each other and with the migration class, because validation
 * fails on any difference.
 */
package com.meltarix.portal.android.inapppurchase.persistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao_Impl
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao_Impl
import com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao_Impl
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao_Impl

@Suppress("ClassName", "SpellCheckingInspection", "PrivatePropertyName", "LocalVariableName", "RedundantVisibilityModifier")
public class ProductsDatabase_Impl : ProductsDatabase() {
    /**
     * Each DAO is created on first request; Kotlin's default lazy is synchronized, so every caller
     * gets the same instance for the life of this database.
     */
    private val _entryPointDao: Lazy<EntryPointDao> = lazy {
        EntryPointDao_Impl(this)
    }

    private val _productDao: Lazy<ProductDao> = lazy {
        ProductDao_Impl(this)
    }

    private val _highlightDao: Lazy<HighlightDao> = lazy {
        HighlightDao_Impl(this)
    }

    private val _entryPointProductXRefDao: Lazy<EntryPointProductXRefDao> = lazy {
        EntryPointProductXRefDao_Impl(this)
    }

    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
            RoomOpenHelper.Delegate(6) {
            // Runs for a new file and after a destructive rebuild. The parent tables EntryPoint
            // and Product are created before the two tables whose foreign keys point at them. Each
            // child table gets an index on productId, matching the Index entry expected in
            // onValidateSchema.
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `EntryPoint` (`entryPointId` TEXT NOT NULL, "
                    + "`preSelectedProductId` TEXT NOT NULL, `bestSellerProductId` TEXT NOT NULL, "
                    + "`specialProductId` TEXT, `productIdsSorted` TEXT NOT NULL, `campaign` TEXT NOT NULL, "
                    + "`variant` TEXT NOT NULL, `moduleType` TEXT, PRIMARY KEY(`entryPointId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`productId` TEXT NOT NULL, "
                    + "`image` TEXT NOT NULL, `skus` TEXT NOT NULL, `price` TEXT NOT NULL, "
                    + "`title` TEXT NOT NULL, `description` TEXT NOT NULL, "
                    + "`subscriptionPeriod` TEXT NOT NULL, `freeTrialPeriod` TEXT NOT NULL, "
                    + "`hidePurchaseButton` INTEGER NOT NULL, `crownType` TEXT NOT NULL, "
                    + "`playStoreProductId` TEXT NOT NULL, `moduleType` TEXT, `contractUrl` TEXT, "
                    + "`priceAmountMicros` INTEGER NOT NULL, PRIMARY KEY(`productId`))")
                // Deleting a Product row removes its highlight rows through ON DELETE CASCADE, but
                // only while foreign keys are switched on, which onOpen does.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ProductHighlights` (`id` INTEGER PRIMARY KEY "
                    + "AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `text` TEXT NOT NULL, "
                    + "`type` INTEGER NOT NULL, `moduleType` TEXT, FOREIGN KEY(`productId`) "
                    + "REFERENCES `Product`(`productId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProductHighlights_productId` ON "
                    + "`ProductHighlights` (`productId`)")
                // The composite primary key allows one row per entry point and product pair, so
                // inserting the same pair twice conflicts; deleting either parent cascades to the
                // link rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `EntryPointProductXRefEntity` "
                    + "(`entryPointId` TEXT NOT NULL, `productId` TEXT NOT NULL, `moduleType` "
                    + "TEXT, PRIMARY KEY(`entryPointId`, `productId`), FOREIGN KEY(`entryPointId`) "
                    + "REFERENCES `EntryPoint`(`entryPointId`) ON UPDATE NO ACTION ON DELETE "
                    + "CASCADE , FOREIGN KEY(`productId`) REFERENCES `Product`(`productId`) ON "
                    + "UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_EntryPointProductXRefEntity_productId` "
                    + "ON `EntryPointProductXRefEntity` (`productId`)")
                // Records the schema identity hash; it must equal the first hash passed to
                // RoomOpenHelper below, which Room compares on later opens.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92ffd1608a1bf7b2bdb5ddd4226a5803')")
            }

            // Used when Room rebuilds the file destructively: all four tables are dropped, and
            // then each registered callback is told, with the same database handle.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `EntryPoint`")
                db.execSQL("DROP TABLE IF EXISTS `Product`")
                db.execSQL("DROP TABLE IF EXISTS `ProductHighlights`")
                db.execSQL("DROP TABLE IF EXISTS `EntryPointProductXRefEntity`")
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            // Passes the new-file event to each callback registered with the database; a null list
            // means none were registered.
            public override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            // Order matters here: the handle is stored first so the invalidation tracker can use
            // it. Foreign keys are then switched on for this connection and the tracker is set up,
            // and only after that do user callbacks see the open database.
            public override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                // SQLite leaves foreign key enforcement off by default and the setting is per
                // connection, so without this the CASCADE rules in the table definitions would not
                // run.
                db.execSQL("PRAGMA foreign_keys = ON")
                internalInitInvalidationTracker(db)
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            // Runs before any migration step and removes sync triggers of full-text tables; the
            // empty shadow table map in createInvalidationTracker shows this schema declares none.
            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            public override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Compares each table's expected layout with what is actually in the file, in the
            // order EntryPoint, Product, ProductHighlights, EntryPointProductXRefEntity. The first
            // mismatch returns a failed result whose message holds the entity class and the
            // expected and found layouts. A success result with no message comes only when all
            // four match.
            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsEntryPoint: HashMap<String, TableInfo.Column> = HashMap(8)
                // Column arguments are name, SQL type, not-null flag, primary key position (0 when
                // the column is not part of the key) and default value; in EntryPoint only
                // entryPointId has position 1.
                _columnsEntryPoint.put("entryPointId", Column("entryPointId", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsEntryPoint.put("preSelectedProductId", Column("preSelectedProductId", "TEXT",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntryPoint.put("bestSellerProductId", Column("bestSellerProductId", "TEXT",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntryPoint.put("specialProductId", Column("specialProductId", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntryPoint.put("productIdsSorted", Column("productIdsSorted", "TEXT", true,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntryPoint.put("campaign", Column("campaign", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsEntryPoint.put("variant", Column("variant", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsEntryPoint.put("moduleType", Column("moduleType", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysEntryPoint: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesEntryPoint: HashSet<TableInfo.Index> = HashSet(0)
                val _infoEntryPoint: TableInfo =
                    TableInfo("EntryPoint", _columnsEntryPoint, _foreignKeysEntryPoint,
                        _indicesEntryPoint)
                // read() builds a TableInfo from the live file, so a difference in any column,
                // type, nullability, key, foreign key or index makes equals return false.
                val _existingEntryPoint: TableInfo = read(db, "EntryPoint")
                if (!_infoEntryPoint.equals(_existingEntryPoint)) {
                    return RoomOpenHelper.ValidationResult(false,
                        ("""
    EntryPoint(com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity).
     Expected:
    """.trimIndent()) + """
$_infoEntryPoint
""" +
                            " Found:\n" + _existingEntryPoint)
                }
                // Fourteen columns, matching the Product table created above and the one the 5 to
                // 6 migration builds; playStoreProductId is the not-null text column filled from
                // the old column in that migration.
                val _columnsProduct: HashMap<String, TableInfo.Column> = HashMap(14)
                _columnsProduct.put("productId", Column("productId", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("image", Column("image", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("skus", Column("skus", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("price", Column("price", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("title", Column("title", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("description", Column("description", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("subscriptionPeriod", Column("subscriptionPeriod", "TEXT", true,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("freeTrialPeriod", Column("freeTrialPeriod", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("hidePurchaseButton", Column("hidePurchaseButton", "INTEGER",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("crownType", Column("crownType", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("playStoreProductId", Column("playStoreProductId", "TEXT", true,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("moduleType", Column("moduleType", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("contractUrl", Column("contractUrl", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("priceAmountMicros", Column("priceAmountMicros", "INTEGER", true,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                // Product has no foreign keys or indices of its own, so both expected sets are
                // empty; an index added to the file outside this schema would make the comparison
                // fail.
                val _foreignKeysProduct: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesProduct: HashSet<TableInfo.Index> = HashSet(0)
                val _infoProduct: TableInfo = TableInfo("Product", _columnsProduct,
                    _foreignKeysProduct, _indicesProduct)
                val _existingProduct: TableInfo = read(db, "Product")
                if (!_infoProduct.equals(_existingProduct)) {
                    return RoomOpenHelper.ValidationResult(false,
                        ("""
    Product(com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity).
     Expected:
    """.trimIndent()) + """
$_infoProduct
""" +
                            " Found:\n" + _existingProduct)
                }
                val _columnsProductHighlights: HashMap<String, TableInfo.Column> = HashMap(5)
                // id is the only primary key column (position 1) and is AUTOINCREMENT in the
                // create statement, so SQLite assigns it when a row is inserted without one.
                _columnsProductHighlights.put("id", Column("id", "INTEGER", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProductHighlights.put("productId", Column("productId", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProductHighlights.put("text", Column("text", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProductHighlights.put("type", Column("type", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProductHighlights.put("moduleType", Column("moduleType", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysProductHighlights: HashSet<TableInfo.ForeignKey> = HashSet(1)
                // ForeignKey arguments are referenced table, on-delete action, on-update action,
                // local columns and referenced columns; CASCADE and NO ACTION mirror the clauses
                // in the create statement.
                _foreignKeysProductHighlights.add(ForeignKey("Product", "CASCADE", "NO ACTION",
                    listOf("productId"), listOf("productId")))
                val _indicesProductHighlights: HashSet<TableInfo.Index> = HashSet(1)
                // The index name, non-unique flag, column and ASC order must match the CREATE
                // INDEX statement exactly, or validation fails.
                _indicesProductHighlights.add(Index("index_ProductHighlights_productId", false,
                    listOf("productId"), listOf("ASC")))
                val _infoProductHighlights: TableInfo =
                    TableInfo("ProductHighlights", _columnsProductHighlights,
                        _foreignKeysProductHighlights, _indicesProductHighlights)
                val _existingProductHighlights: TableInfo = read(db, "ProductHighlights")
                if (!_infoProductHighlights.equals(_existingProductHighlights)) {
                    return RoomOpenHelper.ValidationResult(false,
                        ("""
    ProductHighlights(com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity).
     Expected:
    """.trimIndent()) + """
$_infoProductHighlights
""" +
                            " Found:\n" + _existingProductHighlights)
                }
                val _columnsEntryPointProductXRefEntity: HashMap<String, TableInfo.Column> = HashMap(3)
                // Positions 1 and 2 record the key order PRIMARY KEY(entryPointId, productId);
                // swapping them would no longer match the table.
                _columnsEntryPointProductXRefEntity.put("entryPointId", Column("entryPointId", "TEXT",
                    true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntryPointProductXRefEntity.put("productId", Column("productId", "TEXT", true,
                    2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntryPointProductXRefEntity.put("moduleType", Column("moduleType", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // There are two foreign keys, one to each parent table, and both delete the link
                // rows when the parent row is deleted.
                val _foreignKeysEntryPointProductXRefEntity: HashSet<TableInfo.ForeignKey> = HashSet(2)
                _foreignKeysEntryPointProductXRefEntity.add(ForeignKey("EntryPoint", "CASCADE",
                    "NO ACTION", listOf("entryPointId"), listOf("entryPointId")))
                _foreignKeysEntryPointProductXRefEntity.add(ForeignKey("Product", "CASCADE",
                    "NO ACTION", listOf("productId"), listOf("productId")))
                val _indicesEntryPointProductXRefEntity: HashSet<TableInfo.Index> = HashSet(1)
                _indicesEntryPointProductXRefEntity.add(Index("index_EntryPointProductXRefEntity_productId",
                    false, listOf("productId"), listOf("ASC")))
                val _infoEntryPointProductXRefEntity: TableInfo =
                    TableInfo("EntryPointProductXRefEntity", _columnsEntryPointProductXRefEntity,
                        _foreignKeysEntryPointProductXRefEntity, _indicesEntryPointProductXRefEntity)
                val _existingEntryPointProductXRefEntity: TableInfo =
                    read(db, "EntryPointProductXRefEntity")
                if (!_infoEntryPointProductXRefEntity.equals(_existingEntryPointProductXRefEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                        ("""
    EntryPointProductXRefEntity(com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity).
     Expected:
    """.trimIndent()) + """
$_infoEntryPointProductXRefEntity
""" +
                            " Found:\n" + _existingEntryPointProductXRefEntity)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "92ffd1608a1bf7b2bdb5ddd4226a5803", "81f623957445ce43df11344f20fcc1df")
        // The file name comes from the builder configuration, and that configuration's factory
        // creates the actual SQLite helper, which wraps the callback above.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Tells the invalidation tracker which tables to watch for changes: all four tables, with no
     * full-text shadow tables and no views. A table added to the schema must also be listed here,
     * or observers of it are not notified.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap()
        val _viewTables: HashMap<String, Set<String>> = HashMap()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "EntryPoint", "Product",
            "ProductHighlights", "EntryPointProductXRefEntity")
    }

    /**
     * Deletes every row from all four tables in one transaction and then reclaims file space. It
     * must run off the main thread, and the assertion stops it otherwise.
     */
    public override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Defers foreign key checks until commit, so deleting EntryPoint and Product before
            // the tables that reference them does not fail mid-transaction; by commit the child
            // tables are empty too.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            _db.execSQL("DELETE FROM `EntryPoint`")
            _db.execSQL("DELETE FROM `Product`")
            _db.execSQL("DELETE FROM `ProductHighlights`")
            _db.execSQL("DELETE FROM `EntryPointProductXRefEntity`")
            super.setTransactionSuccessful()
        } finally {
            // The checkpoint and VACUUM run even if a delete threw. VACUUM is skipped when the
            // caller is inside an outer transaction, since SQLite does not allow VACUUM within
            // one.
            super.endTransaction()
            // A full checkpoint writes the write-ahead log back into the main file before VACUUM
            // compacts it; the returned cursor is closed at once because only the side effect is
            // wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps each DAO interface to the type converter classes its generated implementation reports
     * needing; Room checks these against converters supplied to the builder.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(EntryPointDao::class.java, EntryPointDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ProductDao::class.java, ProductDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(HighlightDao::class.java, HighlightDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(EntryPointProductXRefDao::class.java,
            EntryPointProductXRefDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * Supplies the one automatic migration, 5 to 6; Room applies it when a version-5 file is
     * opened, before onValidateSchema checks the result.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = buildList {
        add(ProductsDatabase_AutoMigration_5_6_Impl())
    }

    /**
     * Each accessor returns the lazily created DAO held in the matching field above.
     */
    public override fun entryPointDao(): EntryPointDao = _entryPointDao.value

    public override fun productsDao(): ProductDao = _productDao.value

    public override fun productHighlightsDao(): HighlightDao = _highlightDao.value

    public override fun entryPointProductXRefDao(): EntryPointProductXRefDao =
        _entryPointProductXRefDao.value
}
