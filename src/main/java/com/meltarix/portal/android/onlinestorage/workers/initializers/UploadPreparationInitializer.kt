/*
 * Queues uploads as a two-step WorkManager chain, preparation followed by the upload itself, and
 * lets callers cancel them. The returned string is the only handle for later cancellation.
 */
package com.meltarix.portal.android.onlinestorage.workers.initializers

import android.content.Context
import android.net.Uri

import androidx.work.WorkManager

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker
import com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker

import java.util.UUID

import kotlin.time.Duration

object UploadPreparationInitializer {
    /**
     * Default parent key, so files land in the root when the caller gives no folder.
     */
    const val ROOT_RESOURCE_KEY = "resourceAlias/ROOT"

    fun queueFilesForUpload(
        context: Context,
        uris: List<Uri>,
        accountUuid: String,
        parentKey: String = ROOT_RESOURCE_KEY,
        sharedFromAnotherApp: Boolean = false,
        initialDelay: Duration = Duration.ZERO,
    ): String {
        // The id is generated here so that it can be returned to the caller before any work runs.
        val requestId = UUID.randomUUID()

        // In the chain, UploadWorker starts only after the preparation request succeeds. If
        // preparation fails or is cancelled, the upload request ends the same way.
        WorkManager.getInstance(context)
            .beginWith(
                UploadPreparationWorker.createOneTimeWorkRequest(
                    id = requestId,
                    inputData = UploadPreparationWorker.inputDataFor(uris, AccountId(accountUuid), parentKey, sharedFromAnotherApp),
                    initialDelay = initialDelay
                )
            ).then(UploadWorker.createOneTimeWorkRequest())
                .enqueue()

        // Only the preparation request's id is returned. The UploadWorker request has its own id,
        // which is not exposed.
        return requestId.toString()
    }

    fun cancel(context: Context, workId: String) {
        // `UUID.fromString` throws IllegalArgumentException for a string not in UUID form.
        // Cancelling the preparation also cancels the chained upload that depends on it.
        WorkManager.getInstance(context).cancelWorkById(UUID.fromString(workId))
    }
}
