package com.meltarix.portal.android.onlinestorage.mediabackup

/**
 * The state for photo backup.
 *
 * For non enabled states we only allow to get the type.
 *
 * * [Disabled] : it is disabled
 * * [Uploading] : it is running the upload.
 * * [Pending] : it is enabled but waiting for certain conditions.
 * * [Paused] : it is enabled and waiting but had previously started uploading.
 * * [Completed] : it is enabled and already uploaded all the current pictures.
 */
sealed interface PhotoBackupState {
    /**
     * Shared by Uploading and Paused, so callers can read upload counts without checking which of
     * the two states they hold.
     */
    interface WithProgress {
        val photoUploadCount: Int
        val finishedPhotoUploadCount: Int
    }

    data object Disabled : PhotoBackupState

    data class Uploading(
        override val photoUploadCount: Int,
        override val finishedPhotoUploadCount: Int
    ) : WithProgress, PhotoBackupState

    data object Pending : PhotoBackupState

    data class Paused(
        override val photoUploadCount: Int,
        override val finishedPhotoUploadCount: Int
    ) : WithProgress, PhotoBackupState

    data object Completed : PhotoBackupState

    companion object {
        /**
         * Every state except Disabled counts as enabled, including Pending and Completed.
         */
        fun PhotoBackupState.isPhotoBackupEnabled(): Boolean = this != Disabled
    }
}
