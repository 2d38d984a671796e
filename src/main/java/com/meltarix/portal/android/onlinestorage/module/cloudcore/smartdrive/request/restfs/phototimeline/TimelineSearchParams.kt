package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Filters of a photo timeline search: media type, year range (inclusive), a geo search by text
 * or by location ids, and a search phrase. The default searches all media.
 */
@Parcelize
data class TimelineSearchParams(
    val mediaType: SearchMediaType = SearchMediaType.ALL,
    val fromYear: Int? = null,
    val toYear: Int? = null,
    val geoSearchByText: String? = null,
    val geoSearchByIds: List<GeoSearch>? = null,
    val searchPhrase: String? = null
) : Parcelable
