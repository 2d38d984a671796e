/*
 * Offers an instance-based entry point to the external download, delegating entirely to the
 * `ExternalDownload` object.
 */
package com.meltarix.portal.android.onlinestorage.workers.initializers

import android.content.Context

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

import java.io.File
import java.util.UUID

class ExternalDownloadInitializer {
    fun initialize(
        context: Context,
        id: UUID = UUID.randomUUID(),
        accountId: AccountId,
        file: File,
        parentResource: String,
        resource: Resource,
        useThumbnail: Boolean = false,
    ): Boolean {
        // The defaults are re-declared above because this method passes every argument explicitly.
        // Callers get the same random id and no thumbnail unless they say otherwise.
        return ExternalDownload.initialize(context, id, accountId, file, parentResource, resource, useThumbnail)
    }
}
