/*
 * Adapts a mixed list of section headers and share resources for a RecyclerView. setList diffs the
 * current and new lists with ExternalShareListItemDiff and sends the changes to the view.
 * getItemViewType sorts items into two view types, and onCreateViewHolder and onBindViewHolder
 * switch on the same constants. Share rows are bound with their selected state and the selection
 * mode taken from SelectionChecker. The remaining members let callers look up positions and
 * resources in the current list.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem

class ExternalShareListAdapter(
    private val externalShareListViewHolderCreator: ViewHolderCreator<ExternalShareListViewHolder>,
    private val selectionChecker: SelectionChecker<ExternalShareListItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * This list is only ever replaced as a whole in setList and is never modified in place, so the
     * DiffUtil callback can hold the old list safely.
     */
    private var shares: List<ExternalShareListItem> = mutableListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Share rows get three things: the resource, whether SelectionChecker marks it selected,
        // and whether selection mode is active, so they can show both states.
        when (getItemViewType(position)) {
            VIEW_TYPE_SHARE -> {
                val cloudShareViewHolder = holder as ExternalShareListViewHolder
                val selectable = getItem(position) as ExternalShareListItem.Resource
                cloudShareViewHolder.bind(
                    selectable, selectionChecker.isSelected(getItem(position)),
                    selectionChecker.isInSelectionMode()
                )
            }
            VIEW_TYPE_SECTION -> {
                val cloudShareSectionViewHolder = holder as ExternalShareListSectionViewHolder
                val section = getItem(position) as ExternalShareListItem.Section
                cloudShareSectionViewHolder.bind(section)
            }
        }
    }

    /**
     * Payloads are ignored, so a partial update does a full rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_SHARE -> externalShareListViewHolderCreator.create(parent)
        VIEW_TYPE_SECTION -> ExternalShareListSectionViewHolder.create(parent)
        else -> throw IllegalArgumentException("unknown view type $viewType")
    }

    /**
     * Every item that is not a Section maps to VIEW_TYPE_SHARE.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ExternalShareListItem.Section -> VIEW_TYPE_SECTION
        else -> VIEW_TYPE_SHARE
    }

    /**
     * Resource ids come from the String hash of shareHash, and section ids from the section type's
     * intValue.
     */
    override fun getItemId(position: Int) = when (val item = getItem(position)) {
        is ExternalShareListItem.Resource -> item.resource.shareHash.hashCode().toLong()
        is ExternalShareListItem.Section -> item.type.intValue.toLong()
        else -> -1L
    }

    override fun getItemCount(): Int = shares.size

    fun getItem(position: Int): ExternalShareListItem = shares[position]

    /**
     * Section items are skipped, and the result is -1 when no resource has that shareHash.
     */
    fun getPosition(shareHash: String): Int {
        return shares.indexOfFirst { item -> item is ExternalShareListItem.Resource && item.resource.shareHash == shareHash }
    }

    /**
     * The diff is calculated while shares still holds the old list, then shares is swapped before
     * dispatch, so the notified adapter already reads the new items.
     */
    fun setList(newShares: List<ExternalShareListItem>) {
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            ExternalShareListItemDiff(shares, newShares)
        )
        shares = newShares
        result.dispatchUpdatesTo(this@ExternalShareListAdapter)
    }

    /**
     * Only resources count: a list with 2 sections and 5 shares gives 5.
     */
    val selectableItemCount: Int
        get() = shares.filterIsInstance<ExternalShareListItem.Resource>().size

    fun getResourcesFromShareListItems(): List<ExternalShareListItem.Resource> {
        val resources = mutableListOf<ExternalShareListItem.Resource>()
        for (share in shares) {
            if (share is ExternalShareListItem.Resource) {
                resources.add(share)
            }
        }
        return resources
    }

    /**
     * Section headers count too, so a list holding only headers is not empty.
     */
    val isEmpty: Boolean get() = shares.isEmpty()

    companion object {
        private const val VIEW_TYPE_SHARE = 0
        private const val VIEW_TYPE_SECTION = 1
    }
}
