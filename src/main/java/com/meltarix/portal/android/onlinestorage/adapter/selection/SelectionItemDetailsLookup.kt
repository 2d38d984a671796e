/*
 * Tells the selection library which row a touch hit, by asking the view holder under the touch
 * point for its details.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class SelectionItemDetailsLookup(
    private val recyclerView: RecyclerView,
) : ItemDetailsLookup<String>() {
    /**
     * Null when no row is under the point or its holder lacks ItemDetailsExtractor, so the touch
     * matches no item.
     */
    override fun getItemDetails(e: MotionEvent): ItemDetails<String>? =
        recyclerView.findChildViewUnder(e.x, e.y)
            ?.let { recyclerView.getChildViewHolder(it) as? ItemDetailsExtractor }
            ?.extractItemDetails()

    interface ItemDetailsExtractor {
        fun extractItemDetails(): ItemDetails<String>
    }
}
