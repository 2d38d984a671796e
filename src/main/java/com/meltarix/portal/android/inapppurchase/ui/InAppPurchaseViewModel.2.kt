package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.ui.model.ContentText
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.Highlight
import com.meltarix.portal.android.inapppurchase.ui.model.HighlightType
import com.meltarix.portal.android.inapppurchase.ui.model.LegalFootNote
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard

/**
 * Fixed local card with four checkmark highlights; isServerData = false keeps it apart from cards
 * built from fetched data.
 */
internal val PlaceHolderProduct: UiProductCard =
    run {
        val highType = HighlightType.CHECKMARK
        UiProductCard(
            title = "placeholder_title",
            description = "placeholder_description",
            headerIcon = HeaderIcon.RemoteResource("icon"),
            imageSource = "product_image",
            content =
                ContentText.Highlights(
                    listOf(
                        Highlight("place_highlight1", highType),
                        Highlight("place_highlight2", highType),
                        Highlight("place_highlight3", highType),
                        Highlight("place_highlight4", highType)),
                ),
            -1,
            isServerData = false,
            legalNotes = LegalFootNote.Local(""),
            paymentPeriods = emptyList(),
        )
    }

/**
 * Wraps the single local card with no tracking or debug info; selectedPage keeps its default of 0.
 */
private val PlaceholderMultiLandingPageUI: MultiLandingPageUi =
    MultiLandingPageUi(
        isPlaceHolderData = true,
        trackingInfo = null,
        debugInfo = null,
        productDataList = listOf(PlaceHolderProduct),
    )
