/*
 * Wraps optional cloud list information, serialized under the key listInfo.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class CloudInfoRepresentationV1(
    @get:JsonProperty("listInfo")
    val listInfo: CloudListInfoRepresentationV1? = null
)
