/*
 * Holds the product cards for a multi-card landing page, the selected page, and whether the cards
 * are placeholders.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard

data class MultiLandingPageState(val isPlaceHolderData: Boolean, val productDataList : List<UiProductCard>, val selectedPage: Int) : ContentState {
    val itemCount: Int
        get()  = productDataList.size
}
