package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.meltarix.portal.android.inapppurchase.ui.model.CrownType

/**
 * One product of the IAP configuration (table Product), joined with its Play Store details at
 * download time.
 *
 * @property idInCocos the product's id in the configuration (column productId)
 * @property productIds the Play Store product ids the configuration lists for it (column skus)
 */
@Entity(tableName = "Product")
@TypeConverters(ProductsDatabaseRoomConverter::class)
data class ProductEntity(
    @PrimaryKey
    @ColumnInfo(name = "productId")
    val idInCocos: String,
    val image: String,
    @ColumnInfo(name = "skus")
    val productIds: List<String>,
    val price: String,
    val title: String,
    val description: String,
    val subscriptionPeriod: String,
    val freeTrialPeriod: String,
    val hidePurchaseButton: Boolean,
    val crownType: CrownType,
    val playStoreProductId: String,
    val moduleType: String?,
    val contractUrl: String?,
    val priceAmountMicros: Long
)
