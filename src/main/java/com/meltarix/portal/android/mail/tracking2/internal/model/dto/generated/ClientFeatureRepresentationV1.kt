package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class ClientFeatureRepresentationV1(
    @get:JsonProperty("featureName")
    val featureName: String,
    @get:JsonProperty("featureSupport")
    val featureSupport: Boolean
)
