package com.meltarix.portal.android.inapppurchase.tracking

/**
 * Extended version of tracking data object [TrackingInfo].
 * It holds:
 * @param campaign - value of tracking campaign param
 * @param variant - value of tracking variant param
 * @param totalPages - num of pages in primary action button
 * @param selectedPage - selected page
 * @param contentPosition - position of the clicked product (from the main list)
 * @param uiVariant - visual variant of the products screen (pager, thankyou-screen)
 *
 */
data class ExtendedTrackingInfo(
    val campaign: String? = null,
    val variant: String? = null,
    val totalPages: Int? = null,
    val selectedPage: Int? = null,
    val contentPosition: String? = null,
    val uiVariant: String? = null,
    val errorType: String? = null,
)
