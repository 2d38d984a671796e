/*
 * Fetches a server thumbnail for a Resource as a local file through Glide and blocks until it is
 * ready. Three thumbnail sizes are read from dimension resources at construction. Request options
 * suited to the device's performance are also built once there. getThumbnailAsFile doubles the
 * size hint and snaps it onto those sizes. It then loads the URL through a header-aware
 * CachingGlideUrl and waits on Glide's future, which a CancellationSignal can abort.
 */
package com.meltarix.portal.android.onlinestorage.glide

import android.annotation.SuppressLint
import android.content.Context
import android.os.CancellationSignal
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import java.io.File
import kotlin.math.roundToInt

class ThumbnailFileProvider(
    val context: Context
) {
    private val listThumbSize = context.resources.getDimension(R.dimen.cloud_file_thumb_size).roundToInt()
    private val gridThumbSize = context.resources.getDimension(R.dimen.cloud_file_grid_thumb_size).roundToInt()
    private val timelineThumbSize = context.resources.getDimension(R.dimen.cloud_timeline_grid_thumb_size).roundToInt()

    @SuppressLint("CheckResult")
    private val requestOptions: RequestOptions = RequestOptionsInitializer.getRequestOptions(
        context,
        isHighPerformingDevice = DevicePerformanceIndicator(context).isHighPerformingDevice()
    )

    @SuppressLint("CheckResult")
    fun getThumbnailAsFile(resource: Resource, sizeHint: Int, cancellationSignal: CancellationSignal?): File {
        // The hint is doubled before snapping, so a hint of 60 becomes 120.
        val size = sizeHint * 2
        val thumbnailsize: Int = getThumbnailSize(size)
        // The !! turns a null URL into a NullPointerException for the caller.
        val thumbnailUrl = ThumbnailUtils.buildThumbnailUrl(resource, thumbnailsize)!!
        // The return value of override is discarded, which is what the CheckResult suppression
        // covers; the same size is also passed to CachingGlideUrl.
        requestOptions.override(thumbnailsize)
        val target =
            Glide.with(context).asFile().load(CachingGlideUrl(HeaderProvider(context), thumbnailUrl, thumbnailsize))
                .apply(requestOptions).submit()
        // Cancellation applies only while the future is still pending; once cancelled, get below
        // throws CancellationException.
        cancellationSignal?.setOnCancelListener {
            if (!target.isCancelled && !target.isDone) {
                target.cancel(true)
            }
        }
        // get blocks the calling thread until Glide delivers the file or fails.
        return target.get()
    }

    /**
     * Returns gridThumbSize at or above it, otherwise timelineThumbSize at or above that,
     * otherwise listThumbSize at or above that, and otherwise the threshold itself. With list 100,
     * timeline 200 and grid 300, a threshold of 120 yields 100 and a threshold of 250 yields 200.
     */
    private fun getThumbnailSize(sizeThreshold: Int): Int {
        if (sizeThreshold < gridThumbSize) {
            if (sizeThreshold < timelineThumbSize) {
                if (sizeThreshold < listThumbSize) {
                    return sizeThreshold
                }
                return listThumbSize
            }
            return timelineThumbSize
        }
        return gridThumbSize
    }
}
