/*
 * Declares the Room database over four entity tables and gives one DAO accessor per table, which
 * the concrete implementation supplies. The schema is at version 6, and a version-5 file is
 * brought forward by the declared automatic migration, which names the nested spec class below.
 */
package com.meltarix.portal.android.inapppurchase.persistence

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity

@Database(
    entities = [EntryPointEntity::class, ProductEntity::class, HighlightEntity::class, EntryPointProductXRefEntity::class],
    version = 6,
    autoMigrations = [
        AutoMigration(from = 5, to= 6, spec = ProductsDatabase.RenameSkuColumnInProductsTableMigration::class)
    ]
)
abstract class ProductsDatabase : RoomDatabase() {
    abstract fun entryPointDao(): EntryPointDao

    abstract fun productsDao(): ProductDao

    abstract fun productHighlightsDao(): HighlightDao

    abstract fun entryPointProductXRefDao(): EntryPointProductXRefDao

    /**
     * Empty spec named by the 5 to 6 migration; the migration code creates an instance and calls
     * its post-migrate hook after rebuilding Product.
     */
    class RenameSkuColumnInProductsTableMigration : AutoMigrationSpec
}
