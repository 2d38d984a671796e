/*
 * Developer-only controls that change debug preferences, start background jobs, inject hand-built
 * test data into real notification, push and PCL paths, and run test requests against the selected
 * account. Each public method stands alone and needs no call order. Preference toggles write
 * straight into DeveloperPreferences, DevelopmentConfig or AppSettingsPreferences, and some only
 * take effect after a process restart, which the toast text asks for. Slow work runs off the
 * caller's thread on the Rx io scheduler, through RxCommandExecutor, through worker enqueuers or
 * in GlobalScope coroutines on ioDispatcher. Because of that, every user message goes through
 * showToast, which posts to the main looper.
 */
package com.meltarix.portal.android.onlinestorage.developer

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Handler
import android.os.Looper
import android.widget.Toast.LENGTH_LONG
import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.android.pcl.controller.PCLDownloaderFactory
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.network.StandardHttpClient
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler
import com.meltarix.portal.android.onlinestorage.restfsrepository.FastQuotaNetworkCommunicator
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import com.meltarix.portal.android.onlinestorage.workers.GlideDiskCacheCleanUpWorker
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.system.exitProcess

/**
 * The injected collaborators are used directly by the methods below. ioDispatcher is the context
 * for every GlobalScope launch, so token, crash-report and network test calls stay off the
 * caller's thread.
 */
