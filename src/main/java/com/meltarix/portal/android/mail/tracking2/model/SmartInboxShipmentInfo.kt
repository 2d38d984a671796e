package com.meltarix.portal.android.mail.tracking2.model

/**
 * A parcel shipment shown in the smart inbox.
 */
data class SmartInboxShipmentInfo(
    val id: String? = null,
    val carrier: String? = null,
    val trackingState: String? = null,
    val trackingStateDetailed: String? = null
)
