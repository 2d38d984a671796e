package com.meltarix.portal.android.onlinestorage.search.timeline.search

/**
 * Kinds of timeline search suggestions: the default ones (all media, photos, videos), a typed
 * text, and locations by level ([GEO_MIXED]: one name that stands for locations of several
 * levels, e.g. a city and its state of the same name).
 */
enum class SuggestionType {
    ALL,
    ALL_PHOTOS,
    ALL_VIDEOS,
    TEXT_SEARCH,
    GEO_MIXED,
    COUNTRY_NAME,
    CITY_NAME,
    SUBURB_NAME,
    STREET_NAME,
    STATE_NAME;

    companion object {
        private val GEO_ID_NAMES = mapOf(
            "countryIdName" to COUNTRY_NAME,
            "stateIdName" to STATE_NAME,
            "cityIdName" to CITY_NAME,
            "streetIdName" to STREET_NAME,
            "suburbIdName" to SUBURB_NAME,
        )

        /**
         * The suggestion type of a location level as the geo search names it ("cityIdName" ...).
         */
        @JvmStatic
        fun fromGeoIdName(geoIdName: String): SuggestionType =
            GEO_ID_NAMES[geoIdName] ?: throw IllegalArgumentException("Unknown geo id name: $geoIdName")
    }
}
