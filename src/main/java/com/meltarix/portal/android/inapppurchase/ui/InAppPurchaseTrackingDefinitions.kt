/*
 * Turns paywall UI state into PremiumAnalytics calls, using extension functions. The state is
 * either a one-pager, which has toggles of cards, or a multi-landing page, which has a list of
 * products. Each public function reads the current selection from the state and works out the
 * content name, list length, position, campaign, variant and funnel id, then passes them to the
 * matching PremiumAnalytics method. The private extendedTrackingInfo helper builds the
 * ExtendedTrackingInfo payload that every event shares, from the same state. componentPath turns
 * pricing periods into component path strings.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalytics
import com.meltarix.portal.android.inapppurchase.tracking.ExtendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.Label
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod
import com.meltarix.portal.android.inapppurchase.ui.model.UiOffer

import timber.log.Timber

/**
 * Reports a tab switch on a one-pager from the toggle at selectedToggle; the top card's headline
 * stands for the content and the position is always sent as 1.
 */
fun PremiumAnalytics.trackOnePagerTabClicked(state: OnePagerUi) {
    // Placeholder state is never tracked; the function returns before it reads any toggle.
    if (state.isPlaceHolderData) return
    // selectedToggle is used directly as an index into toggles, so it must be in range or the call
    // throws.
    state.toggles[state.selectedToggle].let { toggle ->
        val topCard = toggle.cards.firstOrNull()
        // When the selected toggle has no cards, the title falls back to an empty string through
        // orEmpty.
        val topCardTitle = topCard?.headline.orEmpty()
        val toggleName = toggle.name
        val listSize = toggle.cards.size
        trackOnePagerTabClicked(
            // name of the toggle that was selected
            toggleName.orEmpty(),
            // top most card name in the onePager
            topCardTitle,
            // ui variant
            state.trackingInfo.variant,
            // extended info
            extendedTrackingInfo = state.extendedTrackingInfo(),
            // debug information
            state.debugInfo.campaignId,
            state.trackingInfo.campaign,
            // length of the list of onePager
            listSize,
            // relative position of the card in list
            1
        )
    }
}

/**
 * Reports a page change on a multi-landing page; selectedPage is both the index into
 * productDataList and the reported subContentIndex.
 */
fun PremiumAnalytics.trackMultiLandingPageChange(state: MultiLandingPageUi) {
    if (state.isPlaceHolderData) return
    val context = state.selectedPage
    val product = state.productDataList[context]
    val listSize = state.productDataList.size
    val campaign = state.trackingInfo?.campaign
    val variant = state.trackingInfo?.variant
    // On this type trackingInfo and debugInfo are nullable, unlike on OnePagerUi; when debug info
    // is missing the funnel id is sent as -1.
    val campaignId = state.debugInfo?.campaignId ?: -1L
    trackMultiLandingPageChanged(
        contentName = product.name,
        contentVariant = variant.orEmpty(),
        extendedTrackingInfo = state.extendedTrackingInfo(),
        funnelId = campaignId,
        funnelEntryPoint = campaign.orEmpty(),
        subContentCount = listSize,
        subContentIndex = context
    )
}

/**
 * Reports a tap on a purchase button and picks the multi-landing or one-pager event from the
 * concrete type of state. uiVariant replaces the uiVariant in the extended info and is also sent
 * as productName.
 */
