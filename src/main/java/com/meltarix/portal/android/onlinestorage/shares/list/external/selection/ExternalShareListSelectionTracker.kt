package com.meltarix.portal.android.onlinestorage.shares.list.external.selection

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListAdapter

/**
 * Selection over the share rows of the "shared with me" list, on top of a share-hash keyed library
 * tracker; the selected rows are looked up in the adapter, so rows that left the list drop out.
 * Whenever the list enters or leaves selection mode, every row is rebound to show or hide its
 * check mark.
 */
class ExternalShareListSelectionTracker(
    private val tracker: SelectionTracker<String>,
    private val adapter: ExternalShareListAdapter,
) : CloudSelectionTracker<ExternalShareListItem.Resource> {

    private var hasSelection = false

    init {
        tracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onSelectionChanged() {
                updateSelectionModeIfNeeded()
            }

            override fun onSelectionRestored() {
                updateSelectionModeIfNeeded()
            }
        })
    }

    private fun updateSelectionModeIfNeeded() {
        if (tracker.hasSelection() != hasSelection) {
            hasSelection = tracker.hasSelection()
            adapter.notifyDataSetChanged()
        }
    }

    override fun getSelectedResources(): Set<ExternalShareListItem.Resource> {
        val keys = tracker.selection.toSet()
        return adapter.getResourcesFromShareListItems().filter { keys.contains(it.resource.shareHash) }.toSet()
    }

    override fun getSelectedResourcesCount(): Int = tracker.selection.size()

    override fun getSelectedResource(): ExternalShareListItem.Resource? = getSelectedResources().firstOrNull()

    override fun isSelected(resource: ExternalShareListItem.Resource?): Boolean =
        resource != null && tracker.isSelected(resource.resource.shareHash)

    override fun hasSelection(): Boolean = tracker.hasSelection()

    override fun areAllItemsSelected(): Boolean = adapter.selectableItemCount == tracker.selection.size()

    override fun select(resource: ExternalShareListItem.Resource): Boolean = tracker.select(resource.resource.shareHash)

    override fun selectAll() {
        adapter.getResourcesFromShareListItems().forEach { tracker.select(it.resource.shareHash) }
    }

    override fun toggleSelection(resource: ExternalShareListItem.Resource): Boolean {
        val key = resource.resource.shareHash
        return if (tracker.isSelected(key)) tracker.deselect(key) else tracker.select(key)
    }

    override fun clearSelection(): Boolean = tracker.clearSelection()

    override fun onSaveInstanceState(state: Bundle) {
        tracker.onSaveInstanceState(state)
    }

    override fun onRestoreInstanceState(state: Bundle?) {
        tracker.onRestoreInstanceState(state)
    }

    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) {
        @Suppress("UNCHECKED_CAST")
        tracker.addObserver(observer as SelectionTracker.SelectionObserver<String>)
    }
}
