package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.workers.model.ForegroundInfoCompat
import com.meltarix.portal.apps.android.core.notifications.NotificationChannelManager
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationFactory
import com.meltarix.portal.apps.android.core.notifications.model.NotificationRegistry
import dagger.Reusable
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * The worker class to request an obfuscated user id and store it with the account.
 *
 * The [Enqueuer] class is responsible to enqueue and start the worker class under certain criteria
 */
internal class ObfuscatedIapUserIdWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * These lateinit fields stay unset when the component is not ready in init; doWork bails out
     * first, and getForegroundInfo retries injection.
     */
    @Inject
    lateinit var requestExecutor: ObfuscatedIapUserIdNetworkExecutor

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    internal lateinit var channelManager: NotificationChannelManager

    @Inject
    internal lateinit var notificationFactory: NotificationFactory

    @Dispatcher(uipDispatcher = UipDispatchers.IO)
    @Inject
    internal lateinit var ioDispatcher: CoroutineContext

    init {
        if (ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().inject(this)
        } else {
            Timber.d("DI Component is unavailable for %s.", WORK_NAME)
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // The injection is retried here because WorkManager may ask for foreground info after an
        // init that skipped it. If the component is still not ready, channelManager below is
        // unset.
        if (!::channelManager.isInitialized && ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().inject(this)
        }
        val notificationDefinition = NotificationRegistry.Notification.IapUserId
        channelManager.createChannelFrom(notificationDefinition.channel)
        val notification = notificationFactory.genericNotification(
            applicationContext,
            notificationDefinition.channel.id,
            notificationDefinition.group?.id,
            StringValue.of(com.meltarix.portal.android.onlinestorage.module.R.string.cloud_notification_title_generic_sync),
            StringValue.of(com.meltarix.portal.android.onlinestorage.module.R.string.cloud_notification_content_iap_sync)
        )
        // The notification id comes from the registry entry, so every run of this worker shows the
        // same foreground notification.
        return ForegroundInfoCompat.create(notificationDefinition.id.value, notification)
    }

    override suspend fun doWork(): Result {
        // Without the component none of the injected fields exist, so the work fails rather than
        // touching them.
        if (!ComponentProvider.isComponentReady()) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("ApplicationComponent is unavailable. The $WORK_NAME is canceled.", "jobs"))
            return Result.failure()
        }
        // The executor is annotated as worker-thread code and does blocking network calls, so the
        // whole loop runs on the IO dispatcher.
        withContext(ioDispatcher) {
            onlineStorageAccountManager.listOfAccounts.forEach { account ->
                try {
                    val response = requestExecutor.requestObfuscatedUserId(account)
                    val obfuscatedUserId = response?.body()?.obfuscatedUserId
                    // A null response, null body or empty id all leave the account's stored id
                    // unchanged.
                    if (!obfuscatedUserId.isNullOrEmpty()) {
                        Timber.d("Obfuscated user id: $obfuscatedUserId successfully downloaded for account: $account")
                        account.obfuscatedIapUserId = obfuscatedUserId
                    } else {
                        Timber.e("Failed to update obfuscated user id for account: $account . The resulted id was empty")
                    }
                } catch (e: Exception) {
                    Timber.d(e, "Failed to update obfuscated user id for account: $account")
                }
            }
        }
        // Success is returned even if every account failed, so WorkManager does not retry this
        // run.
        return Result.success()
    }

    /**
     * A class used to enqueue a worker and started as soon as possible with the initial request to
     * update the obfuscated user ids of the accounts. Only the accounts that have respective entitlements
     * to hold the obfuscated user ids, are considered.
     */
    @Reusable
    class Enqueuer @Inject constructor(private val context: Context, private val onlineStorageAccountManager: OnlineStorageAccountManager) {

        @JvmOverloads
        fun enqueue(force: Boolean = false) {
            // Example: with two accounts, one upsell-enabled and missing its id, isUpdateNeeded is
            // true and work is queued; passing force = true queues it even when every id is set.
            if (isUpdateNeeded() || force) {
                val workRequest = OneTimeWorkRequestBuilder<ObfuscatedIapUserIdWorker>()
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
                // REPLACE under the fixed WORK_NAME cancels any pending or running copy, so at
                // most one instance of this work is queued.
                WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, workRequest)
            }
        }

        /**
         * Only upsell-enabled accounts count here, yet doWork fetches ids for every account once
         * the work is queued.
         */
        private fun isUpdateNeeded(): Boolean = onlineStorageAccountManager.listOfAccounts.any { account ->
            account.moduleAccountCapabilities.upsellEnabled() && account.obfuscatedIapUserId.isNullOrEmpty()
        }
    }

    companion object {
        /**
         * The unique-work name is also used in this worker's log and breadcrumb messages.
         */
        const val WORK_NAME = "ObfuscatedIapUserIdWorker"
    }
}