fun PremiumAnalytics.trackPurchaseClick(
    state: UiContentBase?,
    sku: String,
    uiVariant: String,
    offerId: Long,
    pricingPeriod: PricingPeriod
) {
    // A null state makes the whole call do nothing; since let is inline, the return inside it
    // leaves trackPurchaseClick itself.
    state?.let {
        if (state.isPlaceHolderData) return
        val isMultiLanding = state is MultiLandingPageUi
        val context = if (isMultiLanding) {
            (state as MultiLandingPageUi).selectedPage
        } else {
            // onePager will always be on the first position
            1
        }

        // The casts expect state to be one of the two types; for a one-pager the count is the
        // number of cards in the selected toggle.
        val listSize = if (isMultiLanding) {
            (state as MultiLandingPageUi).productDataList.size
        } else {
            (state as OnePagerUi).let {
                it.toggles[it.selectedToggle].cards.size
            }
        }
        // A multi-landing page uses the selected product's name. A one-pager searches the selected
        // toggle for the first card whose offerList holds offerId: with offerId 42, it takes the
        // first card that has an offer 42. When no card matches it gives null, which orEmpty later
        // turns into an empty string.
        val componentName = if (isMultiLanding) {
            (state as MultiLandingPageUi).productDataList[context].name
        } else {
            (state as OnePagerUi).let {
                val selectedToggle = it.toggles[it.selectedToggle]
                selectedToggle.cards.firstOrNull() {
                    it.offerList.map { it.offerId }.contains(offerId)
                }?.headline
            }
        }
        val campaign = state.trackingInfo?.campaign
        val variant = state.trackingInfo?.variant
        val campaignId = state.debugInfo?.campaignId ?: -1L

        // copy keeps campaign, variant, totalPages and selectedPage from the state and replaces
        // only uiVariant.
        val info = state.extendedTrackingInfo().copy(uiVariant = uiVariant)
        // Both branches send the same set of arguments; only the event they call differs.
        if (isMultiLanding) {
            trackMultiLandingPagePurchaseClicked(
                // name of the promotion was clicked displayed on card
                componentName.orEmpty(),
                variant.orEmpty(),
                // component path derived from the pricing period
                pricingPeriod.componentPath(),
                // extended information
                extendedTrackingInfo = info,
                // debug information
                funnelId = campaignId,
                funnelEntryPoint = campaign.orEmpty(),
                offerId = offerId.toString(),
                productName = uiVariant,
                sku = sku,
                // length of list
                subContentCount = listSize,
                // the relative position in the list where purchase was clicked
                subContentIndex = context
            )
        } else {
            trackOnePagerPurchaseClicked(
                // name of the promotion was clicked displayed on card
                componentName.orEmpty(),
                variant.orEmpty(),
                // component path derived from the pricing period
                pricingPeriod.componentPath(),
                // extended information
                extendedTrackingInfo = info,
                // debug information
                funnelId = campaignId,
                funnelEntryPoint = campaign.orEmpty(),
                offerId = offerId.toString(),
                productName = uiVariant,
                sku = sku,
                // length of list
                subContentCount = listSize,
                // the relative position in the list where purchase was clicked
                subContentIndex = context
            )
        }
    }
}

/**
 * The success, cancel and error events carry only the extended tracking info, and unlike purchase
 * clicks they do not check isPlaceHolderData.
 */
fun PremiumAnalytics.trackPurchaseSucceed(state: UiContentBase?) {
    state?.let {
        trackAction(TrackAction.EVENT_PURCHASE_SUCCESS, it.extendedTrackingInfo())
    }
}

fun PremiumAnalytics.trackPurchaseCanceledByUser(state: UiContentBase?) {
    state?.let {
        trackAction(TrackAction.EVENT_PURCHASE_CANCELED_BY_USER, it.extendedTrackingInfo())
    }
}

/**
 * The error string is added as errorType on a copy of the extended info.
 */
fun PremiumAnalytics.trackPurchaseError(state: UiContentBase?, error: String) {
    state?.let {
        trackAction(
            action = TrackAction.EVENT_PURCHASE_FAILED,
            trackingInfo = it.extendedTrackingInfo().let { extendedState ->
                extendedState.copy(
                    errorType = error
                )
            })
    }
}

/**
 * Facade errors have no UI state, so the label's toString is sent as the payload.
 */
fun PremiumAnalytics.trackFacadeError(label: Label) {
    trackAction(TrackAction.EVENT_FACADE_ERROR, label.toString())
}

/**
 * Picks the display event by page count. A multi-landing page with one product is reported as a
 * single landing page and one with more than one as a multi page, while an empty list only logs an
 * error. Any other state is cast to OnePagerUi.
 */
fun PremiumAnalytics.trackCurrentLandingPageView(state: UiContentBase?) {
    if (state == null) return
    if (state is MultiLandingPageUi) {
        when {
            state.productDataList.size == 1 -> trackSingleLandingPageDisplayed(state)
            state.productDataList.size > 1 -> trackMultiLandingPageDisplayed(state)
            else ->
                Timber.e("Product data list is empty, can not perform tracking: ${this@trackCurrentLandingPageView}")
        }
    } else {
        trackOnePagerDisplayed(state as OnePagerUi)
    }
}

/**
 * Splits by product count in the same way as trackCurrentLandingPageView, but for exposure events,
 * where each offer of the selected product is reported on its own.
 */
fun PremiumAnalytics.trackMultiLandingPageExpose(state: MultiLandingPageUi?) {
    if (state == null) return
    when {
        state.productDataList.size == 1 -> trackSingleLandingPageExposed(state)
        state.productDataList.size > 1 -> trackMultiLandingPageExposed(state)
        else ->
            Timber.e("Product data list is empty, can not perform tracking: ${this@trackMultiLandingPageExpose}")
    }
}

