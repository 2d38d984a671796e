/*
 * Part of a multi-resource response whose entity arrives as a plain string; all four JSON fields
 * pass unchanged to ResponsePartialMultiResource, and null fields are omitted when serialized.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
class ResponsePartialInfoCompact @JsonCreator constructor(

    @JsonProperty("entity")
    entityString: String?,

    @JsonProperty("headers")
    headers: ResponseHeaders?,

    @JsonProperty("reason")
    reason: String?,

    @JsonProperty("statusCode")
    statusCode: Int?

) : ResponsePartialMultiResource(entityString, headers, reason, statusCode)
