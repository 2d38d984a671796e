/*
 * Maps a ProductDTO into a Product made of Text values, which mapContentText later turns into UI
 * content.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.ProductDTO
import com.meltarix.portal.android.inapppurchase.ui.model.ContentText

/**
 * Defines an In-App Purchase product.
 */
data class Product(
    val title: Text,
    val subtitle: Text,
    val bullets: List<Text>,
    val legalText: Text?,
    val infoText: String? = null
) {

    companion object {
        /**
         * A null source yields null rather than a product, so callers can map an absent product
         * without checking first.
         */
        internal fun initOptional(source: ProductDTO?): Product? {
            return source?.let { init(it) }
        }

        internal fun init(source: ProductDTO): Product {
            // A missing headline or subline becomes empty text, and missing bullets become an
            // empty list. A null legal text stays null; otherwise it is marked as markdown.
            // infoText is copied unchanged.
            return Product(
                title = Text.init(source.headline.orEmpty()),
                subtitle = Text.init(source.subline.orEmpty()),
                bullets = source.bullets?.map { Text.init(it.text) } ?: emptyList(),
                legalText = Text.initOptional(source.legalText, type = TextType.MARKDOWN),
                infoText = source.infoText
            )
        }
    }

    // Bullets take precedence over the info text; an empty highlight list is the fallback.
    fun mapContentText(): ContentText =
        if (bullets.isNotEmpty()) ContentText.Highlights(bullets.map { it.asHighlightText() })
        else infoText?.takeIf { it.isNotEmpty() }?.let { ContentText.SimpleText(it) }
            ?: ContentText.Highlights(emptyList())
}
