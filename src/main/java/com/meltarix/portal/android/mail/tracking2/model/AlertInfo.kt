package com.meltarix.portal.android.mail.tracking2.model

/**
 * The alerts shown when the event happened.
 */
data class AlertInfo(
    val alertCount: Int? = null,
    val alertItems: List<AlertItem>? = null,
    val alertUnreadCount: Int? = null
) : AdditionalTracking2Info
