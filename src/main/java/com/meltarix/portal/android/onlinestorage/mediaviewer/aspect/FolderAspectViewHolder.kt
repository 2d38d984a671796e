/*
 * Shows the folder containing a resource, with its creation date and a move button, hiding the row
 * when there is no folder. The trash container is shown under its localized name instead of its
 * stored name.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.aspect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Aspect showing parent folder information in detail view.
 */
class FolderAspectViewHolder(inflater: LayoutInflater, parent: ViewGroup, clickListener: View.OnClickListener) :
    AspectViewHolder<Resource?>(inflater, parent, clickListener) {
    override fun update(data: Resource?) {
        // A null folder hides the whole row, button included.
        if (data == null) {
            setVisible(false)
        } else {
            setVisible(true)
            val title = getFolderName(data)
            // creationServerTimestamp is formatted as epoch milliseconds.
            val internal = formatDate(data.creationServerTimestamp)
            val creationDate = resources.getString(R.string.cloud_created_on, internal)
            // The move button is shown for every folder, including trash.
            setData(title, creationDate, R.drawable.cloud_ic_folder_icon, resources.getString(R.string.cloud_button_move))
        }
    }

    private fun getFolderName(item: Resource): String {
        // Trash is recognized by its resource id, not by its name.
        return if (ContainerHelper.isTrash(item.resourceId)) {
            resources.getString(R.string.cloud_drawer_menu_trash)
        } else {
            item.name
        }
    }

    private fun formatDate(time: Long): String {
        // Fixed day.month.year pattern whatever the locale, e.g. 0 ms gives 01.01.1970 in a UTC
        // time zone; the locale only affects digits.
        val df = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        return df.format(Date(time))
    }
}
