/*
 * Shows a file's name as title with size details as subtitle, plus a rename button only when the
 * file has a parent resource. Unlike the other aspects it is always made visible, even with empty
 * data.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.aspect

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.mediaviewer.exif.FileInfo
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * View holder describing a files name and other attributes like size or pixel size.
 */
class FileInfoAspectViewHolder(inflater: LayoutInflater, parent: ViewGroup, clickListener: View.OnClickListener) :
    AspectViewHolder<FileInfo>(inflater, parent, clickListener) {
    override fun update(data: FileInfo) {
        setVisible(true)
        var subHeadText = ""
        // Name, pixel size and file size present gives pixel size, width x height and file size
        // joined by two spaces; name and size only gives just the size; otherwise the subtitle
        // stays empty.
        if (!TextUtils.isEmpty(data.fileName) && !TextUtils.isEmpty(data.calculatedPixelSize) && !TextUtils.isEmpty(
                data.fileSize
            )
        ) {
            subHeadText = data.calculatedPixelSize + "  " + data.width + " x " + data.height + "  " + data.fileSize
        } else if (!TextUtils.isEmpty(data.fileName) && !TextUtils.isEmpty(data.fileSize)) {
            subHeadText = data.fileSize!!
        }
        setData(
            data.fileName ?: "",
            subHeadText,
            R.drawable.cloud_ic_photo,
            if (data.parentResourceId.isNullOrEmpty()) null else resources.getString(R.string.cloud_button_rename)
        )
    }
}
