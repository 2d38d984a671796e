/*
 * Moshi mapping of the content JSON that uses domain model types directly for the campaign info,
 * tracking and card fields.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.squareup.moshi.Json
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.CampaignInfo
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.Card
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.TrackingData

/**
 * The JSON keys nudge, tracking and card map to properties with different names, while
 * preselectedCard is read under its own name.
 */
data class ContentDTO(
    @Json(name = "nudge")
    val campaignInfo: CampaignInfo,
    @Json(name = "tracking")
    val trackingData: TrackingData,
    @Json(name = "card")
    val cards: List<Card>,
    val preselectedCard: Int,
)
