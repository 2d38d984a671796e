package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.Context
import android.provider.DocumentsContract

/**
 * Tells the Storage Access Framework that the provider's roots (one per account) changed.
 */
class CloudDocumentsProviderNotifier {

    fun notifyRootsChange(context: Context) {
        val rootsUri = DocumentsContract.buildRootsUri(CloudDocumentsProvider.getAuthority(context))
        context.contentResolver.notifyChange(rootsUri, null)
    }
}
