/*
 * Holds everything a product card draws; cards built from a one-pager reuse it via toProductCard.
 */
package com.meltarix.portal.android.inapppurchase.ui.model

import kotlin.ReplaceWith

/**
 * orderIndex and preselected default to 0 and false, so toProductCard can leave them out; badge
 * defaults to null as well.
 */
data class UiProductCard(
    val name: String,
    val subtitle: String,
    val headerIcon: HeaderIcon,
    val animationImage: String,
    val contentText: ContentText,
    @Deprecated(message = "Used only when Cocos is source. Should be removed")
    val orderIndex: Int = 0,
    @Deprecated(
        message = "Used only when Cocos is source.",
        replaceWith = ReplaceWith(
            expression = "FacadeData.MultiLandingPageData.preselected",
            imports = ["com.meltarix.portal.android.inapppurchase.data"]
        )
    )
    val preselected: Boolean = false,
    val legalFootNote: LegalFootNote,
    val offerList: List<UiOffer>,
    val badge: String? = null
)
