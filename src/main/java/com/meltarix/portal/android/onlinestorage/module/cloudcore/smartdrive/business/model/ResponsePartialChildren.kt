/*
 * Builds one part of a multi-resource response whose entity may arrive as JSON text or as a JSON
 * object. A textual entity goes to ResponsePartialMultiResource as the entity string, while an
 * object entity is converted into ResponseMetaInfo.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonNode
import com.meltarix.portal.android.lib.json.SafeObjectMapper

@JsonInclude(JsonInclude.Include.NON_NULL)
class ResponsePartialChildren @JsonCreator @Throws(JsonProcessingException::class) constructor(

    @JsonProperty("entity")
    entity: JsonNode?,

    @JsonProperty("headers")
    headers: ResponseHeaders?,

    @JsonProperty("reason")
    reason: String?,

    @JsonProperty("statusCode")
    statusCode: Int?

) : ResponsePartialMultiResource(

    // a textual entity is passed on as plain string
    (entity?.takeIf { it.isTextual }?.asText()),
    headers,
    reason,
    statusCode
) {

    // Any other node kind, such as a number, array or null, leaves this null, so a textual entity
    // yields a string in the base and null here.
    val entity: ResponseMetaInfo? =

        // only an object entity is parsed into meta info
        if (entity?.isObject == true) {

            // The constructor declares JsonProcessingException for failures of this conversion.
            SafeObjectMapper().treeToValue(entity, ResponseMetaInfo::class.java)

        } else {

            null
        }
}
