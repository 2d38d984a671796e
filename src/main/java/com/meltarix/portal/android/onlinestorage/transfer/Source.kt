package com.meltarix.portal.android.onlinestorage.transfer

import android.net.Uri

/**
 * A file to upload: picked or shared by the user ([Manual]) or found by the photo backup in the
 * media store ([Automatic]).
 */
sealed class Source {

    abstract val uri: Uri

    /** The resource that the upload overwrites, or null for a new file. */
    abstract val existingResourceId: String?

    /** [PHOTO], [VIDEO] or [OTHER]. */
    abstract val fileType: Int

    data class Automatic(
        override val uri: Uri,
        val mediaId: Long,
        val dateTaken: Long,
        override val fileType: Int,
        val bucketName: String?
    ) : Source() {
        override val existingResourceId: String?
            get() = null
    }

    data class Manual(
        override val uri: Uri,
        override val existingResourceId: String? = null
    ) : Source() {
        override val fileType: Int
            get() = OTHER
    }

    companion object {
        const val UNDEFINED_MEDIA_ID = -1L
        const val VIDEO = 0
        const val PHOTO = 1
        const val OTHER = 2

        @JvmStatic
        fun fromUris(uris: Collection<Uri>): List<Manual> = uris.map { Manual(it) }
    }
}
