/*
 * Domain content made of campaign info, tracking data, a list of cards and an integer preselected
 * card.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

data class Content(
    val campaignInfo: CampaignInfo,
    val tracking: TrackingData,
    val cards: List<Card>,
    val preselectedCard: Int,
) {
    companion object
}
