/*
 * Holds one toggle group that Jackson builds through the annotated constructor: an optional
 * category and discount text, plus the cards it shows.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.CardDTO

/**
 * cards is non-nullable, so construction fails when the payload gives no list.
 */
data class ToggleDTO @JsonCreator constructor(
        @JsonProperty("toggleCategory") val toggleCategory: String?,
        @JsonProperty("discountInfoText") val discountInfoText: String?,
        @JsonProperty("cards") val cards: List<CardDTO>,
)
