/*
 * Provides a selection tracker that never holds a selection: every query reports nothing selected,
 * select and toggle return false, and save, restore and observer calls do nothing, so callers can
 * use it where a list offers no selection.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import kotlin.collections.emptySet

class EmptySelectionTracker: CloudSelectionTracker<Resource> {

    override fun getSelectedResources(): Set<Resource>  = emptySet()

    override fun getSelectedResourcesCount(): Int  = 0

    override fun getSelectedResource(): Resource?  = null

    override fun isSelected(resource: Resource?): Boolean = false

    override fun hasSelection(): Boolean = false

    override fun areAllItemsSelected(): Boolean = false

    override fun select(resource: Resource): Boolean = false

    override fun selectAll() {
    }

    override fun toggleSelection(resource: Resource): Boolean = false

    /**
     * Reports success even though there was nothing to clear.
     */
    override fun clearSelection(): Boolean = true

    override fun onSaveInstanceState(state: Bundle) {
    }

    override fun onRestoreInstanceState(state: Bundle?) {
    }

    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) {
    }

}
