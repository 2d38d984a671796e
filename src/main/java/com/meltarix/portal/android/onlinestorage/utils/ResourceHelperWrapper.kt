/*
 * Forwards each call unchanged to the static ResourceHelper methods, so code depending on this
 * class holds an instance rather than calling static methods directly.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.ContentResolver
import android.net.Uri
import android.util.Pair
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

class ResourceHelperWrapper {

    fun isTempResource(resourceId: String): Boolean {
        return ResourceHelper.isTempResource(resourceId)
    }

    /**
     * The Pair carries the display name as its first element and the size as its second.
     */
    fun getDisplayNameAndSizeByUri(contentResolver: ContentResolver, uri: Uri): Pair<String, Long> {
        return ResourceHelper.getDisplayNameAndSizeByUri(contentResolver, uri)
    }

    fun getConflictedItems(
        contentResolver: ContentResolver,
        parentKey: String,
        uris: List<Uri>,
        accountId: AccountId
    ): Map<Uri, String> {
        return ResourceHelper.getConflictedItems(contentResolver, parentKey, uris, accountId)
    }
}
