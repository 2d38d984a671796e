/*
 * Tracking name, channel and an optional map of string identifiers.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

data class TrackingData(
    val name: String,
    val channel: String,
    val trackingIdentifier: Map<String, String>?,
)
