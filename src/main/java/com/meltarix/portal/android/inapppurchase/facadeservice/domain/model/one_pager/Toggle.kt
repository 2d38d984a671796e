/*
 * Builds a domain Toggle from a ToggleDTO, copying the category and discount text and converting
 * each DTO card through Card.init, keeping their order.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.one_pager

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.Card
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.ToggleDTO

data class Toggle(
    val category: String?,
    val discount: String?,
    val cards: List<Card>
) {
    companion object {
        fun init(dtoToggle: ToggleDTO): Toggle {
            // An empty card list fails here with IllegalArgumentException, the exception type both
            // parsers turn into MalformedResponseBody.
            require(dtoToggle.cards.isNotEmpty()) { "Content cards cannot be empty/blank" }
            return Toggle(
                category = dtoToggle.toggleCategory,
                discount = dtoToggle.discountInfoText,
                cards = dtoToggle.cards.map {
                    Card.init(it)
                }
            )
        }
    }
}
