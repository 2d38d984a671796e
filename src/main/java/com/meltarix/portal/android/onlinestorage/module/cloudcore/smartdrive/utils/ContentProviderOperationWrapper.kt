package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import android.content.ContentProviderOperation

/**
 * A content provider operation with a description for logs and the number of rows it must affect
 * (by default exactly one); a result outside [minAffected]..[maxAffected] fails the sync.
 */
class ContentProviderOperationWrapper @JvmOverloads constructor(
    val description: String,
    val operation: ContentProviderOperation,
    val minAffected: Int = 1,
    val maxAffected: Int = 1
) {
    override fun toString(): String = description
}
