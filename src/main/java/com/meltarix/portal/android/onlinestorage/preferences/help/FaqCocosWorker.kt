/*
 * Refreshes FAQ data as a periodic WorkManager job. Enqueuer schedules one unique periodic request
 * that requires a network connection. Dependencies are injected when the worker is constructed.
 * Each run then switches to the injected IO dispatcher, leaves crash-tracking breadcrumbs and
 * executes the command obtained from FaqCommandProvider.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

internal class FaqCocosWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * Injection happens only when the application component exists. Otherwise only a debug log is
     * written and the lateinit fields stay unset.
     */
    init {
        if (ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().inject(this)
        } else {
            Timber.d("DI Component is unavailable for %s.", FaqCocosWorker::class.simpleName)
        }
    }

    @Inject
    @Dispatcher(uipDispatcher = UipDispatchers.IO)
    internal lateinit var ioDispatcher: CoroutineContext

    @Inject
    lateinit var commandProvider: FaqCommandProvider

    override suspend fun doWork(): ListenableWorker.Result = withContext(ioDispatcher) {
        // Readiness is checked again per run. If the component is missing, a breadcrumb is
        // recorded and failure is returned without running the command.
        if (!ComponentProvider.isComponentReady()) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("ApplicationComponent is unavailable. The FaqCocosWorker is" +
                    " canceled.", "jobs"))
            return@withContext ListenableWorker.Result.failure()
        }

        CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: FaqCocosWorker", "jobs"))

        // Exceptions from the command are not caught here, so they end the run instead of reaching
        // the success result.
        commandProvider.command.doCommand()

        // Success is reported whenever the command returns without throwing, whatever it did.
        ListenableWorker.Result.success()
    }

    class Enqueuer(private val context: Context) {
        fun enqueue() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: FaqCocosWorker", "jobs"))

            val constraints: Constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            // Debug builds repeat every 15 minutes, the shortest interval WorkManager accepts for
            // periodic work, with a 5 minute flex window. Release builds repeat every 3 hours with
            // a 15 minute flex window.
            if (HostBuildConfig.isDebug()) {
                val workRequest: PeriodicWorkRequest =
                    PeriodicWorkRequest.Builder(FaqCocosWorker::class.java, 15, TimeUnit.MINUTES, 5, TimeUnit.MINUTES)
                        .setConstraints(constraints)
                        .build()

                // With KEEP, an already scheduled request under WORK_NAME is left untouched.
                // Repeated enqueue calls do not reset its timing, and a new interval only applies
                // once the existing work is gone.
                WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest)
            } else {
                val workRequest: PeriodicWorkRequest =
                    PeriodicWorkRequest.Builder(FaqCocosWorker::class.java, 3, TimeUnit.HOURS, 15, TimeUnit.MINUTES)
                        .setConstraints(constraints)
                        .build()

                WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest)
            }
        }
    }

    companion object {
        /**
         * Unique work name that both schedules share and KEEP checks against.
         */
        const val WORK_NAME = "FaqCocosWorker"
    }
}
