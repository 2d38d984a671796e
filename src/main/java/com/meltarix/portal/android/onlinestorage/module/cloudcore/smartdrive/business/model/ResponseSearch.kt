/*
 * Holds one search hit split into named property groups, and orders hits by the index of their
 * ui:client group.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseSearch(

    @JsonProperty("WEBDE:")
    val webde: ResponseBackupProperties? = null,

    @JsonProperty("ui:client")
    val uiClient: ResponseBackupProperties? = null,

    @JsonProperty("ui:fs")
    val uiFS: ResponseResourceInfo? = null

) : Comparable<ResponseSearch> {

    /**
     * Hits without a client group sort before hits with one, and two hits without one are equal.
     * Two hits with client groups compare by index difference, so indexes 3 and 5 give -2 and the
     * 3 sorts first.
     */
    override fun compareTo(param: ResponseSearch) = when {

        param.uiClient != null && uiClient == null -> -1

        param.uiClient == null && uiClient != null -> +1

        uiClient != null -> uiClient.index!! - param.uiClient!!.index!!

        else -> 0
    }
}
