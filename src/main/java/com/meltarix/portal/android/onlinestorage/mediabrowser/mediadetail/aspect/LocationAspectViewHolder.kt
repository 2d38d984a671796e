package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.LocationData
import com.meltarix.portal.android.onlinestorage.mediaviewer.aspect.AspectViewHolder
import com.meltarix.portal.android.onlinestorage.module.R
import java.util.Locale

/**
 * Where the photo was taken: the place name and the coordinates. A tap can open the location in a
 * maps app ([setOnClickListener]).
 */
class LocationAspectViewHolder(inflater: LayoutInflater, parent: ViewGroup) : AspectViewHolder<LocationData>(inflater, parent) {

    override fun update(data: LocationData) {
        setData(
            data.locationName,
            String.format(Locale.getDefault(), "%.5f  %.5f", data.latitude, data.longitude),
            R.drawable.cloud_ic_location
        )
        setVisible(true)
    }

    /**
     * Makes the row open [listener] when tapped, if [clickable].
     */
    fun setOnClickListener(listener: View.OnClickListener, clickable: Boolean) {
        view.setOnClickListener(if (clickable) listener else null)
        view.isClickable = clickable
    }
}
