/*
 * Jackson model of the content block in a multi landing page response: the preselectedCard number,
 * tracking data and the cards list, each bound through @JsonCreator to the JSON key of the same
 * name.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.CardDTO
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.ContentTrackingDTO

data class MultiLandingPageContentDTO @JsonCreator constructor(
    @JsonProperty("preselectedCard")
    val preselectedCard: Int,
    @JsonProperty("tracking")
    val tracking: ContentTrackingDTO,
    @JsonProperty("cards")
    val cards: List<CardDTO>
)
