/*
 * Models a paged search outcome as one of three cases, each carrying an eTag: Empty, NotModified,
 * or a Result holding a hit count and its entries.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

sealed class ResponsePagedSearch {

    abstract val eTag : String

    class Empty(override val eTag: String = "") : ResponsePagedSearch()

    class NotModified(override val eTag: String = "") : ResponsePagedSearch()

    /**
     * Jackson skips eTag here, so a parsed Result holds the empty default until a caller sets it.
     */
    data class Result (

        @JsonIgnore override val eTag: String = "",
        @JsonProperty("hitCount")
        val hitCount: Int,
        @JsonProperty("results")
        val results: List<ResponseInfo>

    ) : ResponsePagedSearch()
}
