/*
 * Reports backup analytics: a one-time summary of the first automatic upload batch, and an event
 * for each finished upload. Both paths add a "size=N" label only when an autobackup account exists
 * and its optOutFlag is not 1. Otherwise the size part is left out. The summary is guarded by a
 * TrackerStore flag that is set after logging, so later calls do nothing until that flag is
 * cleared.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.appmon.AppMonEvents
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy
import com.meltarix.portal.android.onlinestorage.transfer.Source
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import timber.log.Timber

class BackupTrackingHelper(
    private val accountManager: OnlineStorageAccountManager,
    private val analytics: Analytics,
    private val trackerStore: TrackerStore,
    private val mediaStoreHelper: MediaStoreHelper,
    private val cloudAppMonProxy: CloudAppMonProxy
) {

    /**
     * Takes the media queued for automatic upload. Images and videos are counted and optionally
     * sized, then one event is logged for each type.
     */
    fun maybeTrackInitialAutoBackup(mediaToUpload: List<Source>) {
        if (!trackerStore.isInitialAutoUploadPixelSent) {
            // An empty batch while an enable timestamp is recorded (any value above -1) resets the
            // timestamp to -1 and marks the initial duration pixel as sent.
            if (mediaToUpload.isEmpty() && trackerStore.autoUploadEnabledTimestamp > -1L) {
                trackerStore.setAutoUploadEnabledTimestamp(-1L)
                trackerStore.setInitialAutoUploadDurationPixelSent()
            }

            // Checked once for the whole batch, so every file is either sized or not. A file whose
            // size MediaStore cannot give adds 0.
            val trackImageSize = isSizeTrackingAllowed()
            var countImages = 0
            var countVideos = 0
            var imageSize: Long = 0
            var videoSize: Long = 0
            // A source whose fileType is neither 1 nor 0 is counted in neither total.
            for (source in mediaToUpload) {
                // file type 1 is an image, 0 is a video
                if (source.fileType == 1) {
                    countImages++
                    if (trackImageSize) {
                        imageSize += mediaStoreHelper.getFileSizeByUri(source.uri) ?: 0L
                    }
                } else if (source.fileType == 0) {
                    countVideos++
                    if (trackImageSize) {
                        videoSize += mediaStoreHelper.getFileSizeByUri(source.uri) ?: 0L
                    }
                }
            }
            Timber.d("Sending Initial Auto Upload Count Pixels. Nice! Images: $countImages Videos: $countVideos")
            // Labels start as "count=N". With size tracking, 3 images totalling 5000 bytes give
            // "count=3&size=5000".
            var countImagesLabel: String? = "count=$countImages"
            var countVideosLabel: String? = "count=$countVideos"
            if (trackImageSize) {
                Timber.d("Sending Initial Auto Upload Size Pixels. Nice! Images: $imageSize Videos: $videoSize")
                countImagesLabel += "&" + constructSizeLabel(imageSize)
                countVideosLabel += "&" + constructSizeLabel(videoSize)
            }
            analytics.logEvent(TrackerSection.INITIAL_UPLOAD_PHOTOS, countImagesLabel)
            analytics.logEvent(TrackerSection.INITIAL_UPLOAD_VIDEOS, countVideosLabel)
            // Set only after both events are logged, so the summary is sent once.
            trackerStore.setInitialAutoUploadPixelSent()
        }
    }

    /**
     * Automatic uploads always send the AppMon event. They log a size-labelled event only for
     * images (1) or videos (0). Manual uploads log a single success event with no size.
     */
    fun trackUploadItem(isAutomaticTransfer: Boolean, fileType: Int, size: Long) {
        if (isAutomaticTransfer) {
            cloudAppMonProxy.sendEvent(AppMonEvents.FILE_UPLOADED_AUTOMATICALLY)
            if (1 == fileType) {
                analytics.logEvent(TrackerSection.UPLOAD_IMAGE_AUTO, constructSizeLabel(size))
            } else if (fileType == 0) {
                analytics.logEvent(TrackerSection.UPLOAD_VIDEO_AUTO, constructSizeLabel(size))
            }
        } else {
            analytics.logEvent(TrackerSection.UPLOAD_SUCCESSFUL)
        }
    }

    /**
     * Returns null when size tracking is not allowed, so the event is logged without a size.
     */
    private fun constructSizeLabel(size: Long): String? =
            if (isSizeTrackingAllowed()) {
                "size=$size"
            } else null


    /**
     * With no autobackup account, size tracking is not allowed.
     */
    private fun isSizeTrackingAllowed(): Boolean {
        val account = accountManager.autobackupAccount
        return account != null && account.optOutFlag != 1
    }
}
