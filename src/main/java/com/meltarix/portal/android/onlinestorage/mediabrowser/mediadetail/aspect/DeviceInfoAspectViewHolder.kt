package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.DeviceInfo
import com.meltarix.portal.android.onlinestorage.mediaviewer.aspect.AspectViewHolder
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The camera and its settings (aperture, exposure, focal length, ISO); hidden without a camera
 * model.
 */
class DeviceInfoAspectViewHolder(inflater: LayoutInflater, parent: ViewGroup) : AspectViewHolder<DeviceInfo>(inflater, parent) {

    override fun update(data: DeviceInfo) {
        val model = data.model
        if (model.isNullOrBlank()) {
            setVisible(false)
            return
        }
        val settings = listOfNotNull(data.aperture, data.exposureTime, data.focalLength, data.iso).joinToString("  ")
        setData(model, settings, R.drawable.cloud_camera_icon)
        setVisible(true)
    }
}
