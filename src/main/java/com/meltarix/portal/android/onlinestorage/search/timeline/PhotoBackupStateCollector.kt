/*
 * Redraws the first timeline adapter item each time the photo backup state changes class. The call
 * suspends while the flow emits.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import kotlinx.coroutines.flow.distinctUntilChangedBy

internal object PhotoBackupStateCollector {

    internal suspend fun TimelineFragment.collectPhotoBackupState() {
        photoBackupRepository
            .state
            .distinctUntilChangedBy { it::class } // react only when the kind of state changes
            .collect { adapterTimeline.notifyItemChanged(0) }
    }
}
