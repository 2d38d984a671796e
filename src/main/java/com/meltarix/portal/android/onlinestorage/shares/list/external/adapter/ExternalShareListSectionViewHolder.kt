/*
 * Binds a section header row in the share list. The title is found lazily on first use and then
 * cached. An ACTIVE section shows the active label at full opacity. Any other type shows the
 * expired label at half opacity.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.picker.lazyUnsynchronized

open class ExternalShareListSectionViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The lookup runs once, on first access, and the view is reused on later binds.
     */
    private val sectionTitle: TextView by lazyUnsynchronized { itemView.findViewById<View>(R.id.title) as TextView }

    open fun bind(section: ExternalShareListItem.Section) {
        // Every type other than ACTIVE is shown as expired, so a new SharesType value would also
        // get the expired label.
        if (section.type == SharesType.ACTIVE) {
            sectionTitle.alpha = 1.0f
            sectionTitle.setText(R.string.cloud_shares_active)
        } else {
            sectionTitle.alpha = 0.5f
            sectionTitle.setText(R.string.cloud_shares_expired)
        }
    }

    companion object {
        fun create(parent: ViewGroup): ExternalShareListSectionViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cloud_item_share_list_section, parent, false)
            return ExternalShareListSectionViewHolder(view)
        }
    }
}
