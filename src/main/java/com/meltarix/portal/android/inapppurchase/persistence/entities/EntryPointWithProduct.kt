package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * An entry point with its products (through [EntryPointProductXRefEntity]) and their highlights.
 */
data class EntryPointWithProduct(

    @Embedded
    val entryPointEntity: EntryPointEntity,

    @Relation(
        entity = ProductEntity::class,
        parentColumn = "entryPointId",
        entityColumn = "productId",
        associateBy = Junction(EntryPointProductXRefEntity::class)
    )
    val productList: List<ProductWithDetails>
)
