/*
 * Describes one user interaction with a UI component for serialization; only the component path
 * and name are required, and the rest default to null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The annotations target getters, so Jackson writes each property under its quoted name when
 * serializing.
 */
data class AppUserInteractionInfoRepresentationV1(
    @get:JsonProperty("componentPath")
    val componentPath: String,

    @get:JsonProperty("componentName")
    val componentName: String,

    @get:JsonProperty("componentVariant")
    val componentVariant: String? = null,

    @get:JsonProperty("componentLabel")
    val componentLabel: String? = null,

    @get:JsonProperty("componentBadge")
    val componentBadge: String? = null,

    @get:JsonProperty("componentStatus")
    val componentStatus: ComponentStatus? = null,

    @get:JsonProperty("targetUrl")
    val targetUrl: String? = null,

    @get:JsonProperty("componentResultState")
    val componentResultState: String? = null,

    @get:JsonProperty("userAction")
    val userAction: String? = null,

    @get:JsonProperty("userActionObject")
    val userActionObject: String? = null
) {
    /**
     * Each status keeps its name as a string value, and the JsonProperty on each constant sets the
     * JSON text Jackson uses for it.
     */
    enum class ComponentStatus(val value: String) {
        @JsonProperty("ACTIVE")
        ACTIVE("ACTIVE"),

        @JsonProperty("INACTIVE")
        INACTIVE("INACTIVE")
    }
}
