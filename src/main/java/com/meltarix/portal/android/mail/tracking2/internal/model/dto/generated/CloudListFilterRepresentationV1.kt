/*
 * Describes one cloud list filter for JSON: its name, its label and whether it is selected, each
 * optional.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class CloudListFilterRepresentationV1(
    @get:JsonProperty("name")
    val name: String? = null,

    @get:JsonProperty("isSelected")
    val isSelected: Boolean? = null,

    @get:JsonProperty("label")
    val label: String? = null
)
