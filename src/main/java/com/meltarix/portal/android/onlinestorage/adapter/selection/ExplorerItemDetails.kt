/*
 * Describes one list row for the selection library: its adapter position and the resource id used
 * as its selection key.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import androidx.recyclerview.selection.ItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class ExplorerItemDetails(private val itemPosition: Int, private val explorerItem: Resource?) :
    ItemDetailsLookup.ItemDetails<String>() {

    override fun getPosition(): Int {
        return itemPosition
    }

    override fun getSelectionKey(): String? {
        // Null when the row has no resource, so the row has no key to select by.
        return explorerItem?.resourceId
    }

}
