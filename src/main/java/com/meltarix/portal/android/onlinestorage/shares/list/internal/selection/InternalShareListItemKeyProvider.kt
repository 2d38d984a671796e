package com.meltarix.portal.android.onlinestorage.shares.list.internal.selection

import androidx.recyclerview.selection.ItemKeyProvider
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListAdapter

/**
 * Selection keys of the "shared by me" list: the resource id of a shared resource's row. Section
 * rows have no key, so they can't be selected.
 */
class InternalShareListItemKeyProvider(private val adapter: InternalShareListAdapter) :
    ItemKeyProvider<String>(SCOPE_CACHED) {

    override fun getKey(position: Int): String? =
        (adapter.getItem(position) as? InternalShareListItem.Resource)?.resource?.resourceId

    override fun getPosition(key: String): Int = adapter.getPosition(key)
}
