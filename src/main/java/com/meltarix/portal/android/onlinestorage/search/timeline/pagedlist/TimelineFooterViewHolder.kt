package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The end of a long timeline: how many photos and videos it holds.
 */
class TimelineFooterViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val text = itemView.findViewById<TextView>(R.id.timeline_footer_text)!!

    fun bind(footer: TimelineItem.Footer) {
        text.text = itemView.resources.getQuantityString(
            R.plurals.cloud_timeline_footer_media_count,
            footer.mediaItemCount,
            footer.mediaItemCount
        )
    }

    companion object {
        fun create(parent: ViewGroup) = TimelineFooterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.cloud_item_timeline_footer, parent, false)
        )
    }
}
