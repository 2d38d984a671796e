package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class ClientSideMasterDataRepresentationV1(
    @get:JsonProperty("userLevel")
    val userLevel: String? = null
)
