package com.meltarix.portal.android.mail.tracking2.model

/**
 * The mail list shown when the event happened.
 */
data class MailListInfo(
    val listType: String? = null,
    val folderType: String? = null,
    val mailItemCount: Int? = null,
    val favoriteCount: Int? = null,
    val unreadCount: Int? = null,
    val renderedCount: Int? = null,
    val inboxAdCount: Int? = null
) : AdditionalTracking2Info
