package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePagedAdapter

/**
 * The selection of timeline media, over a String-keyed tracker whose keys are resource ids; the
 * media are looked up among those the adapter holds. The grid is redrawn when selection mode
 * starts or ends, so every cell shows whether it can be selected.
 */
class TimelineSelectionTracker(
    private val tracker: SelectionTracker<String>,
    private val adapter: TimelinePagedAdapter,
) : CloudSelectionTracker<ResourceLight> {

    private var hasSelection = false

    init {
        tracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onSelectionChanged() = updateSelectionModeIfNeeded()

            override fun onSelectionRestored() = updateSelectionModeIfNeeded()
        })
    }

    private fun updateSelectionModeIfNeeded() {
        if (tracker.hasSelection() != hasSelection) {
            hasSelection = tracker.hasSelection()
            adapter.notifyDataSetChanged()
        }
    }

    override fun getSelectedResources(): Set<ResourceLight> {
        val ids = tracker.selection.toSet()
        return adapter.getLoadedResources().filter { ids.contains(it.resourceId) }.toSet()
    }

    override fun getSelectedResourcesCount(): Int = tracker.selection.size()

    override fun getSelectedResource(): ResourceLight? {
        val ids = tracker.selection.toSet()
        return adapter.getLoadedResources().find { ids.contains(it.resourceId) }
    }

    override fun isSelected(resource: ResourceLight?): Boolean = tracker.isSelected(resource?.resourceId)

    override fun hasSelection(): Boolean = tracker.hasSelection()

    override fun areAllItemsSelected(): Boolean = adapter.getLoadedResources().size == tracker.selection.size()

    override fun select(resource: ResourceLight): Boolean = tracker.select(resource.resourceId)

    override fun selectAll() {
        adapter.getLoadedResources().forEach { tracker.select(it.resourceId) }
    }

    override fun toggleSelection(resource: ResourceLight): Boolean =
        if (tracker.isSelected(resource.resourceId)) {
            tracker.deselect(resource.resourceId)
        } else {
            tracker.select(resource.resourceId)
        }

    override fun clearSelection(): Boolean = tracker.clearSelection()

    override fun onSaveInstanceState(state: Bundle) {
        state.putBoolean(KEY_HAS_SELECTION, hasSelection)
        tracker.onSaveInstanceState(state)
    }

    override fun onRestoreInstanceState(state: Bundle?) {
        hasSelection = state?.getBoolean(KEY_HAS_SELECTION, false) ?: false
        tracker.onRestoreInstanceState(state)
    }

    @Suppress("UNCHECKED_CAST")
    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) {
        tracker.addObserver(observer as SelectionTracker.SelectionObserver<String>)
    }

    companion object {
        private const val KEY_HAS_SELECTION = "TIMELINE_HAS_SELECTION_KEY"
    }
}
