package com.meltarix.portal.android.cocos.model.context

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The context a look-up is answered for: the client (app, device, accounts) and general
 * properties. Build it with [CocosContextBuilder].
 */
data class CocosContext(
    @get:JsonProperty("client") val client: Client,
    @get:JsonProperty("properties") val properties: Map<String, Any>,
)
