package com.meltarix.portal.android.onlinestorage.push

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A push about changes in a shared folder that others may write to: [count] files were uploaded
 * ([action] "UPLOAD") into the folder [resourceId] between the two times.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class WritableShareChangedData(
    @param:JsonProperty("firstModificationMillis") val firstModificationMillis: Long,
    @param:JsonProperty("lastModificationMillis") val lastModificationMillis: Long,
    @param:JsonProperty("count") val count: Int,
    @param:JsonProperty("resourceId") val resourceId: String,
    @param:JsonProperty("action") val action: String?,
    @param:JsonProperty("resources") val resources: List<ChangedResource>?
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ChangedResource(
        @param:JsonProperty("resourceId") val resourceId: String,
        @param:JsonProperty("parentResourceId") val parentResourceId: String?
    )
}
