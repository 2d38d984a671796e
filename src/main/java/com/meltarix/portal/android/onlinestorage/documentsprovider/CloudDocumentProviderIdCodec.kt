package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.net.Uri

/**
 * Packs the account, the resource and its MIME type into one document id of the Storage Access
 * Framework and reads them back. Each part is URI-encoded, so the separator never occurs in a part.
 */
object CloudDocumentProviderIdCodec {

    private const val SEPARATOR = ":"

    fun createDocumentId(accountId: String, resourceId: String, mimeType: String): String =
        listOf(accountId, resourceId, mimeType).joinToString(SEPARATOR) { Uri.encode(it) }

    fun extractAccountId(documentId: String): String = part(documentId, 0)
        ?: throw IllegalArgumentException("No account in document id $documentId")

    fun extractResourceId(documentId: String): String = part(documentId, 1)
        ?: throw IllegalArgumentException("No resource in document id $documentId")

    fun extractMimeType(documentId: String): String? = part(documentId, 2)

    private fun part(documentId: String, index: Int): String? =
        documentId.split(SEPARATOR).getOrNull(index)?.let { Uri.decode(it) }
}
