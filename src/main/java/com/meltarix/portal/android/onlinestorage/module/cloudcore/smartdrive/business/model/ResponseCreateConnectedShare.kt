/*
 * Jackson builds this share-creation response through the annotated constructor from the headers,
 * reason and statusCode, each optional. It passes them on to ResponsePartialMultiResource with
 * null as the first argument.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ResponseCreateConnectedShare @JsonCreator constructor(
    @JsonProperty("headers") headers: ResponseHeaders?,
    @JsonProperty("reason") reason: String?,
    @JsonProperty("statusCode") statusCode: Int?
) : ResponsePartialMultiResource(null, headers, reason, statusCode)
