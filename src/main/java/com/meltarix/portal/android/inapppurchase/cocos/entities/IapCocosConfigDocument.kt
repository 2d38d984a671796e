package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The IAP configuration document of the config service. It comes in the legacy form (entry points
 * and products side by side) or the premium form (entry points holding their products); the
 * downloader turns the premium form into the legacy one.
 */
data class IapCocosConfigDocument(
    @JsonProperty("entryPoints") val cocosEntryPoints: List<CocosEntryPoints> = emptyList(),
    @JsonProperty("products") val cocosProducts: List<CocosProduct> = emptyList(),
    @JsonProperty("premiumEntryPoints") val premiumEntryPoints: List<CocosPremiumEntryPoint> = emptyList()
)

/**
 * An entry point of the premium form; its products are listed in display order, and the first is
 * preselected unless another is named.
 */
data class CocosPremiumEntryPoint(
    @JsonProperty("entryPointId") val entryPointId: String,
    @JsonProperty("campaign") val campaign: String = "",
    @JsonProperty("variant") val variant: String = "",
    @JsonProperty("preSelectedProductId") val preSelectedProductId: String? = null,
    @JsonProperty("bestSellerProductId") val bestSellerProductId: String? = null,
    @JsonProperty("specialProductId") val specialProductId: String? = null,
    @JsonProperty("products") val products: List<CocosPremiumProduct> = emptyList()
)

data class CocosPremiumProduct(
    @JsonProperty("id") val id: String,
    @JsonProperty("skus") val skus: List<String> = emptyList(),
    @JsonProperty("image") val image: String = "",
    @JsonProperty("crownType") val crownType: String? = null,
    @JsonProperty("hidePurchaseButton") val hidePurchaseButton: Boolean = false,
    @JsonProperty("contractUrl") val contractUrl: String? = null,
    @JsonProperty("texts") val texts: Map<String, CocosProductText> = emptyMap()
)

fun CocosPremiumEntryPoint.toCocosEntryPoint(): CocosEntryPoints = CocosEntryPoints(
    entryPointId = entryPointId,
    productIds = products.map { it.id },
    preSelectedProductId = preSelectedProductId ?: products.firstOrNull()?.id.orEmpty(),
    bestSellerProductId = bestSellerProductId.orEmpty(),
    specialProductId = specialProductId,
    campaign = campaign,
    variant = variant
)

fun CocosPremiumProduct.toCocosProduct(): CocosProduct = CocosProduct(
    id = id,
    productIds = skus,
    image = image,
    crownType = crownType,
    hidePurchaseButton = hidePurchaseButton,
    contractUrl = contractUrl,
    texts = texts
)
