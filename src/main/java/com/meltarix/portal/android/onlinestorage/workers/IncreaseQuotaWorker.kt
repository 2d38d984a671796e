/*
 * Runs IncreaseQuotaCommand for one account from a WorkManager job and retries it on recoverable
 * failures. Enqueuer passes the account uid as input data and requires a network connection. At
 * construction the worker injects an IO dispatcher and a QuotaNetworkExecutor. doWork runs the
 * command with that executor and maps its three outcomes onto success, retry or failure. All
 * requests share one unique name with KEEP, so only one can be pending at a time.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import android.text.TextUtils
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.account.quota.IncreaseQuotaCommand
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class IncreaseQuotaWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    @Suppress("LateinitUsage")
    @Inject
    @Dispatcher(uipDispatcher = UipDispatchers.IO)
    internal lateinit var ioDispatcher: CoroutineContext

    /**
     * Handed to IncreaseQuotaCommand on each run. It is set only by the injection in init.
     */
    @Suppress("LateinitUsage")
    @Inject
    internal lateinit var quotaNetworkExecutor: QuotaNetworkExecutor

    init {
        if (ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().inject(this)
        } else {
            Timber.d("DI Component is unavailable for %s.", WORK_NAME)
        }
    }

    @Suppress("ReturnCount")
    override suspend fun doWork(): ListenableWorker.Result = withContext(if (::ioDispatcher.isInitialized) ioDispatcher else EmptyCoroutineContext) {
        // Read before the component check. It is null when the request carried no uid.
        val accountUid: String? = inputData.getString(ACCOUNT_UID_KEY)

        if (!ComponentProvider.isComponentReady()) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb(
                    "ApplicationComponent is unavailable. The IncreaseQuotaWorker is canceled.",
                    "jobs"
                )
            )
            return@withContext ListenableWorker.Result.failure()
        }

        CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: $WORK_NAME", "jobs"))

        // TextUtils.isEmpty treats null and "" alike. A missing or empty uid skips the command and
        // ends in failure without a retry.
        if (!TextUtils.isEmpty(accountUid)) {
            val executionResult = IncreaseQuotaCommand(accountUid, quotaNetworkExecutor).doCommand()
            return@withContext decideOnJobResult(executionResult)
        }

        return@withContext ListenableWorker.Result.failure()
    }

    /**
     * Maps each command outcome to a WorkManager result. The when covers all three enum values
     * with no else branch, so adding a value forces a change here.
     */
    private fun decideOnJobResult(executionResult: IncreaseQuotaCommand.ExecutionResult): ListenableWorker.Result =
        when (executionResult) {
            IncreaseQuotaCommand.ExecutionResult.SUCCESS -> {
                Timber.d("IncreaseQuotaJob finished successfully")
                ListenableWorker.Result.success()
            }
            IncreaseQuotaCommand.ExecutionResult.RECOVERABLE_FAILURE -> {
                Timber.d("IncreaseQuotaJob failed, we will reschedule")
                // Retry makes WorkManager run the job again later, using the backoff set in
                // Enqueuer and keeping the network constraint in force.
                ListenableWorker.Result.retry()
            }
            IncreaseQuotaCommand.ExecutionResult.NON_RECOVEREABLE_FAILURE -> {
                Timber.d("IncreaseQuotaJob failed permanently")
                // Failure finishes the unique work, so a later enqueue call can schedule a fresh
                // request.
                ListenableWorker.Result.failure()
            }
        }

    class Enqueuer(private val context: Context) {
        fun enqueue(accountUid: String) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request =
                OneTimeWorkRequest.Builder(IncreaseQuotaWorker::class.java)
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR, 30, TimeUnit.MILLISECONDS
                    )
                    .setConstraints(constraints)
                    .setInputData(Data.Builder().putString(ACCOUNT_UID_KEY, accountUid).build())
                    .build()

            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    WORK_NAME,
                    ExistingWorkPolicy.KEEP,
                    request
                )
        }
    }

    companion object {
        const val WORK_NAME = "IncreaseQuotaWorker"
        /**
         * Enqueuer writes the uid under this key and doWork reads it back from the same key.
         */
        const val ACCOUNT_UID_KEY = "accountUid"
    }
}
