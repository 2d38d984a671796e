/*
 * Moves a version-5 Product table to version 6 by rebuilding it. A new table with the final
 * columns is created, rows are copied across, the old table is dropped and the new one takes its
 * name, and the spec's hook runs last.
 */
package com.meltarix.portal.android.inapppurchase.persistence

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName", "RedundantVisibilityModifier")
public class ProductsDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
    private val callback: AutoMigrationSpec = ProductsDatabase.RenameSkuColumnInProductsTableMigration()

    public override fun migrate(db: SupportSQLiteDatabase) {
        // This column list must match the Product definition used for new files and for schema
        // validation, or the migrated file fails validation when it is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Product` (`productId` TEXT NOT NULL, "
            + "`image` TEXT NOT NULL, `skus` TEXT NOT NULL, `price` TEXT NOT NULL, "
            + "`title` TEXT NOT NULL, `description` TEXT NOT NULL, "
            + "`subscriptionPeriod` TEXT NOT NULL, `freeTrialPeriod` TEXT NOT NULL, `hidePurchaseButton` "
            + "INTEGER NOT NULL, `crownType` TEXT NOT NULL, "
            + "`playStoreProductId` TEXT NOT NULL, `moduleType` TEXT, `contractUrl` TEXT, "
            + "`priceAmountMicros` INTEGER NOT NULL, PRIMARY KEY(`productId`))")
        // The old originalSkuJson column is carried over as playStoreProductId
        db.execSQL("INSERT INTO `_new_Product` (`productId`,`image`,`skus`,`price`,`title`,`description`,"
            + "`subscriptionPeriod`,`freeTrialPeriod`,`hidePurchaseButton`,`crownType`,"
            + "`playStoreProductId`,`moduleType`,`contractUrl`,`priceAmountMicros`)"
            + " SELECT `productId`,`image`,`skus`,`price`,"
            + "`title`,`description`,`subscriptionPeriod`,`freeTrialPeriod`,`hidePurchaseButton`,"
            + "`crownType`,`originalSkuJson`,`moduleType`,`contractUrl`,"
            + "`priceAmountMicros` FROM `Product`")
        // The old table is dropped before the rename because the new table cannot take the name
        // Product while that name is still in use.
        db.execSQL("DROP TABLE `Product`")
        db.execSQL("ALTER TABLE `_new_Product` RENAME TO `Product`")
        callback.onPostMigrate(db)
    }
}
