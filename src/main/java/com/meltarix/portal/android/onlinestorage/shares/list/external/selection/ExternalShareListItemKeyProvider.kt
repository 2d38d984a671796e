package com.meltarix.portal.android.onlinestorage.shares.list.external.selection

import androidx.recyclerview.selection.ItemKeyProvider
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListAdapter

/**
 * Selection keys of the "shared with me" list: the share hash of a share row. Section rows have no
 * key, so they can't be selected.
 */
class ExternalShareListItemKeyProvider(private val adapter: ExternalShareListAdapter) :
    ItemKeyProvider<String>(SCOPE_CACHED) {

    override fun getKey(position: Int): String? =
        (adapter.getItem(position) as? ExternalShareListItem.Resource)?.resource?.shareHash

    override fun getPosition(key: String): Int = adapter.getPosition(key)
}
