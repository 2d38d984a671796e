package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineType
import kotlinx.coroutines.awaitCancellation
import java.util.concurrent.Executors

/**
 * The timeline grid: day sections, media cells (placeholders until their page is loaded) and an
 * optional footer. A new list is compared with the shown one off the main thread and only the
 * changes are applied ([diffDoneLiveData] tells when); a list that only grew at its end is applied
 * at once. The adapter also tells Glide which thumbnails to preload around the scroll position.
 */
class TimelinePagedAdapter(
    private val viewHolderCreator: ViewHolderCreator<TimelineViewHolder>,
    private val viewHolderDrawableLoader: ViewHolderDrawableLoader,
    private val glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    private val selectionChecker: SelectionChecker<TimelineItem?>,
    private val photoBackupIconEventListener: TimelineSectionWithStatusViewHolder.OnPhotoBackupIconEventListener,
    private val timelineType: TimelineType,
    context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListPreloader.PreloadModelProvider<ResourceLight> {

    private val mainExecutor = ContextCompat.getMainExecutor(context)
    private var items: List<TimelineItem?> = emptyList()
    private var generation = 0
    private var preloadEnabled = true
    private val diffDone = MutableLiveData<Any>()

    val diffDoneLiveData: LiveData<*> = diffDone

    fun submitList(newList: List<TimelineItem>?) {
        val oldItems = items
        val newItems: List<TimelineItem?> = newList ?: emptyList()
        val submitted = ++generation
        if (oldItems.isEmpty() || newItems.isEmpty()) {
            items = newItems
            notifyDataSetChanged()
            diffDone.value = submitted
            return
        }
        DIFF_EXECUTOR.execute {
            val result = DiffUtil.calculateDiff(DiffCallback(oldItems, newItems), false)
            mainExecutor.execute {
                // A later list replaces this one; its diff was made against what is shown now.
                if (submitted == generation) {
                    items = newItems
                    result.dispatchUpdatesTo(this)
                    diffDone.value = submitted
                }
            }
        }
    }

    /**
     * Applies a list that holds the shown one as its beginning, without comparing them.
     */
    fun submitListWhichHasAppendedElementsOnly(newList: List<TimelineItem>) {
        val submitted = ++generation
        val oldSize = items.size
        items = newList
        if (newList.size >= oldSize) {
            notifyItemRangeInserted(oldSize, newList.size - oldSize)
        } else {
            notifyDataSetChanged()
        }
        diffDone.value = submitted
    }

    fun getItem(position: Int): TimelineItem? = items.getOrNull(position)

    fun getPosition(resourceId: String): Int =
        items.indexOfFirst { (it as? TimelineItem.Resource)?.resource?.resourceId == resourceId }

    /**
     * The media the list holds (not those still to be loaded).
     */
    fun getLoadedResources(): List<ResourceLight> = items.mapNotNull { (it as? TimelineItem.Resource)?.resource }

    fun setPreloadEnabled(enabled: Boolean) {
        preloadEnabled = enabled
    }

    /**
     * Lets the thumbnails load while the caller runs this (e.g. while its screen is resumed) and
     * holds them back once it is cancelled.
     */
    suspend fun pauseLoadingIfNeeded(lifecycleOwner: LifecycleOwner) {
        glideRequestBuilderProvider.requestManager.resumeRequests()
        try {
            awaitCancellation()
        } finally {
            glideRequestBuilderProvider.requestManager.pauseRequests()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = idOf(items[position], position)

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TimelineItem.Section -> VIEW_TYPE_SECTION
        is TimelineItem.Footer -> VIEW_TYPE_FOOTER
        else -> VIEW_TYPE_MEDIA
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_SECTION -> TimelineSectionWithStatusViewHolder.create(parent, photoBackupIconEventListener)
        VIEW_TYPE_FOOTER -> TimelineFooterViewHolder.create(parent)
        else -> viewHolderCreator.create(parent, glideRequestBuilderProvider, viewHolderDrawableLoader)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is TimelineSectionWithStatusViewHolder -> holder.bind(
                item as TimelineItem.Section,
                showBackupStatus = timelineType == TimelineType.TIMELINE_REGULAR && position == 0
            )
            is TimelineFooterViewHolder -> holder.bind(item as TimelineItem.Footer)
            is TimelineViewHolder -> holder.bind(item, selectionChecker.isSelected(item), selectionChecker.isInSelectionMode())
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is TimelineViewHolder -> holder.recycle()
            is TimelineSectionWithStatusViewHolder -> holder.recycle()
        }
    }

    override fun getPreloadItems(position: Int): List<ResourceLight> {
        if (!preloadEnabled) return emptyList()
        return listOfNotNull((items.getOrNull(position) as? TimelineItem.Resource)?.resource)
    }

    override fun getPreloadRequestBuilder(item: ResourceLight): RequestBuilder<*> =
        glideRequestBuilderProvider.provideGlideRequestBuilder(item.toResource())

    private class DiffCallback(
        private val oldItems: List<TimelineItem?>,
        private val newItems: List<TimelineItem?>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            idOf(oldItems[oldItemPosition], oldItemPosition) == idOf(newItems[newItemPosition], newItemPosition)

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    companion object {
        private const val VIEW_TYPE_SECTION = 0
        private const val VIEW_TYPE_MEDIA = 1
        private const val VIEW_TYPE_FOOTER = 2
        private val DIFF_EXECUTOR = Executors.newSingleThreadExecutor()

        /**
         * Media by their id, days by their date; a place not loaded yet by its position.
         */
        private fun idOf(item: TimelineItem?, position: Int): Long = when (item) {
            is TimelineItem.Resource -> item.resource.resourceId.hashCode().toLong()
            is TimelineItem.Section -> item.timestamp xor SECTION_ID_MASK
            is TimelineItem.Footer -> Long.MIN_VALUE
            else -> PLACEHOLDER_ID_BASE - position
        }

        private const val SECTION_ID_MASK = 0x4000_0000_0000_0000L
        private const val PLACEHOLDER_ID_BASE = -(1L shl 40)
    }
}
