package com.meltarix.portal.android.onlinestorage.adapter.selection

/**
 * Asked by a list adapter while it binds rows: whether an item is selected, and whether the list
 * is in selection mode at all.
 */
interface SelectionChecker<T> {
    fun isSelected(item: T): Boolean
    fun isInSelectionMode(): Boolean
}
