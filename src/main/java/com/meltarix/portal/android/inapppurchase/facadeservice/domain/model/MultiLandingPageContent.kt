/*
 * Holds the content of a multi-card landing page and turns it into FacadeData for the UI.
 * createFrom checks the DTO, requiring at least one card and a preselected index inside the card
 * list, then converts each card through Card.init. listAllOffersSkus collects the distinct offer
 * SKUs across all cards. asFacadeData takes a Products value and maps each card either to a free
 * card without offers or to a paid card whose offers are paired with Pricing.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.mapOffersToPricing
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.Products
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.TrackingData
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.MultiLandingPageDTO
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.Template
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import com.meltarix.portal.android.inapppurchase.ui.model.ContentText
import com.meltarix.portal.android.inapppurchase.ui.model.FacadeData
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.Highlight
import com.meltarix.portal.android.inapppurchase.ui.model.LegalFootNote
import com.meltarix.portal.android.inapppurchase.ui.model.Pricing
import com.meltarix.portal.android.inapppurchase.ui.model.UiButton
import com.meltarix.portal.android.inapppurchase.ui.model.UiOffer
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard

data class MultiLandingPageContent(
    override val template: Template,
    override val debugInfo: DebugInfo,
    override val tracking: TrackingData,
    private val cards: List<Card>,
    private val preselected: Int
) : ContentBase(template, debugInfo, tracking) {
    companion object {
        /**
         * Both require checks throw IllegalArgumentException, and Card.init throws the same way
         * for a card without offers.
         */
        @Throws(IllegalArgumentException::class)
        internal fun createFrom(source: MultiLandingPageDTO): MultiLandingPageContent = with(source) {
            with(source.content) {
                require(cards.isNotEmpty()) { "Content cards cannot be empty/blank" }
                val size = cards.size
                // With three cards only indices 0, 1 and 2 pass; a negative index or one equal to
                // the size is rejected.
                require(preselectedCard in 0 until size) { "Invalid preselected card index" }
                MultiLandingPageContent(
                    templateId,
                    DebugInfo.init(debugInfo),
                    TrackingData.init(tracking),
                    cards.map(Card::init),
                    preselectedCard
                )
            }
        }
    }

    override fun asFacadeData(products: Products): FacadeData {
        // The tracking info is built from the inherited trackingBuilder and passed along with the
        // preselected index, the converted cards in their original order and the debug info.
        val builder: TrackingInfo.Builder = trackingBuilder
        return FacadeData.MultiLandingPageData(
            preselected,
            convertToProductData(products),
            builder.build(),
            debugInfo
        )
    }

    override fun listAllOffersSkus(): List<String> {
        // Flattens each card's offer SKUs into one list in card order and drops duplicates,
        // keeping first occurrences; cards with [a, b] and [b, c] give [a, b, c], and an empty SKU
        // stays in the result.
        return cards.map {
            it.offers.map { offer ->
                offer.sku
            }
        }.fold(mutableListOf<String>()) { acc, listSkus ->
            acc.addAll(listSkus)
            acc
        }.distinct()
    }

    // A card counts as free when none of its offers carries a SKU.
    private fun convertToProductData(productsFromGoogle: Products): List<UiProductCard> {
        val products = mutableListOf<UiProductCard>()
        for (card in cards) {
            // A card whose offers all have empty SKUs is free; one with SKUs "" and "x" is paid,
            // and its empty-SKU offer still goes through pricing.
            if (card.offers.isNullOrEmpty() || card.offers.all { it.sku.isEmpty() }) {
                products.add(mapToFreeProductCard(card))
                continue
            }
            // mapOffersToPricing pairs each offer with a Pricing drawn from the given Products,
            // and these pairs form the paid card's offer list.
            val pricingWithOffers = card.offers
                .mapOffersToPricing(productsFromGoogle)
            products.add(mapToPaidProduct(card, pricingWithOffers))
        }

        return products
    }

    /**
     * Free cards get an empty offer list and a local legal footnote without text, while title,
     * subtitle, icon, illustration, bullets and badge are copied as for paid cards.
     */
    private fun mapToFreeProductCard(card: Card) =
        UiProductCard(
            name = card.product.title.text,
            subtitle = card.product.subtitle.text,
            headerIcon = HeaderIcon.RemoteResource(card.icon),
            animationImage = card.illustration,
            contentText = ContentText.Highlights(card.product.bullets.map { it.asHighlightText() } as MutableList<Highlight>),
            orderIndex = -1,
            legalFootNote = LegalFootNote.Local(null),
            offerList = listOf(),
            badge = card.badge?.text
        )

    /**
     * Differs from the free mapping only in the remote legal footnote, taken from the product's
     * optional legal text, and in one UiOffer per priced offer.
     */
    private fun mapToPaidProduct(card: Card, offers: List<Pair<Offer, Pricing>>) =
        UiProductCard(
            name = card.product.title.text,
            subtitle = card.product.subtitle.text,
            headerIcon = HeaderIcon.RemoteResource(card.icon),
            animationImage = card.illustration,
            contentText = ContentText.Highlights(card.product.bullets.map { it.asHighlightText() } as MutableList<Highlight>),
            orderIndex = -1,
            legalFootNote = LegalFootNote.Remote(card.product.legalText?.text),
            offerList = offers.map { offer ->
                UiOffer(
                    offer.first.sku,
                    offer.second,
                    offer.first.uiVariant,
                    offer.first.button?.let {
                        // Only the button's text is carried over, so every offer button is shown
                        // as a SimpleButton.
                        UiButton.SimpleButton(it.text)
                    },
                    offer.first.offerId,
                    offer.first.promoId
                )
            },
            badge = card.badge?.text
        )
}
