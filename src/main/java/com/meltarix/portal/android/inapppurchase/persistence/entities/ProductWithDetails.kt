package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Needed for use of [Relation] annotation.
 *
 */
data class ProductWithDetails(

    @Embedded
    val productEntity: ProductEntity,

    @Relation(parentColumn = "productId", entityColumn = "productId")
    val highlights: List<HighlightEntity>
)
