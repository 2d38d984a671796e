/*
 * Holds app settings as a value Jackson serializes, with each getter written under the JSON name
 * in its annotation.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable and defaults to null, so callers can build settings with any subset
 * of fields.
 */
data class AppSettingsRepresentationV1(
    @get:JsonProperty("accountCount")
    val accountCount: Int? = null,

    @get:JsonProperty("permissions")
    val permissions: List<PermissionRepresentationV1>? = null,

    @get:JsonProperty("convertHeicToJpg")
    val convertHeicToJpg: Boolean? = null,

    @get:JsonProperty("cloudSettings")
    val cloudSettings: AppCloudSettingsRepresentationV1? = null
)
