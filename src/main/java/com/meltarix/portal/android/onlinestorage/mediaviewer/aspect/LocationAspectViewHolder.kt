/*
 * Shows where a picture was taken: place name as title and latitude and longitude, joined by two
 * spaces, as subtitle; a null location hides the row.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.aspect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.mediaviewer.exif.LocationData
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * View holder describing the location a picture was taken at.
 */
internal class LocationAspectViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    AspectViewHolder<LocationData?>(inflater, parent) {
    override fun update(data: LocationData?) {
        if (data != null) {
            // Data is set before the row is shown; an empty place name leaves the title blank
            // while the coordinates still appear.
            setData(
                if (data.locationName.isNotEmpty()) data.locationName else "",
                "${data.lattitude}  ${data.longitude}",
                R.drawable.cloud_ic_location
            )
            setVisible(true)
        } else {
            setVisible(false)
        }
    }
}
