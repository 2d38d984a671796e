package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import android.database.Cursor
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.utils.IconHelper

/**
 * One row of the slim client's folder list: icon (or thumbnail) and name. Folders open on click;
 * files can be picked only in select mode and are dimmed otherwise.
 */
class FileSelectInsertViewHolder(
    private val fragment: Fragment,
    view: View,
    private val clickListener: OnItemClickListener,
    private val allowSelectFiles: Boolean
) : RecyclerView.ViewHolder(view) {

    private val iconView: ImageView = ViewCompat.requireViewById(view, R.id.icon)
    private val nameView: TextView = ViewCompat.requireViewById(view, R.id.name)

    interface OnItemClickListener {
        fun onContainerClicked(resourceId: String, name: String, eTag: String?)

        fun onFileClicked(resourceId: String, name: String, thumbnailUrl: String?, size: Long)
    }

    /** Binds the current row; the values the click needs are taken now, as the cursor moves on. */
    fun update(cursor: Cursor) {
        val resourceId = cursor.string("resourceURI").orEmpty()
        val name = cursor.string("name").orEmpty()
        val resourceType = ResourceType.getEnum(cursor.string("resourceType"))
        val thumbnailUrl = cursor.string("thumbnailURI")
        val size = cursor.getColumnIndex("size").takeIf { it >= 0 }?.let { cursor.getLong(it) } ?: 0L
        val isContainer = resourceType != ResourceType.FILE
        val eTag = cursor.string("metaETag")

        nameView.text = name
        val iconRes = if (isContainer) {
            R.drawable.cloud_ic_thumb_folder_selectable
        } else {
            IconHelper.getFileIconRes(name, cursor.string("mimetype"))
        }
        if (!isContainer && !thumbnailUrl.isNullOrEmpty()) {
            Glide.with(fragment).load(thumbnailUrl).placeholder(iconRes).into(iconView)
        } else {
            iconView.setImageResource(iconRes)
        }
        itemView.alpha = if (isContainer || allowSelectFiles) 1f else DISABLED_ALPHA
        itemView.setOnClickListener {
            if (isContainer) {
                clickListener.onContainerClicked(resourceId, name, eTag)
            } else if (allowSelectFiles) {
                clickListener.onFileClicked(resourceId, name, thumbnailUrl, size)
            }
        }
    }

    fun recycle() {
        Glide.with(fragment).clear(iconView)
        itemView.setOnClickListener(null)
    }

    private fun Cursor.string(column: String): String? =
        getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getString(it) }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
