package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import androidx.lifecycle.LiveData
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UiGeo

/**
 * The location of the media shown: its coordinates named by the address the server resolved for
 * them (the most local of street, suburb and city, with the country), or unnamed when the server
 * has none.
 */
class LocationDataLiveData : LiveData<LocationData>() {

    fun resolveLocationData(latitude: Double, longitude: Double, locationUiModel: UiGeo?) {
        postValue(LocationData(latitude, longitude, locationName(locationUiModel)))
    }

    private fun locationName(geo: UiGeo?): String {
        if (geo == null) return ""
        val local = listOf(geo.street, geo.suburb, geo.city, geo.state).firstOrNull { !it.isNullOrBlank() }
        return listOfNotNull(local, geo.country?.takeIf { it.isNotBlank() && it != local }).joinToString(", ")
    }
}
