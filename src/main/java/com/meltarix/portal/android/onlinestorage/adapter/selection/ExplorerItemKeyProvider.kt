/*
 * Maps adapter positions to resource ids and back, relying entirely on the adapter's current
 * items.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import androidx.recyclerview.selection.ItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter

class ExplorerItemKeyProvider(private val adapter: ResourceAdapter) :
    ItemKeyProvider<String>(SCOPE_CACHED) {

    override fun getKey(position: Int): String? {
        return adapter.getItem(position).resourceId
    }

    override fun getPosition(key: String): Int {
        return adapter.getPosition(key)
    }
}
