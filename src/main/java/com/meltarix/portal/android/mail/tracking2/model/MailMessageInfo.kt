package com.meltarix.portal.android.mail.tracking2.model

/**
 * A mail an event is about.
 */
data class MailMessageInfo(
    val mailId: String? = null,
    val isUnread: Boolean? = null,
    val isFavorite: Boolean? = null,
    val hasAttachments: Boolean? = null,
    val tdCheckerId: String? = null,
    val tdSenderId: String? = null
)
