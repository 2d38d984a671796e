/*
 * Background WorkManager job that fetches in-app purchase content for one fixed placement and
 * segment list through the injected repository. It logs the result and reports success or failure
 * to WorkManager.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeRequestException
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.Content
import javax.inject.Inject
import timber.log.Timber

class IAPFacadeRequestWorker(context: Context, pm: WorkerParameters) : CoroutineWorker(context, pm) {

    @Inject
    lateinit var iapFacadeRepo: IAPFacadeRepository

    override suspend fun doWork(): ListenableWorker.Result {
        // Injection must run before the try block, because reading the lateinit repository field
        // earlier would throw.
        InAppPurchaseLibInitializer.inAppPurchaseComponent.inject(this)

        return try {
            val content: Content = iapFacadeRepo.getContent(
                placementId = "premium_folderlist_quotaExceeded_account",
                segments = listOf("mammi.138428.account1")
            )
            Timber.tag("IAPFS").d("Content: $content")
            ListenableWorker.Result.success()
        } catch (e: FacadeRequestException) {
            Timber.e(e, "Failed to get content: ${e.message}")
            ListenableWorker.Result.failure()
        } catch (e: Exception) {
            Timber.e(e)
            ListenableWorker.Result.failure()
        }
    }

    companion object
}
