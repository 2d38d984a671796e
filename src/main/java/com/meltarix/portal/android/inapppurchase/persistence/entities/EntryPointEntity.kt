package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * One entry point of the IAP configuration (table EntryPoint): which products it offers, in which
 * order, and which of them is preselected.
 */
@Entity(tableName = "EntryPoint")
@TypeConverters(ProductsDatabaseRoomConverter::class)
data class EntryPointEntity(
    @PrimaryKey
    val entryPointId: String,
    val preSelectedProductId: String,
    val bestSellerProductId: String,
    val specialProductId: String?,
    val productIdsSorted: List<String>,
    val campaign: String,
    val variant: String,
    val moduleType: String?
)
