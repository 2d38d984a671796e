package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

enum class OneinboxStatus(val value: String) {
    @JsonProperty("ACTIVATED")
    ACTIVATED("ACTIVATED"),

    @JsonProperty("DEACTIVATED")
    DEACTIVATED("DEACTIVATED"),

    @JsonProperty("UNAVAILABLE")
    UNAVAILABLE("UNAVAILABLE"),

    @JsonProperty("UNKNOWN")
    UNKNOWN("UNKNOWN")
}
