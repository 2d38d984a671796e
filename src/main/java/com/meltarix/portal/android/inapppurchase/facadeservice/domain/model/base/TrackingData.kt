/*
 * Domain copy of the content tracking pair; init copies campaign and variant from
 * ContentTrackingDTO as they are, with no validation.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.ContentTrackingDTO

data class TrackingData(
    val campaign: String,
    val variant: String,
) {
    companion object {
        internal fun init(contentTrackingDTO: ContentTrackingDTO) = TrackingData(
            campaign = contentTrackingDTO.campaign,
            variant = contentTrackingDTO.variant
        )
    }
}
