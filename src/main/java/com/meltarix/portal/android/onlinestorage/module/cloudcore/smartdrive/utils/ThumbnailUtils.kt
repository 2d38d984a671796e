package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * Thumbnail URLs in the size a view needs: the resource's thumbnail URL with width and height
 * added (the server scales to fit).
 */
object ThumbnailUtils {

    private const val PARAM_WIDTH = "width"
    private const val PARAM_HEIGHT = "height"
    private const val PARAM_KEY = "key"

    /** Square thumbnail of a resource; null when it has no thumbnail. */
    @JvmStatic
    fun buildThumbnailUrl(resource: Resource, size: Int): String? =
        buildThumbnailUrl(resource.thumbnailUri, size, size, null)

    /**
     * @param key an extra value that tells versions of the thumbnail apart (an ETag or token);
     * null adds none.
     */
    @JvmStatic
    fun buildThumbnailUrl(thumbnailUri: String?, width: Int, height: Int, key: String?): String? {
        if (thumbnailUri.isNullOrEmpty()) return null
        val builder = Uri.parse(thumbnailUri).buildUpon()
            .appendQueryParameter(PARAM_WIDTH, width.toString())
            .appendQueryParameter(PARAM_HEIGHT, height.toString())
        if (!key.isNullOrEmpty()) builder.appendQueryParameter(PARAM_KEY, key)
        return builder.build().toString()
    }
}
