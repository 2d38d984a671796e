package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineViewModel
import kotlin.reflect.KProperty0

/**
 * A cell of the timeline grid: the thumbnail of a photo or video (a video marked as such), or the
 * placeholder of one not loaded yet. Showing a cell tells the view model the list got there, so
 * the page around it is loaded; a tap outside selection mode opens the media.
 */
class TimelineViewHolder private constructor(
    itemView: View,
    private val glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    private val drawableLoader: ViewHolderDrawableLoader,
    private val viewModel: KProperty0<TimelineViewModel>,
) : RecyclerView.ViewHolder(itemView), SelectionItemDetailsLookup.ItemDetailsExtractor {

    private val thumbnail = itemView.findViewById<ImageView>(R.id.timeline_thumbnail)!!
    private val videoMark = itemView.findViewById<ImageView>(R.id.timeline_video_mark)!!
    private val selectedMark = itemView.findViewById<ImageView>(R.id.timeline_selected_mark)!!
    private var resource: ResourceLight? = null

    fun bind(item: TimelineItem?, isSelected: Boolean, isInSelectionMode: Boolean) {
        viewModel.get().onListScrolled(bindingAdapterPosition, 0)
        val resource = (item as? TimelineItem.Resource)?.resource
        this.resource = resource
        if (resource == null) {
            glideRequestBuilderProvider.requestManager.clear(thumbnail)
            thumbnail.setImageDrawable(drawableLoader.placeholder)
            videoMark.visibility = View.GONE
            selectedMark.visibility = View.GONE
            itemView.setOnClickListener(null)
            return
        }
        glideRequestBuilderProvider.provideGlideRequestBuilder(resource.toResource()).into(thumbnail)
        videoMark.setImageDrawable(drawableLoader.videoOverlay)
        videoMark.visibility = if (resource.mimeType?.startsWith("video/") == true) View.VISIBLE else View.GONE
        selectedMark.setImageDrawable(drawableLoader.selectedOverlay)
        selectedMark.visibility = if (isSelected) View.VISIBLE else View.GONE
        itemView.isActivated = isSelected
        itemView.setOnClickListener {
            if (!isInSelectionMode) {
                viewModel.get().open(resource)
            }
        }
    }

    fun recycle() {
        glideRequestBuilderProvider.requestManager.clear(thumbnail)
    }

    override fun extractItemDetails(): ItemDetailsLookup.ItemDetails<String> {
        val position = bindingAdapterPosition
        val key = resource?.resourceId
        return object : ItemDetailsLookup.ItemDetails<String>() {
            override fun getPosition(): Int = position
            override fun getSelectionKey(): String? = key
        }
    }

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
            viewHolderDrawableLoader: ViewHolderDrawableLoader,
            viewModel: KProperty0<TimelineViewModel>,
        ): TimelineViewHolder = TimelineViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.cloud_item_timeline_media, parent, false),
            glideRequestBuilderProvider,
            viewHolderDrawableLoader,
            viewModel,
        )
    }
}
