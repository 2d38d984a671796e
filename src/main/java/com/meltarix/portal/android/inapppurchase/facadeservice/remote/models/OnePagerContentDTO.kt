/*
 * Content block of a one-pager response: tracking data, the toggles list and preselectedToggle.
 * Because preselectedToggle is an Int?, it accepts null, unlike preselectedCard in
 * MultiLandingPageContentDTO.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.ContentTrackingDTO

data class OnePagerContentDTO @JsonCreator constructor(
    @JsonProperty("preselectedToggle")
    val preselectedToggle: Int?,
    @JsonProperty("tracking")
    val tracking: ContentTrackingDTO,
    @JsonProperty("toggles")
    val toggles: List<ToggleDTO>
)
