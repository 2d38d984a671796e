package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity

/**
 * An entry point of the IAP configuration: the products it offers, in display order.
 */
data class CocosEntryPoints(
    @JsonProperty("entryPointId") val entryPointId: String,
    @JsonProperty("productIds") val productIds: List<String> = emptyList(),
    @JsonProperty("preSelectedProductId") val preSelectedProductId: String = "",
    @JsonProperty("bestSellerProductId") val bestSellerProductId: String = "",
    @JsonProperty("specialProductId") val specialProductId: String? = null,
    @JsonProperty("campaign") val campaign: String = "",
    @JsonProperty("variant") val variant: String = ""
)

fun CocosEntryPoints.mapToEntryPointEntity(moduleType: String): EntryPointEntity = EntryPointEntity(
    entryPointId = entryPointId,
    preSelectedProductId = preSelectedProductId,
    bestSellerProductId = bestSellerProductId,
    specialProductId = specialProductId,
    productIdsSorted = productIds,
    campaign = campaign,
    variant = variant,
    moduleType = moduleType
)

fun CocosEntryPoints.mapToXRefEntityList(moduleType: String): List<EntryPointProductXRefEntity> =
    productIds.distinct().map { productId -> EntryPointProductXRefEntity(entryPointId, productId, moduleType) }
