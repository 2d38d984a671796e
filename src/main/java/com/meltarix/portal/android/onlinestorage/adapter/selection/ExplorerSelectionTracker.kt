/*
 * Adapts a library selection tracker keyed by resource id to the resource-based selection
 * interface. Queries match the selected ids against the adapter's current items, and changes go
 * straight to the wrapped tracker. On construction it hooks into the adapter's list updates to end
 * any drag selection in progress. It also observes the tracker so the adapter rebinds every row
 * when a selection starts or ends.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.utils.TouchEventDispatcher

class ExplorerSelectionTracker(
        private val tracker: SelectionTracker<String>,
        private val adapter: ResourceAdapter,
        private val recyclerView: RecyclerView,
    ) : CloudSelectionTracker<Resource> {

    init {
        adapter.listUpdateCallback = object : ListUpdateCallback {
            override fun onChanged(position: Int, count: Int, payload: Any?) {
                // Any list change ends an in-progress drag selection, so the drag does not
                // continue over rows whose positions have shifted.
                stopDragSelection()
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                stopDragSelection()
            }

            override fun onInserted(position: Int, count: Int) {
                stopDragSelection()
            }

            override fun onRemoved(startPosition: Int, count: Int) {
                stopDragSelection()
                val lastRemovedPosition = startPosition + count
                // Deselect the items in the removed range
                for (removedItemPosition in startPosition until lastRemovedPosition) {
                    tracker.deselect(adapter.getItem(removedItemPosition).resourceId)
                }
            }
        }

        tracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onSelectionChanged() {
                updateSelectionModeIfNeeded()
            }

            override fun onSelectionRestored() {
                updateSelectionModeIfNeeded()
            }

            private fun updateSelectionModeIfNeeded() {
                // Rebinds only when the selection flips between empty and non-empty, for example
                // when the first item is selected or the last is deselected, not on every added
                // item.
                if (tracker.hasSelection() != hasSelection) {
                    hasSelection = tracker.hasSelection()
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    private fun stopDragSelection() {
        TouchEventDispatcher.actionUp(recyclerView)
    }

    /**
     * Selection state from the last check, compared in the observer to detect a switch between
     * empty and non-empty.
     */
    private var hasSelection = false
    override fun getSelectedResources(): Set<Resource> {
        // Selected ids with no matching resource among the adapter's items are left out of the
        // result.
        return this.tracker.selection
            .toSet()
            .let { itemsIds ->
                adapter.items.filter { itemsIds.contains(it.resourceId) }.toSet()
            }
    }

    override fun getSelectedResourcesCount(): Int {
        return this.tracker.selection.size()
    }

    override fun getSelectedResource(): Resource? {
        // Returns the first adapter item in list order whose id is selected, or null if none
        // matches.
        return this.tracker.selection
            .toSet()
            .let { itemsIds ->
                adapter.items.find { itemsIds.contains(it.resourceId) }
            }
    }

    override fun isSelected(resource: Resource?): Boolean {
        return this.tracker.isSelected(resource?.resourceId)
    }

    override fun hasSelection(): Boolean {
        return this.tracker.hasSelection()
    }

    override fun areAllItemsSelected(): Boolean {
        // Compares counts only: with 5 items and 5 selected ids it returns true.
        return adapter.itemCount == this.tracker.selection.size()
    }

    override fun select(resource: Resource): Boolean {
        return this.tracker.select(resource.resourceId)
    }

    override fun selectAll() {
        // Selects one id at a time, so observers may be notified once per item.
        adapter.items.forEach { resource ->
            this.tracker.select(resource.resourceId)
        }
    }

    override fun toggleSelection(resource: Resource): Boolean {
       return if(this.tracker.isSelected(resource.resourceId)){
            this.tracker.deselect(resource.resourceId)
        } else {
            this.tracker.select(resource.resourceId)
        }
    }

    override fun clearSelection(): Boolean {
        return this.tracker.clearSelection()
    }

    override fun onSaveInstanceState(state: Bundle) {
        // The flag is saved in the same bundle as the tracker state and restored before it, so the
        // observer compares against the saved value when the restored selection arrives.
        state.putBoolean(KEY.HAS_SELECTION, hasSelection)
        this.tracker.onSaveInstanceState(state)
    }

    override fun onRestoreInstanceState(state: Bundle?) {
        // A missing bundle or key resets the flag to false.
        hasSelection = state?.getBoolean(KEY.HAS_SELECTION, false) ?: false
        this.tracker.onRestoreInstanceState(state)
    }

    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) {
        this.tracker.addObserver(observer as SelectionTracker.SelectionObserver<String>)
    }
    object KEY {
        const val HAS_SELECTION = "HAS_SELECTION_KEY"
    }
}
