/*
 * Tells DiffUtil how two lists of external share items relate. Sections are the same item when
 * their type intValue matches, and resources are the same when their shareHash matches. Contents
 * compare the section type again for sections, and full resource equality for resources. A section
 * and a resource are never treated as the same or as equal in content.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import androidx.recyclerview.widget.DiffUtil
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem

class ExternalShareListItemDiff(
    private val oldList: List<ExternalShareListItem>,
    private val newList: List<ExternalShareListItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        val oldItem = oldList[oldItemPosition]

        return when {
            newItem is ExternalShareListItem.Section && oldItem is ExternalShareListItem.Section -> newItem.type.intValue == oldItem.type.intValue
            // Two resources with the same shareHash count as one item that moved or changed, even
            // if other fields differ.
            newItem is ExternalShareListItem.Resource && oldItem is ExternalShareListItem.Resource -> oldItem.resource.shareHash == newItem.resource.shareHash
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        val oldItem = oldList[oldItemPosition]

        return when {
            newItem is ExternalShareListItem.Section && oldItem is ExternalShareListItem.Section -> newItem.type.intValue == oldItem.type.intValue
            // Uses the resource's own equals, so any differing field causes a rebind of that row.
            newItem is ExternalShareListItem.Resource && oldItem is ExternalShareListItem.Resource -> newItem.resource == oldItem.resource
            else -> false
        }
    }
}
