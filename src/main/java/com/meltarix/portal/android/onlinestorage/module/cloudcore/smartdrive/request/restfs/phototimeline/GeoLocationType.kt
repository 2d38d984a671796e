package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

/**
 * Level of a location in a geo search; the value is the searched property.
 */
enum class GeoLocationType(val idName: String) {
    COUNTRY("countryIdName"),
    STATE("stateIdName"),
    CITY("cityIdName"),
    SUBURB("suburbIdName"),
    STREET("streetIdName")
}
