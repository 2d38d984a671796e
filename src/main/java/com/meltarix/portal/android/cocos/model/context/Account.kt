package com.meltarix.portal.android.cocos.model.context

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.cocos.model.context.types.AccountBrand

/**
 * An account of the app as the look-up sees it. Build it with [AccountBuilder].
 */
data class Account(
    @get:JsonProperty("hashedAccountId") val hashedAccountId: String,
    @get:JsonProperty("brand") val brand: AccountBrand,
    @get:JsonProperty("isPaymail") val isPaymail: Boolean,
    @get:JsonProperty("properties") val properties: Map<String, Any>,
)
