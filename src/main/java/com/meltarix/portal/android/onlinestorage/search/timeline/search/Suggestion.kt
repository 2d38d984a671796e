package com.meltarix.portal.android.onlinestorage.search.timeline.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.OsmAddress
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoSearch

/**
 * One entry of the timeline search suggestions: the name shown, its kind, the number of hits the
 * server counted for it, and for locations their address and the location ids to search by.
 * [isFromHistory] marks entries read back from the search history (they can be deleted).
 */
data class Suggestion(
    val displayName: String,
    val type: SuggestionType,
    val count: Int,
    val address: OsmAddress? = null,
    val geoSearches: List<GeoSearch> = emptyList(),
    val isFromHistory: Boolean = false,
) {
    val geoSearchByIds: List<GeoSearch>
        get() = geoSearches

    /**
     * Typed texts and locations are remembered; the default suggestions are always offered anyway.
     */
    fun keepInHistory(): Boolean = when (type) {
        SuggestionType.ALL, SuggestionType.ALL_PHOTOS, SuggestionType.ALL_VIDEOS -> false
        else -> true
    }

    /**
     * Whether [other] is the same search, whatever its count or origin.
     */
    fun isSameSearchAs(other: Suggestion): Boolean =
        displayName == other.displayName && type == other.type && geoSearches == other.geoSearches
}
