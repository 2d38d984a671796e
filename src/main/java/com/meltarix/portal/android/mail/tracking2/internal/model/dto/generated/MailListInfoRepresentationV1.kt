package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class MailListInfoRepresentationV1(
    @get:JsonProperty("listType")
    val listType: String? = null,
    @get:JsonProperty("folderType")
    val folderType: String? = null,
    @get:JsonProperty("mailItemCount")
    val mailItemCount: Int? = null,
    @get:JsonProperty("favCount")
    val favCount: Int? = null,
    @get:JsonProperty("unreadCount")
    val unreadCount: Int? = null,
    @get:JsonProperty("renderedMailsCount")
    val renderedMailsCount: Int? = null,
    @get:JsonProperty("adInItemCount")
    val adInItemCount: Int? = null
)
