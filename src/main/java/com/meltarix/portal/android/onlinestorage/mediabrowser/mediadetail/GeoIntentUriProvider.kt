package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.net.Uri
import java.util.Locale

/**
 * The "geo:" address that opens a location in a maps app, with a pin at the location.
 */
object GeoIntentUriProvider {

    @JvmStatic
    fun getGeoUri(locationData: LocationData): Uri {
        val coordinates = String.format(Locale.US, "%f,%f", locationData.latitude, locationData.longitude)
        val label = if (locationData.locationName.isEmpty()) "" else "(${Uri.encode(locationData.locationName)})"
        return Uri.parse("geo:$coordinates?q=$coordinates$label")
    }
}
