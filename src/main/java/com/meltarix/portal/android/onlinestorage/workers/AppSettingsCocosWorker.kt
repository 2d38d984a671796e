/*
 * Runs the app-settings command in the background under WorkManager, either as a repeating job or
 * as an extra one-off run. Dependencies come from the application DI component. They are injected
 * in the constructor when the component is ready, and again in getForegroundInfo if that first
 * attempt was skipped. doWork checks that the component is ready before touching any injected
 * field, records a breadcrumb, then gets the command from the provider and runs it. The nested
 * Enqueuer always schedules a periodic request under WORK_NAME and, on demand, a one-time request
 * under WORK_NAME_FORCED; cancel removes both.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.workers.model.ForegroundInfoCompat
import com.meltarix.portal.android.onlinestorage.workers.model.ForegroundServiceType
import com.meltarix.portal.apps.android.core.notifications.NotificationChannelManager
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationFactory
import com.meltarix.portal.apps.android.core.notifications.model.NotificationRegistry
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Takes only the context and parameters that WorkManager passes, so its dependencies arrive
 * through field injection below.
 */
class AppSettingsCocosWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Used by doWork to move the run onto an IO context; it stays uninitialized when injection was
     * skipped, and doWork then keeps the worker's own context.
     */
    @Inject
    @Dispatcher(UipDispatchers.IO)
    lateinit var ioDispatcher: CoroutineContext

    @Inject lateinit var channelManager: NotificationChannelManager
    @Inject lateinit var notificationFactory: NotificationFactory
    @Inject lateinit var cocosCommandProvider: ApplyAppSettingsCommandProvider
    @Inject lateinit var appSettingsPreferences: AppSettingsPreferences

    /**
     * Injection is attempted once at construction; if the component is not ready yet, the lateinit
     * fields stay uninitialized and doWork fails the run instead of reading them.
     */
    init {
        if (ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().inject(this)
        } else {
            Timber.d("DI Component is unavailable for %s.", WORK_NAME)
        }
    }

    /**
     * Supplies the notification WorkManager shows when it runs this work in the foreground, as it
     * can for the expedited request below; the service is tagged as data sync.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Retries injection because the constructor may have run before the component was ready;
        // the channelManager check avoids injecting twice.
        if (!::channelManager.isInitialized && ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().inject(this)
        }
        return NotificationRegistry.Notification.AppSettingsCocos.run {
            // The channel is created before the notification is built, so the notification has a
            // channel to be posted on.
            channelManager.createChannelFrom(channel)

            val notification = notificationFactory.genericNotification(
                applicationContext,
                channel.id,
                group?.id,
                StringValue.of(R.string.cloud_notification_title_generic_sync),
                StringValue.of(R.string.cloud_notification_content_app_cocos_sync)
            )

            ForegroundInfoCompat.create(
                id.value,
                notification,
                ForegroundServiceType.DataSync
            )
        }
    }

    /**
     * EmptyCoroutineContext leaves the context unchanged when ioDispatcher was never injected, so
     * the readiness check below still runs instead of failing on the lateinit access.
     */
    override suspend fun doWork(): Result = withContext(if (::ioDispatcher.isInitialized) ioDispatcher else EmptyCoroutineContext) {

        // Returning failure, not retry, ends this attempt without reading the uninitialized fields
        // and without WorkManager rescheduling it.
        if (!ComponentProvider.isComponentReady()) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb("ApplicationComponent is unavailable. The $WORK_NAME is canceled.", BREADCRUMB_CATEGORY)
            )
            return@withContext Result.failure()
        }

        CrashInfo.addBreadcrumb(
            GenericBreadcrumb("Running the: $WORK_NAME", BREADCRUMB_CATEGORY)
        )

        // The command is fetched anew on every run, and success is reported only after doCommand
        // returns.
        val applyAppSettingsCommand = cocosCommandProvider.getApplyAppSettingsCommand()
        applyAppSettingsCommand.doCommand()

        return@withContext Result.success()
    }

    class Enqueuer(private val context: Context) {

        /**
         * The periodic request is enqueued on every call; forceStart only adds a one-time run on
         * top of it.
         */
        fun enqueue(forceStart: Boolean) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb("Scheduling: $WORK_NAME , forceStart: $forceStart", BREADCRUMB_CATEGORY)
            )

            // Both the forced and the periodic request wait for any connected network.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The forced run has its own unique name, so REPLACE only swaps out an earlier forced
            // run and never disturbs the periodic chain under WORK_NAME.
            if (forceStart) {
                // Asks for expedited execution; once the app's expedited quota is used up, the
                // request runs as ordinary work instead of being dropped.
                val task = OneTimeWorkRequestBuilder<AppSettingsCocosWorker>()
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setConstraints(constraints)
                    .build()

                WorkManager.getInstance(context)
                    .enqueueUniqueWork(WORK_NAME_FORCED, ExistingWorkPolicy.REPLACE, task)
            }

            // Debug builds use WorkManager's minimum period of 15 minutes with a 5-minute flex, so
            // each run falls between minute 10 and minute 15 of its period.
            if (HostBuildConfig.isDebug()) {
                val task = PeriodicWorkRequestBuilder<AppSettingsCocosWorker>(
                    repeatInterval = 15,
                    repeatIntervalTimeUnit = TimeUnit.MINUTES,
                    flexTimeInterval = 5,
                    flexTimeIntervalUnit = TimeUnit.MINUTES
                ).setConstraints(constraints)
                    .build()

                // KEEP leaves an already scheduled chain untouched, so repeated calls neither
                // reset its timing nor apply a changed interval.
                WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork(
                        WORK_NAME,
                        ExistingPeriodicWorkPolicy.KEEP,
                        task
                    )
            } else {
                // Release builds repeat every 3 hours; with a 15-minute flex, each run falls
                // between 2 h 45 min and 3 h into its period.
                val task = PeriodicWorkRequestBuilder<AppSettingsCocosWorker>(
                    repeatInterval = 3,
                    repeatIntervalTimeUnit = TimeUnit.HOURS,
                    flexTimeInterval = 15,
                    flexTimeIntervalUnit = TimeUnit.MINUTES
                ).setConstraints(constraints)
                    .build()

                WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork(
                        WORK_NAME,
                        ExistingPeriodicWorkPolicy.KEEP,
                        task
                    )
            }
        }

        /**
         * Both names must be cancelled, because the periodic and the forced work are tracked
         * separately.
         */
        fun cancel() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Canceling: $WORK_NAME", BREADCRUMB_CATEGORY))

            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME_FORCED)
        }
    }

    companion object {
        const val WORK_NAME = "AppSettingsCocosWorker"
        const val WORK_NAME_FORCED = "AppSettingsCocosWorkerForced"
        private const val BREADCRUMB_CATEGORY = "jobs"
    }
}
