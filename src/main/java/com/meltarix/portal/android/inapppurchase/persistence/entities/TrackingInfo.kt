/*
 * Carries a campaign and variant pair, built by a builder whose setters ignore null or empty
 * input, so an empty assignment keeps the previous value; build then throws
 * IllegalArgumentException if either is still unset.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

/**
 * Tracking parameters.
 *
 */
data class TrackingInfo(

    var campaign: String,

    var variant: String
) {

    /**
     * Builder for the class TrackingInfo.
     *
     */
    class Builder {

        // Only non-empty values are accepted
        var campaign: String? = null
            set(value) {
                if (value != null && value.isNotEmpty()) {
                    field = value
                }
            }

        var variant: String? = null
            set(value) {
                if (value != null && value.isNotEmpty()) {
                    field = value
                }
            }

        fun build(): TrackingInfo {
            if (campaign.isNullOrEmpty()) throw IllegalArgumentException("Campaign can't be null or empty")
            if (variant.isNullOrEmpty()) throw IllegalArgumentException("Variant can't be null or empty")

            // The checks above ensure both values are non-empty, so these non-null asserts cannot
            // throw.
            return TrackingInfo(
                campaign = campaign!!,
                variant = variant!!,
            )
        }
    }
}
