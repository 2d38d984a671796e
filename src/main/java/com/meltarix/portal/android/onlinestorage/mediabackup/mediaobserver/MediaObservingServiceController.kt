/*
 * Forwards start and stop requests for the backup and advertising media observers to
 * MediaContentObserverJobService, using the context passed at construction.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver

import android.content.Context
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

/**
 * Starts and stops the media store observing jobs.
 */
class MediaObservingServiceController(private val context: Context) {
    @ExcludeFromJacocoGeneratedReport
    fun startObservingMediaStoreForMediaBackup() {
        // Starting has no effect while the job is already pending.
        MediaContentObserverJobService.scheduleMediaBackupJob(context)
    }

    @ExcludeFromJacocoGeneratedReport
    fun stopObservingMediaStoreForMediaBackup() {
        // Stopping cancels the job by its ID.
        MediaContentObserverJobService.stopMediaBackupJob(context)
    }

    @ExcludeFromJacocoGeneratedReport
    fun startObservingMediaStoreForShowingMediaBackupAdvertisement() {
        MediaContentObserverJobService.scheduleMediaBackupAdvertisingJob(context)
    }

    @ExcludeFromJacocoGeneratedReport
    fun stopObservingMediaStoreForShowingMediaBackupAdvertisement() {
        MediaContentObserverJobService.stopMediaBackupAdvertisingJob(context)
    }
}
