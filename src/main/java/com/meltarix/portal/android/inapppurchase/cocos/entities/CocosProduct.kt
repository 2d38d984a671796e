package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity
import com.meltarix.portal.android.inapppurchase.ui.model.CrownType

/**
 * A product of the IAP configuration.
 *
 * @property id the product's id in the configuration
 * @property productIds the Play Store product ids that may sell it, in order of preference
 * @property texts title, description and highlights per language code
 */
data class CocosProduct(
    @JsonProperty("id") val id: String,
    @JsonProperty("productIds") val productIds: List<String> = emptyList(),
    @JsonProperty("image") val image: String = "",
    @JsonProperty("crownType") val crownType: String? = null,
    @JsonProperty("hidePurchaseButton") val hidePurchaseButton: Boolean = false,
    @JsonProperty("contractUrl") val contractUrl: String? = null,
    @JsonProperty("texts") val texts: Map<String, CocosProductText> = emptyMap()
)

/**
 * The texts of a product in one language; a blank title or description leaves the Play Store's.
 *
 * @property type of each highlight: 0 checkmark, 1 dash
 */
data class CocosProductText(
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("highlights") val highlights: List<CocosHighlight> = emptyList()
)

data class CocosHighlight(
    @JsonProperty("text") val text: String,
    @JsonProperty("type") val type: Int = 0
)

/**
 * The texts for [language], else the English ones, else the first.
 */
private fun CocosProduct.textsFor(language: String): CocosProductText? =
    texts[language] ?: texts[FALLBACK_LANGUAGE] ?: texts.values.firstOrNull()

fun CocosProduct.convertToHighlightEntityList(language: String, moduleType: String): List<HighlightEntity> =
    textsFor(language)?.highlights.orEmpty().map { highlight ->
        // id 0 lets the database assign the row id.
        HighlightEntity(0L, id, highlight.text, highlight.type, moduleType)
    }

fun CocosProduct.convertToProductEntity(playStore: PlayStoreDetail, moduleType: String, language: String): ProductEntity {
    val localized = textsFor(language)
    return ProductEntity(
        idInCocos = id,
        image = image,
        productIds = productIds,
        price = playStore.price,
        title = localized?.title?.takeIf { it.isNotBlank() } ?: playStore.title,
        description = localized?.description?.takeIf { it.isNotBlank() } ?: playStore.description,
        subscriptionPeriod = playStore.subscriptionPeriod,
        freeTrialPeriod = playStore.freeTrialPeriod,
        hidePurchaseButton = hidePurchaseButton,
        crownType = CrownType.entries.firstOrNull { it.name.equals(crownType, ignoreCase = true) } ?: CrownType.NONE,
        playStoreProductId = playStore.productId,
        moduleType = moduleType,
        contractUrl = contractUrl,
        priceAmountMicros = playStore.priceAmountMicros
    )
}

private const val FALLBACK_LANGUAGE = "en"
