/*
 * Wraps a single ContentSize that Jackson reads from the "contentSize" JSON key, so the response
 * parses straight into its size pair.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class FastQuotaInfo @JsonCreator constructor(
    @param:JsonProperty("contentSize") val contentSize: ContentSize
)
