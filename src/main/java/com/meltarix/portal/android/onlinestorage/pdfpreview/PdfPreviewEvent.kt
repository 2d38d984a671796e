/*
 * Sealed set of inputs that the PDF preview view model handles; the fragment sends LoadFile once a
 * matching download finishes.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview

import android.content.Context

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

internal sealed interface PdfPreviewEvent {
    data class CollectIdentifiers(val accountId: AccountId, val resource: Resource) : PdfPreviewEvent
    data object LoadFile : PdfPreviewEvent
    data class Download(val context: Context) : PdfPreviewEvent
}
