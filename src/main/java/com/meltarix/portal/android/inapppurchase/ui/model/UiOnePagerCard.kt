package com.meltarix.portal.android.inapppurchase.ui.model

/**
 * Unlike UiProductCard, badge has no default, so every caller must pass it.
 */
data class UiOnePagerCard(
    val animation: String,
    val icon: HeaderIcon,
    val headline: String,
    val description: String,
    val contentText: ContentText,
    val legalFootNote: LegalFootNote,
    val offerList: List<UiOffer>,
    val badge: String?
)

/**
 * The one-pager card as a product card, so both pages draw cards the same way.
 */
fun UiOnePagerCard.toProductCard(): UiProductCard = UiProductCard(
    name = headline,
    subtitle = description,
    headerIcon = icon,
    animationImage = animation,
    contentText = contentText,
    legalFootNote = legalFootNote,
    offerList = offerList,
    badge = badge,
)