class DeveloperActions(
    private val context: Context,
    private val developerPreferences: DeveloperPreferences,
    private val developmentConfig: DevelopmentConfig,
    private val faqCommandProvider: FaqCommandProvider,
    private val pushMessageHandler: PushMessageHandler,
    private val autoBackupAdvertising: AutoBackupAdvertising,
    private val backupNotificationManager: BackupNotificationManager,
    private val spotlightStore: SpotlightStore,
    private val attentionMessageStore: AttentionMessageStore,
    private val onboardingStore: OnboardingStore,
    private val autoBackupAdvertisingPreferences: AutoBackupAdvertisingPreferences,
    private val cocosPCLConfiguration: CocosPCLConfiguration,
    private val applyAppSettingsCommandProvider: ApplyAppSettingsCommandProvider,
    private val quotaNotificationBuilder: QuotaNotificationBuilder,
    private val fileHostApi: HostApi,
    private val appSettingsPreferences: AppSettingsPreferences,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    @StandardHttpClient private val okHttpClient: OkHttpClient,
    private val inAppPurchaseApi: InAppPurchaseApi,
    private val fastQuotaNetworkCommunicator: FastQuotaNetworkCommunicator,
    @Dispatcher(uipDispatcher = UipDispatchers.IO)
    private val ioDispatcher: CoroutineContext
) {

    fun isDevelopmentModeOn(): Boolean {
        return developmentConfig.isDevelopmentModeOn
    }

    /**
     * The FAQ command runs inside a Completable subscribed on Schedulers.io(), so the caller
     * returns at once. This is fire-and-forget: nothing observes completion or errors.
     */
    fun downloadFaq() {
        Completable.fromAction {
            val command = faqCommandProvider.command
            command.doCommand()
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    @SuppressLint("MissingPermission", "VisibleForTests")
    fun triggerAutoBackupNotification() {
        autoBackupAdvertising.showAdvertisingNotification()
    }

    /**
     * Builds a BackupFolder from fixed placeholder values, so the new-folder notification can be
     * seen without a real folder being detected.
     */
    fun triggerNewFolderNotification() {
        backupNotificationManager.showNewFolderNotification(
            BackupFolder("Virtual Folder For Debug", 1L, "path", 1L, 1L, false, false, 1L)
        )
    }

    /**
     * The preference is written and the toast shown only when the value actually changes, so
     * re-sending the current state is a silent no-op.
     */
    fun setStrictMode(enabled: Boolean) {
        if (enabled != developerPreferences.isStrictModeOn) {
            developerPreferences.isStrictModeOn = enabled
            showToast("Plz kill the app and run again to re-init")
        }
    }

    /**
     * Needs a selected account, because the !! throws inside the coroutine if there is none. The
     * empty value is written to the account's "refresh_token" user data through the platform
     * AccountManager on the IO dispatcher.
     */
    fun clearRefreshToken() {
        GlobalScope.launch(ioDispatcher) {
            val account = fileHostApi.currentSelectedAccount!!.androidAccount
            val accountManager = AccountManager.get(context)
            accountManager.setUserData(account, "refresh_token", "")
            logAndToast("Refresh token cleared")
        }
    }

    /**
     * The call on accessTokenProvider is null-safe, so a session without a provider skips
     * invalidation. The toast is still shown in that case.
     */
    fun clearAccessTokens() {
        GlobalScope.launch(ioDispatcher) {
            val selectedAccountSession = onlineStorageAccountManager.selectedAccount!!
            val accessTokenProvider =
                selectedAccountSession.smartDriveCommunicator.loginSession.accessTokenProvider
            accessTokenProvider?.invalidateAllAccessTokens()
            logAndToast("Access token cleared")
        }
    }

    fun setLeakCanaryEnabled(enabled: Boolean) {
        if (enabled != developerPreferences.isLeakCanaryOn) {
            developerPreferences.isLeakCanaryOn = enabled
            showToast("Plz kill the app and run again to re-init")
        }
    }

    /**
     * Uses the same change-only pattern as setStrictMode, but its toast asks the user to wait
     * before killing the app.
     */
    fun setChuckerEnabled(enabled: Boolean) {
        if (enabled != developerPreferences.activateChucker) {
            developerPreferences.activateChucker = enabled
            showToast("Plz wait for 2 secs, then kill the app and run again to re-init")
        }
    }

    fun cleanGlideDiskCache() {
        GlideDiskCacheCleanUpWorker.Enqueuer(context).enqueueDebug()
    }

    fun retryUploadQueue() {
        UploadQueueRetryingWorker.Enqueuer(context).enqueueDebug()
    }

    fun resumeAutoUpload() {
        AutoUploadResumingWorker.Enqueuer(context).enqueue(10)
    }

    fun setDevelopmentMode(enabled: Boolean) {
        developmentConfig.isDevelopmentModeOn = enabled
    }

    fun setTrackingToasts(enabled: Boolean) {
        developerPreferences.trackingToasts = enabled
    }

    fun setDraftPclCocos(useDraft: Boolean) {
        developerPreferences.pclCocosDraft = useDraft
    }

    fun setDraftOtherCocos(useDraft: Boolean) {
        developerPreferences.cocosDraft = useDraft
    }

    /**
     * The preference is written before startOrStopAutoUpload(true) runs, so the auto upload
     * manager reads the new switch value when it re-evaluates. The soft switch below uses the same
     * order.
     */
    fun setAutoBackupHardKillSwitch(isEnabled: Boolean) {
        developerPreferences.autoBackupHardKill = isEnabled
        ComponentProvider.getApplicationComponent().autoUploadManager.startOrStopAutoUpload(true)
    }

    fun setAutoBackupSoftKillSwitch(isEnabled: Boolean) {
        developerPreferences.autoBackupSoftKill = isEnabled
        ComponentProvider.getApplicationComponent().autoUploadManager.startOrStopAutoUpload(true)
    }

    fun setForceOtt(force: Boolean) {
        developerPreferences.forceOtt = force
    }

    fun setForceIap(force: Boolean) {
        developerPreferences.forceIap = force
    }

    /**
     * Stores an absolute epoch-millisecond deadline rather than a duration. For example, if the
     * clock reads 1,000 ms the stored value is 1,000 + 86,400,000 = 86,401,000. Turning the switch
     * off writes 0 instead.
     */
    fun suspendCocosConfigFor24hours(suspend: Boolean) {
        if (suspend) {
            developerPreferences.cocosConfigSuspendUntil =
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
            showToast(
                "paused remote cocos config till " + Date(
                    developerPreferences.cocosConfigSuspendUntil
                )
            )
        } else {
            developerPreferences.cocosConfigSuspendUntil = 0
            showToast("resumed accepting remote cocos config (app settings)")
        }
    }

    fun resetSpotlight() {
        spotlightStore.clear()
        showToast("Preferences of Spotlight are reset")
    }

    /**
     * Clears both attention-message and onboarding stores together, so the two flows can be
     * replayed from scratch.
     */
    fun resetAttentionMessages() {
        attentionMessageStore.clear()
        onboardingStore.clear()
        showToast("AttentionMessage and Onboarding preferences are reset")
    }

    fun resetAutoBackupAdvertising() {
        autoBackupAdvertisingPreferences.resetPreferences()
        showToast("Autobackup advertising preferences are reset")
    }

    /**
     * Builds a fresh Cocos PCL downloader with the injected configuration and HTTP client on each
     * call, then refreshes the layers inside RxCommandExecutor so the network work does not run on
     * the caller's thread.
     */
    fun downloadPcl() {
        RxCommandExecutor().execute {
            val pclDownloader =
                PCLDownloaderFactory().createCocosInstance(
                    cocosPCLConfiguration,
                    context,
                    okHttpClient
                )
            pclDownloader.refreshProductCommunicationLayers()
        }
    }

    fun downloadCocosConfig() {
        RxCommandExecutor().execute {
            applyAppSettingsCommandProvider.getApplyAppSettingsCommand().doCommand()
        }
    }

    /**
     * Throws on the calling thread with nothing to catch it, so the app crashes on purpose. The
     * private DebugTestException type marks such reports as tests.
     */
    fun makeCrash() {
        throw DebugTestException()
    }

    /**
     * Timber.e only logs the exception and does not throw it, so the report is produced while the
     * process keeps running.
     */
    fun makeHandledCrash() {
        GlobalScope.launch(ioDispatcher) {
            // reports a test exception without crashing the app
            Timber.e(DebugTestException())
        }
    }

    /**
     * The hand-written JSON goes into the "cloudData" extra of an Intent and is passed to the real
     * PushMessageHandler. The message therefore follows the same parsing and notification path as
     * a delivered push.
     */
    fun triggerWritableShareTestNotification() {
        val pushMessageData = """{
            "dataType":"WRITABLE_SHARE",
            "timestamp":"2639856298562",
            "onlinestorageServiceId":"334341712128246062",
            "data": {
              "firstModificationMillis":153985628562,
              "lastModificationMillis":153985641535,
              "count":2,
              "resourceId":"601590098542199228",
              "action":"UPLOAD",
              "resources":[
                  {
                      "resourceId":"39568932692",
                      "parentResourceId":"29568632692"
                  },
                  {
                      "resourceId":"39568932693",
                      "parentResourceId":"29568632693"
                  }
                      ]
                  }
            }"""
        // apply lets handlePushMessage receive the Intent only after the extra is attached.
        Intent("Push").apply {
            putExtra("cloudData", pushMessageData)
            pushMessageHandler.handlePushMessage(this)
        }
    }

    fun enqueuePCL() {
        val messageManager = LocalPCLManager(context, "OnlineStoragePcl.db")
        val idProvider = PclIdProvider()
        val message = LocalPCLMessageBuilder(context, idProvider)
            .setTitle("Im just a PCL Im just a PCL Im just a PCL")
            .setMessage("I think its very important what's written here. Let's make this massage much longer, like in the real live.")
            .setFirstAction("intent://com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceActivity")
            .setFirstActionString("Ok, who cares")
            .setFirstActionHighlight(true)
            .setSecondAction("close://")
            .setSecondActionString(R.string.close)
            .setIconDrawable(R.drawable.cloud_ic_pcl_autobackup)
            .setImageDrawable(R.drawable.cloud_ic_pcl_autobackup)
            .setImportant(false)
            .setCampaign("debug_campaign")
            .setPclType(3)
            .build()

        // The delete is called with the same PclIdProvider that the builder received, before the
        // new message is saved to "OnlineStoragePcl.db".
        messageManager.deleteLocalPCLMessage(idProvider)
        messageManager.saveLocalPclMessage(message)
    }

    /**
     * The worker enqueuer gets the account manager from ComponentProvider rather than from the
     * injected field. The local named currentSelectedAccount holds that manager, not an account.
     */
    fun enqueueIapUserId() {
        val context: Context = context
        val currentSelectedAccount = ComponentProvider.getApplicationComponent().onlineStorageAccountManager
        val enqueuer: ObfuscatedIapUserIdWorker.Enqueuer =
            ObfuscatedIapUserIdWorker.Enqueuer(context, currentSelectedAccount)
        enqueuer.enqueue(true)
    }

    /**
     * Differs from enqueuePCL only in having a shorter text, a single action, no close action and
     * type 1. It uses the same delete-then-save order on the same database name.
     */
    fun enqueueBigPCL() {
        val messageManager = LocalPCLManager(context, "OnlineStoragePcl.db")
        val idProvider = PclIdProvider()
        val message = LocalPCLMessageBuilder(context, idProvider)
            .setTitle("Im a big PCL")
            .setMessage("I think its very important what's written here")
            .setFirstAction("intent://com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceActivity")
            .setFirstActionString("Ok, who cares")
            .setFirstActionHighlight(true)
            .setIconDrawable(R.drawable.cloud_ic_pcl_autobackup)
            .setImageDrawable(R.drawable.cloud_ic_pcl_autobackup)
            .setImportant(false)
            .setCampaign("debug_campaign")
            .setPclType(1)
            .build()

        messageManager.deleteLocalPCLMessage(idProvider)
        messageManager.saveLocalPclMessage(message)
    }

    fun showQuotaNotification() {
        quotaNotificationBuilder.showQuotaUpsellingNotification(
            ComponentProvider.getApplicationComponent().onlineStorageAccountManager.selectedAccountId,
            0
        )
    }

    /**
     * Parses the input and stores it only if it falls in the inclusive range 0.0 to 100.0. For
     * example, "42.5" is stored, while "150" shows the range toast. "abc" throws
     * NumberFormatException and shows the "Not a valid float" toast. "NaN" parses but fails the
     * range check, so it shows the range toast.
     */
    fun setCocosBucket(newBucket: String) {
        try {
            val value = newBucket.toFloat()
            if (value in 0.0..100.0) {
                appSettingsPreferences.setCocosBucket(value)
            } else {
                showToast("between 0.0 and 100.0 please")
            }
        } catch (e: NumberFormatException) {
            showToast("Not a valid float")
        }
    }

    private fun logAndToast(toastText: String) {
        Timber.d(toastText)
        showToast(toastText)
    }

    /**
     * Posts to the main looper so toasts can be requested safely from IO coroutines and Rx
     * threads.
     */
    private fun showToast(toastText: String) {
        Handler(Looper.getMainLooper()).post { StyledToast.make(context, toastText, LENGTH_LONG).show() }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the launch goes through a non-activity Context. The
     * start request must come before exitProcess(0), which ends the current process and leaves the
     * launcher intent to bring the app back up.
     */
    fun restartApp() {
        val launcherIntent = fileHostApi.launcherActivityIntent
        launcherIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(launcherIntent)
        exitProcess(0)
    }

    /**
     * requireNotNull throws IllegalArgumentException inside the coroutine when no account is
     * selected. The facade response is not kept, so the call only exercises the request.
     */
    fun makeIAPFSRequest(entryPoint: String, skus: List<String>) {
        GlobalScope.launch(ioDispatcher) {
            val selectedAccountSession = requireNotNull(onlineStorageAccountManager.selectedAccount)
            val completableAccountId = selectedAccountSession.accountId.value
            inAppPurchaseApi.getFacadeContentV3(entryPoint, skus, completableAccountId)
        }
    }

    /**
     * The Result from getFastQuota is only logged: onSuccess records the response and onFailure
     * records the error, and nothing is shown to the user.
     */
    fun makeFastQuotaRequest() {
        GlobalScope.launch(ioDispatcher) {
            val selectedAccountSession = onlineStorageAccountManager.selectedAccount
            val accountId = requireNotNull(selectedAccountSession?.accountId)
            val fastQuotaResponseResult = fastQuotaNetworkCommunicator.getFastQuota(accountId, false)
            fastQuotaResponseResult.onSuccess { result ->
                Timber.d("Response for FAST-QUOTA = $result")
            }

            fastQuotaResponseResult.onFailure { e ->
                Timber.d("Request for FAST-QUOTA failed because $e")
            }
        }
    }

    /**
     * Private, so a report carrying this type can only come from makeCrash or makeHandledCrash.
     */
    private class DebugTestException(message: String? = null) : RuntimeException(message)
}
