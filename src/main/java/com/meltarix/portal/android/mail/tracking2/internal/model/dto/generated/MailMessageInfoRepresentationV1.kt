package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class MailMessageInfoRepresentationV1(
    @get:JsonProperty("messageId")
    val messageId: String? = null,
    @get:JsonProperty("messageUnreadStatus")
    val messageUnreadStatus: Boolean? = null,
    @get:JsonProperty("messageFavoriteStatus")
    val messageFavoriteStatus: Boolean? = null,
    @get:JsonProperty("messageAttachmentStatus")
    val messageAttachmentStatus: Boolean? = null,
    @get:JsonProperty("tdCheckerId")
    val tdCheckerId: String? = null,
    @get:JsonProperty("tdSenderId")
    val tdSenderId: String? = null
)
