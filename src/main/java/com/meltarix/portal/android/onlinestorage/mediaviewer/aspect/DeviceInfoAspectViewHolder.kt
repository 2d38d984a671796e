/*
 * Shows the camera model as title and exposure settings as subtitle, hiding the row when no model
 * is known.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.aspect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.mediaviewer.exif.DeviceInfo
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * View holder describing the device a picture was taken with.
 */
internal class DeviceInfoAspectViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    AspectViewHolder<DeviceInfo>(inflater, parent) {
    override fun update(data: DeviceInfo) {
        // A blank model hides the row even when exposure values are present.
        if (!data.model.isBlank()) {
            setVisible(true)
            val deviceName = data.model
            // A missing value becomes empty but keeps its separator, e.g. only fNumber and ISO
            // gives fNumber, six spaces, then ISO.
            val cameraInfo = StringBuilder()
                .append(data.fNumber ?: "").append("  ")
                .append(data.exposureTime ?: "").append("  ")
                .append(data.lensLength ?: "").append("  ")
                .append(data.ISOValue ?: "")
                .toString()
            setData(deviceName, cameraInfo, R.drawable.cloud_camera_icon)
        } else {
            setVisible(false)
        }
    }
}
