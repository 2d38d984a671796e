/*
 * Pairs a partner name with one named parameter, its value and its piiGrade string; all fields are
 * optional and serialized under matching keys.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class ThirdPartyParameterRepresentationV1 (
    @get:JsonProperty("partnerName")
    val partnerName: kotlin.String? = null,

    @get:JsonProperty("name")
    val name: kotlin.String? = null,

    @get:JsonProperty("piiGrade")
    val piiGrade: kotlin.String? = null,

    @get:JsonProperty("value")
    val value: kotlin.String? = null
)
