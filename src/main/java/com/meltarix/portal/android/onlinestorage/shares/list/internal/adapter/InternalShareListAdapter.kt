package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.OnRecycleListener
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListSectionViewHolder
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem

/**
 * Rows of the "shared by me" list: section titles and shared resources; the shared resources are
 * the rows that can be selected.
 */
class InternalShareListAdapter(
    private val glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    private val viewHolderCreator: ViewHolderCreator<AbstractResourceViewHolder>,
    private val selectionChecker: SelectionChecker<InternalShareListItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var shares: List<InternalShareListItem> = emptyList()

    fun setList(newShares: List<InternalShareListItem>) {
        shares = newShares.toList()
        notifyDataSetChanged()
    }

    fun getItems(): Collection<InternalShareListItem> = shares

    fun getItem(position: Int): InternalShareListItem = shares[position]

    fun isEmpty(): Boolean = shares.isEmpty()

    fun getResourcesFromShareListItems(): List<Resource> =
        shares.filterIsInstance<InternalShareListItem.Resource>().map { it.resource }

    /** Position of the resource's row; -1 when it is not in the list. */
    fun getPosition(resourceId: String): Int =
        shares.indexOfFirst { it is InternalShareListItem.Resource && it.resource.resourceId == resourceId }

    override fun getItemCount(): Int = shares.size

    override fun getItemViewType(position: Int): Int = when (shares[position]) {
        is InternalShareListItem.Section -> VIEW_TYPE_SECTION
        is InternalShareListItem.Resource -> VIEW_TYPE_RESOURCE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_SECTION -> ExternalShareListSectionViewHolder.create(parent)
        else -> viewHolderCreator.create(parent, glideRequestBuilderProvider)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = shares[position]) {
            is InternalShareListItem.Section ->
                (holder as ExternalShareListSectionViewHolder).bind(ExternalShareListItem.Section(item.type))
            is InternalShareListItem.Resource -> (holder as AbstractResourceViewHolder).bind(
                item.resource,
                selectionChecker.isSelected(item),
                selectionChecker.isInSelectionMode(),
            )
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? OnRecycleListener)?.onRecycle(glideRequestBuilderProvider)
    }

    private companion object {
        const val VIEW_TYPE_SECTION = 0
        const val VIEW_TYPE_RESOURCE = 1
    }
}
