package com.meltarix.portal.android.onlinestorage.shares.list.internal.selection

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListAdapter

/**
 * Selection over the shared resources of the "shared by me" list, on top of a resource-id keyed
 * library tracker; the selected resources are looked up in the adapter, so resources that left the
 * list drop out. Whenever the list enters or leaves selection mode, every row is rebound to show or
 * hide its checkbox.
 */
class InternalShareListSelectionTracker(
    private val tracker: SelectionTracker<String>,
    private val adapter: InternalShareListAdapter,
) : CloudSelectionTracker<Resource> {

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

    override fun getSelectedResources(): Set<Resource> {
        val keys = tracker.selection.toSet()
        return adapter.getResourcesFromShareListItems().filter { keys.contains(it.resourceId) }.toSet()
    }

    override fun getSelectedResourcesCount(): Int = tracker.selection.size()

    override fun getSelectedResource(): Resource? = getSelectedResources().firstOrNull()

    override fun isSelected(resource: Resource?): Boolean = resource != null && tracker.isSelected(resource.resourceId)

    override fun hasSelection(): Boolean = tracker.hasSelection()

    override fun areAllItemsSelected(): Boolean =
        adapter.getResourcesFromShareListItems().size == tracker.selection.size()

    override fun select(resource: Resource): Boolean = tracker.select(resource.resourceId)

    override fun selectAll() {
        adapter.getResourcesFromShareListItems().forEach { tracker.select(it.resourceId) }
    }

    override fun toggleSelection(resource: Resource): Boolean =
        if (tracker.isSelected(resource.resourceId)) tracker.deselect(resource.resourceId) else tracker.select(resource.resourceId)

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
