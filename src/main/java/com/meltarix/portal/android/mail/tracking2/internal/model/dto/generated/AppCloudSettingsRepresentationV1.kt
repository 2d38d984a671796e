package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Expresses the app cloud settings properties.
 *
 * @param autoFileUpload Indicates whether the auto file upload is enabled or not.
 * @param foldersFoundCount The number of found folders.
 * @param foldersActivatedCount The number of activated folders.
 */
data class AppCloudSettingsRepresentationV1(
    @get:JsonProperty("autoFileUpload")
    val autoFileUpload: Boolean? = null,

    @get:JsonProperty("foldersFoundCount")
    val foldersFoundCount: Int? = null,

    @get:JsonProperty("foldersActivatedCount")
    val foldersActivatedCount: Int? = null
)
