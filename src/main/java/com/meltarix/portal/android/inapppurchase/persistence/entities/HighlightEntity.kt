package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One highlight line of a product (table ProductHighlights); removed with its product.
 *
 * @property type the [com.meltarix.portal.android.inapppurchase.ui.model.HighlightType] value
 */
@Entity(
    tableName = "ProductHighlights",
    foreignKeys = [
        ForeignKey(
            entity = ProductEntity::class,
            parentColumns = ["productId"],
            childColumns = ["productId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("productId")]
)
data class HighlightEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val productId: String,
    val text: String,
    val type: Int,
    val moduleType: String?
)
