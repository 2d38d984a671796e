/*
 * Jackson-mapped root of the stored FAQ config, with an optional list of FAQ elements under
 * "elements".
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import com.fasterxml.jackson.annotation.JsonProperty

internal data class FaqCocosConfig(
    @JsonProperty("elements")
    val elements: List<FaqElement>?
)
