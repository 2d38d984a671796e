/*
 * Identifies a visit for Jackson serialization, with the JSON name on each getter.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * visitId has no default and cannot be null, so it must always be given.
 */
data class VisitInfoRepresentationV1(
    @get:JsonProperty("visitId")
    val visitId: String,
    @get:JsonProperty("visitEventCounter")
    val visitEventCounter: Int? = null,
    @get:JsonProperty("appVisitId")
    val appVisitId: String? = null,
)
