package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Expresses the alert properties.
 *
 * @param alertName The name of the alert.
 * @param alertLabel The label of the alert.
 * @param alertType The type of the alert.
 * @param alertUpdateTimestamp The update timestamp of the alert.
 * @param alertState The state of the alert.
 * @param alertCategory The category of the alert.
 */
data class AlertItemRepresentationV1(
    @get:JsonProperty("alertName")
    val alertName: String? = null,

    @get:JsonProperty("alertLabel")
    val alertLabel: String? = null,

    @get:JsonProperty("alertType")
    val alertType: String? = null,

    @get:JsonProperty("alertUpdateTimestamp")
    val alertUpdateTimestamp: Long? = null,

    @get:JsonProperty("alertState")
    val alertState: String? = null,

    @get:JsonProperty("alertCategory")
    val alertCategory: String? = null
)
