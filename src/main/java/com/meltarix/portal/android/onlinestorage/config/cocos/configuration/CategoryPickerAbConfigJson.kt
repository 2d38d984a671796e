/*
 * Jackson binding for the A/B config, mapping the JSON "variant" field to a non-null string.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

import com.fasterxml.jackson.annotation.JsonProperty

data class CategoryPickerAbConfigJson(
    @JsonProperty("variant")
    val variant: String
)
