package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One location a photo timeline search is restricted to.
 */
@Parcelize
data class GeoSearch(
    val type: GeoLocationType,
    val id: String
) : Parcelable
