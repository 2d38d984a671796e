/*
 * Builds MediaDetailViewModel from the injected repository, EXIF reader and event buses, with a
 * fixed 500 ms debounce for description edits.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus

class MediaDetailViewModelFactory(
    private val resourceRepository: ResourceRepository,
    private val exifDataManager: ExifDataManager,
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val timelineAlteredEventBus: TimelineAlteredEventBus
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always returns a MediaDetailViewModel, cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Milliseconds without a new edit before a description is saved.
        val descriptionUpdateFrequency: Long = 500

        @Suppress("UNCHECKED_CAST")
        return MediaDetailViewModel(
            resourceNameDialogEventBus, exifDataManager, resourceRepository,
            timelineAlteredEventBus, descriptionUpdateFrequency
        ) as T
    }
}