/**
 * Discount display is reported with the extended tracking info alone and has no placeholder check.
 */
fun PremiumAnalytics.trackOnePagerDiscountShown(state: OnePagerUi) {
    trackAction(
        action = TrackAction.EVENT_DISCOUNT_SHOWN,
        trackingInfo = state.extendedTrackingInfo()
    )
}

/**
 * Reports that one offer's button was shown on a one-pager. The content name comes from the first
 * card of the selected toggle, whichever card actually holds the offer.
 */
fun PremiumAnalytics.trackOnePagerButtonShown(state: OnePagerUi, offer: UiOffer) {
    val context = 1
    val listSize = state.toggles[state.selectedToggle].cards.size
    val card = state.toggles[state.selectedToggle].cards.firstOrNull()
    val componentId = card?.headline.orEmpty()
    val campaign = state.trackingInfo.campaign
    val variant = state.trackingInfo.variant
    val campaignId = state.debugInfo.campaignId
    // An offer with no pricing or no pricing period gets an empty component path.
    val pricingPeriod = offer.pricing?.pricingPeriod?.componentPath() ?: ""
    val info = state.extendedTrackingInfo()
    // The offer's numeric offerId is sent as a string offerId, and offer.productId is sent as sku.
    val productId = offer.offerId.toString()
    val sku = offer.productId
    val uiVariant = offer.uiVariant

    trackOnePagerExposed(
        componentPath = pricingPeriod,
        // name of the promotion displayed on card
        contentName = componentId,
        contentVariant = variant,
        // extended information
        extendedTrackingInfo = info,
        // debug information
        funnelId = campaignId,
        funnelEntryPoint = campaign,
        offerId = productId,
        sku = sku,
        productName = uiVariant,
        // length of list
        subContentCount = listSize,
        // the relative position in the list
        subContentIndex = context
    )
}

/**
 * Exit is tracked with the extended info alone; a null state sends nothing.
 */
fun PremiumAnalytics.trackExit(state: UiContentBase?) {
    state?.let {
        trackAction(TrackAction.ACTION_EXIT, state.extendedTrackingInfo())
    }
}

/**
 * Fills in the display fields for a one-pager. The inner call passes named content arguments and
 * no uiState, so it does not match this overload and does not recurse.
 */
private fun PremiumAnalytics.trackOnePagerDisplayed(uiState: OnePagerUi) {
    val context = 1

    uiState.toggles[uiState.selectedToggle].let {
        val listSize = it.cards.size
        // Despite its name, toggle holds the first card, and that card's headline becomes the
        // content name.
        val toggle = it.cards.firstOrNull()
        val componentId = toggle?.headline.orEmpty()
        val campaign = uiState.trackingInfo.campaign
        val variant = uiState.trackingInfo.variant
        val campaignId = uiState.debugInfo.campaignId
        trackOnePagerDisplayed(
            contentName = componentId,
            contentVariant = variant,
            extendedTrackingInfo = uiState.extendedTrackingInfo(),
            funnelId = campaignId,
            funnelEntryPoint = campaign,
            subContentCount = listSize,
            subContentIndex = context
        )
    }
}

/**
 * The single-page display event sends no list count or index, because this path runs only when
 * productDataList has exactly one entry.
 */
private fun PremiumAnalytics.trackSingleLandingPageDisplayed(uiState: MultiLandingPageUi) {
    val context = uiState.selectedPage
    val product = uiState.productDataList[context]
    val componentId = product.name
    val campaign = uiState.trackingInfo?.campaign
    val variant = uiState.trackingInfo?.variant
    val campaignId = uiState.debugInfo?.campaignId ?: -1L
    trackSingleLandingPageDisplayed(
        contentName = componentId,
        contentVariant = variant.orEmpty(),
        // extended information
        extendedTrackingInfo = uiState.extendedTrackingInfo(),
        // debug information
        funnelId = campaignId,
        funnelEntryPoint = campaign.orEmpty()
    )
}

/**
 * Sends the product count as subContentCount and selectedPage as subContentIndex, the same values
 * that trackMultiLandingPageChange sends.
 */
