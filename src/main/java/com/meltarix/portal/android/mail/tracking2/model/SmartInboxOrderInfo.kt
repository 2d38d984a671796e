/*
 * Order record whose fields all default: nullable values to null and shipments to an empty list.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class SmartInboxOrderInfo(
    val id: String? = null,
    val position: Int? = null,
    val unreadMailCount: Int? = null,
    val shipments: List<SmartInboxShipmentInfo> = emptyList()
)
