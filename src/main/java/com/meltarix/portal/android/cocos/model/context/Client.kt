package com.meltarix.portal.android.cocos.model.context

import com.fasterxml.jackson.annotation.JsonProperty

data class Client(
    @get:JsonProperty("app") val app: App,
    @get:JsonProperty("device") val device: Device,
    @get:JsonProperty("accounts") val accounts: List<Account>,
)
