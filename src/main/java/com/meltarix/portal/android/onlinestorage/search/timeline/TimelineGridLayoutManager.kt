package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Layout Manager type that stretches the last element of a row to the end of space
 * Use it when the items in each row have different widths but they always sum up equals to the span count
 */
class TimelineGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun getChildAt(index: Int): View? {
        var lastChild = super.getChildAt(index)
        // Only the child at childCount - 1 is stretched, on every lookup of it. Its right edge is
        // set to the full width, ignoring padding; for example, 1000 becomes 1080.
        if (index == childCount - 1) {
            // fixing the last item to stretch right edge of the screen to make a "beautiful" full page grid
            lastChild = stretchItemToTheEndOfTheRow(lastChild)
        }
        return lastChild
    }

    private fun stretchItemToTheEndOfTheRow(lastChildInRow: View?): View? {
        return lastChildInRow?.apply { right = this@TimelineGridLayoutManager.width }
    }
}
