/*
 * Holds allowed file types, which Jackson reads from the JSON field fileTypesAllowed.
 */
package com.meltarix.portal.android.onlinestorage.oovpreview.remote.model

import com.fasterxml.jackson.annotation.JsonProperty

data class SupportedFileTypesResponse(
    @param:JsonProperty("fileTypesAllowed")
    val supportedFileTypes: List<String>,
)
