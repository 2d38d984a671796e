package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.FileInfo
import com.meltarix.portal.android.onlinestorage.mediaviewer.aspect.AspectViewHolder
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The file's name with its megapixels, dimensions and size, and a button to rename it (for a file
 * in a folder).
 */
class FileInfoAspectViewHolder(inflater: LayoutInflater, parent: ViewGroup, clickListener: View.OnClickListener) :
    AspectViewHolder<FileInfo>(inflater, parent, clickListener) {

    override fun update(data: FileInfo) {
        val parts = ArrayList<String>()
        data.megaPixels?.takeIf { it.isNotEmpty() }?.let { parts.add(it) }
        if (data.width > 0 && data.height > 0) parts.add("${data.width} x ${data.height}")
        data.fileSize?.takeIf { it.isNotEmpty() }?.let { parts.add(it) }
        setData(
            data.fileName ?: "",
            parts.joinToString("  "),
            R.drawable.cloud_ic_photo,
            if (data.parentResourceId.isNullOrEmpty()) null else resources.getString(R.string.cloud_button_rename)
        )
        setVisible(true)
    }
}
