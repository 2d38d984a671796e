/*
 * Queues a list of upload sources in the transfer queue on a background executor, then asks the
 * queue helper to start transfers. startAsyncUpload chooses a tag from the autoUpload flag and
 * gives an UploadRunnable to the CancellableExecutor. When the runnable runs, it offers each
 * source, with its display name and size, to the application component's transfer queue helper. It
 * then calls startTransfers. For lists of more than 100 sources, it also starts transfers once
 * early while queuing continues.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor
import com.meltarix.portal.android.onlinestorage.transfer.CancellableRunnable
import com.meltarix.portal.android.onlinestorage.transfer.Source
import java.util.Collections

class BulkUploadEnqueuer {
    companion object {
        const val TAG_AUTO_UPLOADS = "autouploads"
        const val TAG_MANUAL_UPLOADS = "manualuploads"

        @JvmOverloads
        fun startAsyncUpload(executor: CancellableExecutor,
                             context: Context,
                             parentResource: String,
                             sources: List<Source>,
                             autoUpload: Boolean,
                             accountId: AccountId,
                             shareContextAndPin: ExternalShareContextWithPin? = null) {
            // Every call submits work under exactly one of the two tags: TAG_AUTO_UPLOADS when
            // autoUpload is true, and TAG_MANUAL_UPLOADS otherwise.
            val tag = if (autoUpload) TAG_AUTO_UPLOADS else TAG_MANUAL_UPLOADS
            executor.execute(tag, UploadRunnable(context, parentResource, sources, accountId, shareContextAndPin))
        }

        /**
         * Holds every argument until run; shareContextAndPin may be null and is passed unchanged
         * to each offered item.
         */
        private class UploadRunnable(private val context: Context,
                                     private val parentResource: String,
                                     private val sources: List<Source>,
                                     private val accountId: AccountId,
                                     private val shareContextAndPin: ExternalShareContextWithPin?) : CancellableRunnable() {
            override fun run() {
                // An empty list skips queuing, but run still falls through to startWorker, so
                // transfers are always requested.
                if (!sources.isEmpty()) {
                    enqueueUploadInDatabase()
                }
                startWorker()
            }

            private fun enqueueUploadInDatabase() {
                // Records how many sources this batch contains before any item is offered.
                CrashInfo.addBreadcrumb(GenericBreadcrumb("BulkUploadService.enqueueUploadInDatabase", "transfer", Collections.singletonMap("numberOfElements", sources.size.toString())))
                var i = 0
                for (source in sources) {
                    // Cancellation skips the remaining items instead of breaking; items already
                    // offered stay queued, and run still calls startWorker afterwards.
                    if (isCancelled) {
                        continue
                    }
                    // The pair's second value, the size, is widened with toLong before it is
                    // passed to offerUploadItem.
                    val displayNameAndSize = ResourceHelper.getDisplayNameAndSizeByUri(context.contentResolver, source.uri)
                    com.meltarix.portal.android.onlinestorage.injection.ComponentProvider.getApplicationComponent().transferQueueHelper
                            .offerUploadItem(accountId, parentResource, source, displayNameAndSize.first, displayNameAndSize.second.toLong(), shareContextAndPin)

                    //With more than a hundred items to upload, start the worker early, once the first few items
                    //were added, so the upload doesn't have to wait until all items are queued.
                    if (i == 5 && sources.size > 100) {
                        // With 150 sources, i reaches 5 after the sixth item is offered, so
                        // transfers start here and again at the end of run.
                        startWorker()
                    }
                    i++
                }
            }

            private fun startWorker() {
                com.meltarix.portal.android.onlinestorage.injection.ComponentProvider.getApplicationComponent()
                        .transferQueueHelper.startTransfers()
            }
        }
    }
}
