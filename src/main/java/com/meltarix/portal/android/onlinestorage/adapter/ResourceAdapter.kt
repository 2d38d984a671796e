package com.meltarix.portal.android.onlinestorage.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * The rows of an explorer screen: one per resource of the folder, made by the current
 * [ViewHolderCreator] (list or grid) and bound with their selection state. Also gives Glide the
 * thumbnails to load ahead of scrolling.
 */
class ResourceAdapter(
    activity: Activity,
    private val selectionChecker: SelectionChecker<Resource>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListPreloader.PreloadModelProvider<Resource> {

    private val layoutInflater = LayoutInflater.from(activity)
    private var thumbnailRequestBuilderProvider: ListGlideRequestBuilderProvider? = null
    private var viewHolderCreator: ViewHolderCreator<*>? = null

    /** The order the list is sorted in; the screen reads it for its menu and scrollbar. */
    var sortOrder: SortOrder = SortOrder.DEFAULT_SORT_ORDER

    /** Told about every change of the list, before the rows are updated. */
    var listUpdateCallback: ListUpdateCallback? = null

    var items: List<Resource> = emptyList()
        private set

    /** The resources shown; a new list updates only the rows that changed. */
    var list: List<Resource>
        get() = items
        set(value) {
            val oldItems = items
            val diff = DiffUtil.calculateDiff(ResourceDiff(oldItems, value))
            // The callback sees the old list still in place, so it can look up removed items.
            listUpdateCallback?.let { diff.dispatchUpdatesTo(it) }
            items = ArrayList(value)
            diff.dispatchUpdatesTo(this)
        }

    fun setThumbnailRequestBuilderProvider(provider: ListGlideRequestBuilderProvider) {
        thumbnailRequestBuilderProvider = provider
    }

    fun setViewHolderCreator(creator: ViewHolderCreator<*>) {
        viewHolderCreator = creator
    }

    fun clear() {
        list = emptyList()
    }

    fun getItem(position: Int): Resource = items[position]

    /** The position of the resource with that id, or [RecyclerView.NO_POSITION]. */
    fun getPosition(key: String): Int {
        val index = items.indexOfFirst { it.resourceId == key }
        return if (index >= 0) index else RecyclerView.NO_POSITION
    }

    override fun getItemCount(): Int = items.size

    /** Rows of different layouts (list, grid) are never recycled into each other. */
    override fun getItemViewType(position: Int): Int = requireCreator().layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(viewType, parent, false)
        return requireCreator().createHolder(view, requireThumbnailProvider())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as AbstractResourceViewHolder).bind(
            item,
            selectionChecker.isSelected(item),
            selectionChecker.isInSelectionMode()
        )
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        thumbnailRequestBuilderProvider?.let { (holder as? OnRecycleListener)?.onRecycle(it) }
    }

    override fun getPreloadItems(position: Int): List<Resource> {
        val item = items.getOrNull(position) ?: return emptyList()
        return if (!item.isContainer && !item.thumbnailUri.isNullOrEmpty()) listOf(item) else emptyList()
    }

    override fun getPreloadRequestBuilder(item: Resource): RequestBuilder<Drawable>? =
        thumbnailRequestBuilderProvider?.provideGlideRequestBuilder(item)

    private fun requireCreator(): ViewHolderCreator<*> =
        checkNotNull(viewHolderCreator) { "No view holder creator set" }

    private fun requireThumbnailProvider(): ListGlideRequestBuilderProvider =
        checkNotNull(thumbnailRequestBuilderProvider) { "No thumbnail request builder provider set" }

    private class ResourceDiff(private val old: List<Resource>, private val new: List<Resource>) : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            old[oldItemPosition].resourceId == new[newItemPosition].resourceId
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            old[oldItemPosition] == new[newItemPosition]
    }
}