private fun PremiumAnalytics.trackMultiLandingPageDisplayed(uiState: MultiLandingPageUi) {
    val context = uiState.selectedPage
    val product = uiState.productDataList[context]
    val listSize = uiState.productDataList.size
    val componentId = product.name
    val campaign = uiState.trackingInfo?.campaign
    val variant = uiState.trackingInfo?.variant
    val campaignId = uiState.debugInfo?.campaignId ?: -1L
    trackMultiLandingPageDisplayed(
        contentName = componentId,
        contentVariant = variant.orEmpty(),
        // extended information
        extendedTrackingInfo = uiState.extendedTrackingInfo(),
        // debug information
        funnelId = campaignId,
        funnelEntryPoint = campaign.orEmpty(),
        // length of list
        subContentCount = listSize,
        // the relative position in the list
        subContentIndex = context
    )
}

/**
 * Sends one exposure event for each offer of the selected product, each with its own component
 * path, offer id, sku and product name; an empty offerList sends nothing.
 */
private fun PremiumAnalytics.trackSingleLandingPageExposed(uiState: MultiLandingPageUi) {
    val context = uiState.selectedPage
    val product = uiState.productDataList[context]
    val componentId = product.name
    val campaign = uiState.trackingInfo?.campaign
    val variant = uiState.trackingInfo?.variant
    val campaignId = uiState.debugInfo?.campaignId ?: -1L
    product.offerList.forEach { offer ->
        trackSingleLandingPageExposed(
            componentPath = offer.pricing?.pricingPeriod?.componentPath() ?: "",
            contentName = componentId,
            contentVariant = variant.orEmpty(),
            // extended information
            extendedTrackingInfo = uiState.extendedTrackingInfo(),
            funnelId = campaignId,
            funnelEntryPoint = campaign.orEmpty(),
            offerId = offer.offerId.toString(),
            sku = offer.productId,
            productName = offer.uiVariant
        )
    }
}

/**
 * Works like the single-page version but adds the product count and selectedPage as the position
 * to every per-offer event.
 */
private fun PremiumAnalytics.trackMultiLandingPageExposed(uiState: MultiLandingPageUi) {
    val context = uiState.selectedPage
    val product = uiState.productDataList[context]
    val componentId = product.name
    val listSize = uiState.productDataList.size
    val campaign = uiState.trackingInfo?.campaign
    val variant = uiState.trackingInfo?.variant
    val campaignId = uiState.debugInfo?.campaignId ?: -1L
    product.offerList.forEach { offer ->
        trackMultiLandingPageExposed(
            componentPath = offer.pricing?.pricingPeriod?.componentPath() ?: "",
            contentName = componentId,
            contentVariant = variant.orEmpty(),
            // extended information
            extendedTrackingInfo = uiState.extendedTrackingInfo(),
            funnelId = campaignId,
            funnelEntryPoint = campaign.orEmpty(),
            offerId = offer.offerId.toString(),
            sku = offer.productId,
            productName = offer.uiVariant,
            // length of list
            subContentCount = listSize,
            // the relative position in the list
            subContentIndex = context
        )
    }
}

/**
 * Builds the shared payload, with totalPages and selectedPage following the same rules as
 * subContentCount and subContentIndex elsewhere. A multi-landing page gives its product count and
 * selectedPage, and a one-pager gives its selected toggle's card count and 1. The when expressions
 * have no else, which compiles only because these two types cover every UiContentBase.
 */
private fun UiContentBase.extendedTrackingInfo(): ExtendedTrackingInfo {
    return ExtendedTrackingInfo(
        campaign = trackingInfo?.campaign,
        variant = trackingInfo?.variant,
        totalPages = when (this) {
            is MultiLandingPageUi -> this.productDataList.size

            is OnePagerUi -> this.let {
                // Like the callers, this indexes toggles directly with selectedToggle, so an index
                // out of range throws here too.
                it.toggles[it.selectedToggle].cards.size
            }
        },
        selectedPage = when (this) {
            is MultiLandingPageUi -> this.selectedPage
            // onePager will always be on the first position
            is OnePagerUi -> 1
        }
    )
}

/**
 * Only MONTH and YEAR map to button paths, and the other periods all give "Unknown"; for example,
 * MONTH_6 yields "Unknown". The when needs no else because it lists every PricingPeriod entry.
 */
private fun PricingPeriod.componentPath(): String {
    return when (this) {
        PricingPeriod.WEEK, PricingPeriod.WEEKS_4, PricingPeriod.MONTH_3, PricingPeriod.MONTH_6 -> "Unknown"
        PricingPeriod.MONTH -> "upgrade-button-monthly"
        PricingPeriod.YEAR -> "upgrade-button-annually"
    }
}
