package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.mediaviewer.aspect.AspectViewHolder
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The folder the file is in (the trash by its label), when it was created, and a button to move
 * the file. Hidden while the folder is unknown.
 */
class FolderAspectViewHolder(inflater: LayoutInflater, parent: ViewGroup, clickListener: View.OnClickListener) :
    AspectViewHolder<Resource?>(inflater, parent, clickListener) {

    override fun update(data: Resource?) {
        if (data == null) {
            setVisible(false)
            return
        }
        val title = if (ContainerHelper.isTrash(data.resourceId)) resources.getString(R.string.cloud_drawer_menu_trash) else data.name
        val created = resources.getString(
            R.string.cloud_created_on,
            SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(data.creationTimestamp))
        )
        setData(title, created, R.drawable.cloud_ic_folder_icon, resources.getString(R.string.cloud_button_move))
        setVisible(true)
    }
}
