/*
 * Gives a ViewModelProvider the dependencies needed to build a MediaDetailViewModel.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.exif

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.resource.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.RenameDialogEventBus
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository

internal class MediaDetailViewModelFactory(
    private val resourceRepository: ResourceRepository,
    private val sharesRepository: SharesRepository,
    private val exifDataManager: ExifDataManager,
    private val renameDialogEventBus: RenameDialogEventBus,
    private val timelineAlteredEventBus: TimelineAlteredEventBus,
    private val context: Context,
    private val hostApi: HostApi
) : ViewModelProvider.Factory {

    /**
     * Every request returns a MediaDetailViewModel whatever modelClass is asked for, cast
     * unchecked to T. The arguments are passed by position, so their order must follow that
     * constructor, not the order of this class's fields. 500L is a fixed value whose meaning is
     * set by the view model's constructor.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MediaDetailViewModel(
            context,
            renameDialogEventBus,
            exifDataManager,
            resourceRepository,
            sharesRepository,
            timelineAlteredEventBus,
            500L,
            hostApi
        ) as T
}
