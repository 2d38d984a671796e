package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod
import com.meltarix.portal.android.inapppurchase.ui.model.UiOffer

/**
 * What the paywall screen and activity ask the view model to do.
 */
sealed interface Action {
    data class PurchaseClicked(
        val productId: String,
        val uiVariant: String,
        val offerId: Long,
        val pricingPeriod: PricingPeriod,
        val promoId: String?,
    ) : Action

    data object InitialLoad : Action
    data object RefreshProducts : Action
    data class ContractDownload(val url: String) : Action
    data object Exit : Action
    data object BackPressed : Action
    data class CloseActivity(val result: InAppPurchaseActivityResult) : Action
    data object OpenNetworkSettings : Action
    data object Navigated : Action
    data object ErrorConsumed : Action
    data object ForceExposeEventConsumed : Action
    data class MultiLandingPageChangedByUserScroll(val selectedPage: Int) : Action
    data object OnePagerDiscountShown : Action
    data class OnePagerTabClicked(val selection: Int) : Action
    data class OnePagerOfferButtonShown(val offer: UiOffer) : Action
}
