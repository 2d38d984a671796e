/*
 * Starts, observes and cancels the single external download job through WorkManager. All downloads
 * share one unique work name, so `initialize` and `cancel` act on the same slot. A caller can keep
 * the `id` it passes in and later query its status with `workInfoFlow`.
 */
package com.meltarix.portal.android.onlinestorage.workers.initializers

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker

import java.io.File
import java.util.UUID

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

object ExternalDownload {

    @JvmStatic
    fun initialize(
        context: Context,
        id: UUID = UUID.randomUUID(),
        accountId: AccountId,
        file: File,
        parentResource: String,
        resource: Resource,
        useThumbnail: Boolean = false,
    ): Boolean {
        Timber.d("Initializing external download.")
        // REPLACE under a fixed name means that starting a new download cancels any pending or
        // running one first. At most one external download exists at a time.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "name_ExternalDownloadWork",
                ExistingWorkPolicy.REPLACE,
                ExternalDownloadWorker.startWork(
                    id = id,
                    accountId = accountId,
                    file = file,
                    parentResource = parentResource,
                    resource = resource,
                    useThumbnail = useThumbnail
                )
            )

        // The result is always true because enqueueing is not awaited. Failures only show up
        // later, through the work's status.
        return true
    }

    @JvmStatic
    fun workInfoFlow(context: Context, id: UUID): Flow<WorkInfo?> = WorkManager.getInstance(context).getWorkInfoByIdFlow(id)

    @JvmStatic
    fun cancel(context: Context) {
        Timber.d("Canceling external download.")
        // Cancels whatever work currently holds the shared name, regardless of which `id` started
        // it.
        WorkManager.getInstance(context).cancelUniqueWork("name_ExternalDownloadWork")
    }

}
