/*
 * Builds and renders one-pager content. createFrom checks the DTO's toggles and preselected index,
 * then converts debug info, tracking and toggles into domain models. asFacadeData turns each
 * toggle into a UI toggle whose cards carry offers paired with prices looked up in the given
 * Products. listAllOffersSkus collects the deduplicated SKUs of every offer across all toggles and
 * cards.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.one_pager

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.mapOffersToPricing
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.Card
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.Products
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.TrackingData
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.OnePagerContentDTO
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.OnePagerDTO
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.Template
import com.meltarix.portal.android.inapppurchase.ui.model.FacadeData
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.LegalFootNote
import com.meltarix.portal.android.inapppurchase.ui.model.OnePagerToggle
import com.meltarix.portal.android.inapppurchase.ui.model.UiOffer
import com.meltarix.portal.android.inapppurchase.ui.model.UiOnePagerCard

data class OnePagerContent(
    override val template: Template,
    override val debugInfo: DebugInfo,
    override val tracking: TrackingData,
    private val toggles: List<Toggle>,
    private val selected: Int,
) : ContentBase(template, debugInfo, tracking) {

    override fun asFacadeData(products: Products): FacadeData.OnePagerData = FacadeData.OnePagerData(
        preselectedToggle = selected,
        toggles = mapTogglesToUi(toggles, products),
        trackingInfo = trackingBuilder.build(),
        debugInfo = debugInfo
    )

    /**
     * The inner maps give one list of SKU lists per toggle; flatMap merges the toggles, flatten
     * merges the cards, and distinct keeps each first occurrence, so offers a, b in one card and b
     * in another give [a, b].
     */
    override fun listAllOffersSkus(): List<String> = toggles.flatMap { it.cards.map { it.offers.map { it.sku } } }.flatten().distinct()

    private fun mapTogglesToUi(toggleList: List<Toggle>, products: Products): List<OnePagerToggle> = toggleList.map {
        OnePagerToggle(
            name = it.category,
            discountText = it.discount,
            cards = mapCardsToUi(it.cards, products)
        )
    }

    /**
     * mapOffersToPricing yields offer and pricing pairs; below, first supplies the offer's SKU,
     * variant, button and ids while second is the price, so offerList follows the order of that
     * pair list.
     */
    private fun mapCardsToUi(cardList: List<Card>, products: Products): List<UiOnePagerCard> = cardList.map { card ->
        val offerPricing = card.offers.mapOffersToPricing(products)

        // A card whose legalText is null still gets a LegalFootNote.Remote, holding null text.
        UiOnePagerCard(
            animation = card.illustration,
            icon = HeaderIcon.RemoteResource(card.icon),
            headline = card.product.title.text,
            description = card.product.subtitle.text,
            contentText = card.product.mapContentText(),
            legalFootNote = LegalFootNote.Remote(card.product.legalText?.text),
            offerList = offerPricing.map {
                UiOffer(
                    productId = it.first.sku,
                    pricing = it.second,
                    uiVariant = it.first.uiVariant,
                    button = it.first.button?.mapToUiButton(),
                    offerId = it.first.offerId,
                    promoId = it.first.promoId
                )
            },
            badge = card.badge?.text,
        )
    }

    companion object {
        /**
         * Throws IllegalArgumentException when the content has no toggles or the preselection
         * breaks the rules below; on success every DTO toggle becomes a Toggle in the same order.
         */
        internal fun createFrom(source: OnePagerDTO): OnePagerContent {

            val content: OnePagerContentDTO = source.content

            if (content.toggles.isEmpty()) {
                throw IllegalArgumentException("Content toggles cannot be empty/blank")
            }
            // A single toggle must not declare a preselection; multiple toggles need a valid index
            if (content.toggles.size == 1 && content.preselectedToggle != null) {
                throw IllegalArgumentException("Preselected toggle is not null")
            } else if (content.toggles.size > 1) {
                // With three toggles the valid range is 0..2, so a null index or 3 is rejected.
                if ((content.preselectedToggle == null) || content.preselectedToggle!! !in (0..<content.toggles.size)) {
                    throw IllegalArgumentException("Invalid preselected toggle index")
                }
            }


            return OnePagerContent(
                template = source.templateId,
                debugInfo = DebugInfo.init(source.debugInfo),
                tracking = TrackingData.init(source.content.tracking),
                toggles = source.content.toggles.map { Toggle.init(it) },
                selected = source.content.preselectedToggle ?: 0
            )
        }
    }
}
