/*
 * Holds a permission's name and whether it is granted, as optional fields serialized by Jackson.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class PermissionRepresentationV1 (
    @get:JsonProperty("name")
    val name: kotlin.String? = null,

    @get:JsonProperty("isGranted")
    val isGranted: kotlin.Boolean? = null
)
