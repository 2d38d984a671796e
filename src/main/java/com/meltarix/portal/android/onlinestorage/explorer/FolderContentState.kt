package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * What an explorer screen shows for its current folder, with the view mode and sort order it is
 * shown in.
 */
sealed class FolderContentState {
    abstract val viewMode: FileViewMode
    abstract val sortOrder: SortOrder

    /** The folder's content is there (possibly empty). */
    data class DONE(
        val resources: List<Resource>,
        override val viewMode: FileViewMode,
        override val sortOrder: SortOrder
    ) : FolderContentState()

    /** A folder is opened and nothing of it is known yet. */
    data class LOADING_FOLDER_1ST_TIME(
        override val viewMode: FileViewMode,
        override val sortOrder: SortOrder
    ) : FolderContentState()

    /** The folder could not be loaded and nothing of it is known. */
    data class FAILURE(
        val exception: Exception?,
        override val viewMode: FileViewMode,
        override val sortOrder: SortOrder
    ) : FolderContentState()
}
