package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One folder of a browse path: its id, its name and the ETag it was last seen with.
 */
@Parcelize
data class BreadcrumbSegment(
    val resourceId: String?,
    val name: String?,
    val eTag: String? = null
) : Parcelable {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(resourceId: String, name: String, eTag: String? = null) = BreadcrumbSegment(resourceId, name, eTag)
    }
}
