package com.meltarix.portal.android.onlinestorage.preferences.help

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One question of the FAQ from the config service: its title, a subtitle, and the address of the
 * answer page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FaqElement(
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("subtitle")
    val subtitle: String?,
    @JsonProperty("action")
    val action: String?,
)
