package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

/**
 * A share of a resource as the app keeps it. [pin] is only set when a new pin is to be sent.
 */
data class ShareDetail(
    val resourceId: String?,
    val shareId: String?,
    val pin: String?,
    val expirationDate: Long?,
    val writable: Boolean,
    val hasPin: Boolean,
    val notificationsEnabled: Boolean
)
