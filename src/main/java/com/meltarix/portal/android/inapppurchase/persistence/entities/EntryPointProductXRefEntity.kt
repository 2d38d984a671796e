package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Links an entry point to one of its products; removed with either side.
 */
@Entity(
    primaryKeys = ["entryPointId", "productId"],
    foreignKeys = [
        ForeignKey(
            entity = EntryPointEntity::class,
            parentColumns = ["entryPointId"],
            childColumns = ["entryPointId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = ProductEntity::class,
            parentColumns = ["productId"],
            childColumns = ["productId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("productId")]
)
data class EntryPointProductXRefEntity(
    val entryPointId: String,
    val productId: String,
    val moduleType: String?
)
