package com.meltarix.portal.android.inapppurchase.data

import com.meltarix.portal.android.inapppurchase.ui.model.Highlight
import com.meltarix.portal.android.inapppurchase.ui.model.HighlightType
import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod

/**
 * Placeholder product filled with dummy values.
 */
val placeHolderProduct = ProductData(
    "placeholder_product_id",
    "placeholder_title",
    "placeholder_description",
    "product_image",
    listOf(
        Highlight("place_highlight1", HighlightType.CHECKMARK),
        Highlight("place_highlight2", HighlightType.CHECKMARK),
        Highlight("place_highlight3", HighlightType.CHECKMARK),
        Highlight("place_highlight4", HighlightType.CHECKMARK)
    ),
    Pricing("placeholder_price", PricingPeriod.MONTH, 0),
    orderIndex = -1,
    preselected = false,
    legalInfo = LegalInfo("")
)
