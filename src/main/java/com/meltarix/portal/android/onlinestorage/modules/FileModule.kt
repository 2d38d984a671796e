/*
 * Connects the online-storage features to a host app through the ModuleApi contract. The host must
 * call onCreate first: it stores the HostApi, builds the dependency component and fills every
 * lateinit field, and every other callback reads those fields. Startup work runs off the main
 * thread on the RxJava io scheduler, and its failures are reported as handled crashes. This work
 * covers migrations, transfer-queue cleanup, worker scheduling and push registration. Account
 * events, push callbacks, attention messages, login-wizard steps and quota requests are passed to
 * the injected managers. onHostActivityCreated adds config downloads and an auto-upload check each
 * time the host activity is created.
 */
package com.meltarix.portal.android.onlinestorage.modules

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.threetenabp.AndroidThreeTen
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi
import com.meltarix.portal.android.lib.moduleintegrator.module.Push
import com.meltarix.portal.android.lib.moduleintegrator.module.Settings
import com.meltarix.portal.android.lib.moduleintegrator.module.features.CloudModuleFeatures
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.lib.moduleintegrator.module.model.CombinedQuota
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveFragment
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker
import com.meltarix.portal.android.onlinestorage.preferences.settings.SettingsActivity
import com.meltarix.portal.android.onlinestorage.push.CloudPush
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker
import com.meltarix.portal.android.onlinestorage.workers.GlideDiskCacheCleanUpWorker
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Module entry point whose constructor only records the debug flag; all real setup waits for
 * onCreate, so any callback that reads a lateinit field before then throws
 * UninitializedPropertyAccessException.
 */
@ExcludeFromJacocoGeneratedReport
class FileModule(isDebug: Boolean) : ModuleApi {

    companion object {
        /**
         * Reported by push as the FCM message type this module handles.
         */
        const val CLOUD_STORAGE = "CLOUD_STORAGE"
    }

    /**
     * Set in onCreate from the host's argument; later used to request Firebase initialization or
     * instance id removal from the host.
     */
    private lateinit var hostApi: HostApi

    /**
     * These fields are assigned by the component's inject(this) call in onCreate; internal
     * visibility lets that injection reach them.
     */
    internal lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
    internal lateinit var autoUploadManager: AutoUploadManager
    internal lateinit var moduleNotificationManager: ModuleNotificationManager
    internal lateinit var pushMessageHandler: PushMessageHandler
    internal lateinit var cloudPush: CloudPush
    internal lateinit var attentionMessagesManager: AttentionMessagesManager
    internal lateinit var analytics: Analytics
    internal lateinit var systemUpdateMigrator: SystemUpdateMigrator
    internal lateinit var cloudIapConfigProvider: CloudIapConfigProvider
    internal lateinit var obfuscatedIapUserIdWorkerEnqueuer: ObfuscatedIapUserIdWorker.Enqueuer
    internal lateinit var android11PermissionsMigrator: Android11PermissionsMigrator
    internal lateinit var appSettingsPreferences: AppSettingsPreferences
    internal lateinit var autoUploadModuleFeature: AutoUploadModuleFeature
    internal lateinit var cloudDocumentsProviderEnabler: CloudDocumentsProviderEnabler
    internal lateinit var localPclEnqueuer: LocalPclEnqueuer

    /**
     * Runs at construction, before the host calls onCreate, so the debug flag is set before any
     * component is built.
     */
    init {
        HostBuildConfig.setIsDebug(isDebug)
    }

    override val settings = object : Settings {
        override fun getIntentToSettingsActivity(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }

    /**
     * Built on first access and reused after that; lazy's default synchronized mode creates a
     * single instance even if two threads ask at once.
     */
    override val fragments: Fragments by lazy {
        FileFragments()
    }

    /**
     * Receives the host's account lifecycle events and keeps the module's own account records and
     * push registrations in step with them.
     */
    override val accountEventsHandler = object : AccountEvents {

        @SuppressLint("CheckResult")
        override fun onAccountDeleted(hostAccount: HostAccount) {
            // An uuid the module does not know ends the call here, so nothing is unregistered and
            // the manager's deletion is not run for it.
            val account = onlineStorageAccountManager.getAccount(
                AccountId(hostAccount.uuid)
            ) ?: return
            // Without push there is nothing to unregister, so deletion runs at once on the calling
            // thread. With push, the addOnFailureListener still deletes the account when no token
            // can be obtained.
            if (!cloudPush.isPushEnabled) {
                onlineStorageAccountManager.onAccountDeleted(hostAccount)
            } else {
                // The account was fetched before deletion because unregistering needs it. Deletion
                // waits for the token request and, once a token is obtained, runs on the io scheduler.
                FirebaseMessaging.getInstance().token.addOnSuccessListener { fcmToken ->
                    Completable.fromAction {
                        // Runs on an io thread; doOnTerminate fires on both success and error, so
                        // the account is deleted even when unregistering throws, and the outcome
                        // is only logged.
                        cloudPush.unregisterAccountFromPush(
                            registrationToken = fcmToken,
                            account = account
                        )
                    }
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate { onlineStorageAccountManager.onAccountDeleted(hostAccount) }
                        .subscribe(
                            { Timber.i("Unregistering FCM Token successful!") },
                            { Timber.w(it, "Unregistering FCM Token failed!") }
                        )
                }.addOnFailureListener { onlineStorageAccountManager.onAccountDeleted(hostAccount) }
            }
        }

        // The account is recorded first. Firebase is requested only while push is enabled, and the
        // IAP user-id work is enqueued for every added account.
        override fun onAccountAdded(hostAccount: HostAccount) {
            onlineStorageAccountManager.onAccountAdded(hostAccount)

            if (cloudPush.isPushEnabled) {
                hostApi.requestFirebaseInitialization()
            }

            obfuscatedIapUserIdWorkerEnqueuer.enqueue()
        }

        override fun onTokenRefreshed(hostAccount: HostAccount) {
            onlineStorageAccountManager.onTokenRefreshed(hostAccount)
        }

        // A null account is passed through unchanged to the manager.
        override fun onAccountSelected(hostAccount: HostAccount?) {
            onlineStorageAccountManager.onAccountSelected(hostAccount)
        }
    }

    override val intentResolver: IntentResolver = OnlineStorageIntentResolver()

    /**
     * AndroidThreeTen.init loads the time-zone data first. ComponentProvider.init must come before
     * getApplicationComponent, and inject(this) must come before the next lines, which use
     * injected fields.
     */
    override fun onCreate(context: Context, hostApi: HostApi, canStart: Boolean) {
        AndroidThreeTen.init(context)

        this.hostApi = hostApi
        ComponentProvider.init(context, this, hostApi)
        ComponentProvider.getApplicationComponent().inject(this)

        // Runs synchronously, so the base URIs are set before initAsyncComponents starts
        // background work.
        Contract.initBaseUris(context)
        // Channels are created on the calling thread before any worker is enqueued, since Android
        // 8+ drops notifications posted to a channel that does not exist.
        moduleNotificationManager.createChannels()
        initAsyncComponents(context)
    }

    /**
     * All steps share one Completable on the io scheduler and run in order; the first exception
     * skips the rest and goes to CrashInfo. The subscription is not kept, hence the CheckResult
     * suppression.
     */
    @SuppressLint("CheckResult")
    private fun initAsyncComponents(context: Context) {
        Completable.fromAction {
            systemUpdateMigrator.doMigrationIfSystemUpdateHappened()

            // Fetched from the component rather than injected. Stored transfer progress is cleared
            // on every startup.
            val transferQueueHelper = ComponentProvider.getApplicationComponent().transferQueueHelper
            transferQueueHelper.clearProgressInQueue()

            // Runs before AutoUploadWorker is enqueued, so a backup that lacks permissions is
            // already paused when the worker is scheduled.
            autoUploadManager.pauseMediaBackupIfMissingPermissions()
            AutoUploadWorker.Enqueuer(context).enqueue()
            GlideDiskCacheCleanUpWorker.Enqueuer(context).enqueue()
            // Example: auto upload on and no quota-exceeded failure means the retry worker is
            // enqueued. Auto upload on with one quota-exceeded item, or auto upload off, cancels
            // it instead.
            if (autoUploadManager.isAutoUploadEnabled && !transferQueueHelper.hasQuotaExceededFailedItem()) {
                UploadQueueRetryingWorker.Enqueuer(context).enqueue()
            } else {
                UploadQueueRetryingWorker.Enqueuer(context).cancel()
            }

            localPclEnqueuer.enqueuePhotoBackupAllFilesPcl()

            // The token arrives asynchronously; all accounts are registered in the success
            // listener. With push off, the host is asked to remove the instance id.
            if (cloudPush.isPushEnabled) {
                FirebaseMessaging.getInstance()
                    .token
                    .addOnSuccessListener { fcmToken -> cloudPush.registerAccountsForPush(fcmToken) }
            } else {
                hostApi.requestInstanceIdRemoval()
            }

            obfuscatedIapUserIdWorkerEnqueuer.enqueue()
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { },
                { exception: Throwable? ->
                    CrashInfo.submitHandledCrash(
                        exception,
                        "Error while initializing components"
                    )
                }
            )
    }

    /**
     * Worked case: on a fresh install appConfigDownloaded is false, so forceStart is true. Once
     * the config has been downloaded, the worker is enqueued without forcing. The PCL and FAQ
     * workers are always enqueued.
     */
    private fun scheduleConfigDownloadJobs(context: Context) {
        AppSettingsCocosWorker.Enqueuer(context).enqueue(
            forceStart = !appSettingsPreferences.appConfigDownloaded
        )
        DownloadPclConfigWorker.Enqueuer(context).enqueue()
        FaqCocosWorker.Enqueuer(context).enqueue()
    }

    /**
     * A getter, so every read of push builds a new object; these objects hold no state of their
     * own and delegate to cloudPush and pushMessageHandler.
     */
    override val push: Push
        get() = object : Push {
            override val supportedFCMType: String = CLOUD_STORAGE

            override fun registerPush(token: String) {
                // An empty token is only logged and never reaches registration.
                if (token.isEmpty()) {
                    Timber.d("Empty FCM token received from host")
                } else {
                    Timber.d("New FCM token received from host: %s", token)

                    cloudPush.registerAccountsForPush(token)
                }
            }

            override fun handlePushMessage(intent: Intent) {
                Timber.d("Push received")

                pushMessageHandler.handlePushMessage(intent)
            }

            // The host needs FCM for this module only while push is enabled.
            override fun isFCMRequired(): Boolean {
                return cloudPush.isPushEnabled
            }
        }

    /**
     * The analytics event is logged only when a message is returned; a null result passes through
     * without logging.
     */
    override suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage? {
        return attentionMessagesManager.getAttentionMessage(hostAccount)?.also {
            analytics.logEvent(TrackerSection.SPOTLIGHT_DIALOG_RESPONSE)
        }
    }

    /**
     * Passes the displayed message id to the manager's indicator bookkeeping.
     */
    override fun onAttentionMessageDisplayed(attentionMessageId: Int) {
        attentionMessagesManager.onAttentionIndicatorDisplayed(attentionMessageId)
    }

    /**
     * The auto-upload step is offered only if no account is set for auto backup, the account has
     * the CLOUD capability and auto upload is off. Example: first login of a cloud account gives a
     * one-step list; any other case gives an empty list.
     */
    override fun getLoginWizardSteps(
        account: HostAccount,
        loginWizardHostCallback: LoginWizardHostCallback
    ): List<LoginWizardStep> {

        val autobackupAccountId = onlineStorageAccountManager.autobackupAccountId
        val cloudCapability = Capability.CLOUD

        if (autobackupAccountId == null &&
            account.capabilities.contains(cloudCapability) &&
            !autoUploadManager.isAutoUploadEnabled
        ) {
            return listOf(AutoUploadLoginWizardStep(account, loginWizardHostCallback))
        }
        return emptyList()
    }

    /**
     * Null when no account is selected or no content-size quota definition exists; otherwise
     * current and max are copied into the host's Quota type.
     */
    override suspend fun getCloudStorageQuota(): CombinedQuota.Quota? {
        val quota = onlineStorageAccountManager.selectedAccount
            ?.userAccountInfoManager
            ?.getQuotaDefinition(Contract.QUOTA_TYPES.CONTENT_SIZE, false)

        return if (quota == null) null else CombinedQuota.Quota(quota.current, quota.max)
    }

    /**
     * Gives the host the navigation drawer and main screen fragments; the drawer tag is resolved
     * once per FileFragments instance.
     */
    @ExcludeFromJacocoGeneratedReport
    private class FileFragments : Fragments {

        // Falls back to the class name when the tag is not available
        private val navigationDrawerFragmentTag = NavigationDrawerFragment.TAG ?: "NavigationDrawerFragment"

        /**
         * The given bundle is passed to the drawer's factory.
         */
        override fun getNavigationDrawerFragment(bundle: Bundle?): Fragment {
            return NavigationDrawerFragment.newInstance(bundle)
        }

        override fun getNavigationDrawerFragmentTag(): String {
            return navigationDrawerFragmentTag
        }

        override fun getMainFragment(bundle: Bundle?): SmartDriveFragment {
            return SmartDriveFragment()
        }
    }

    override fun getIAPConfig(): IAPConfig {
        return cloudIapConfigProvider.generateIapConfig()
    }

    /**
     * The permission fix and config scheduling run on the calling thread. The auto-upload
     * start/stop check runs on io, and its errors go to CrashInfo.
     */
    @SuppressLint("CheckResult")
    override fun onHostActivityCreated(activity: AppCompatActivity) {
        android11PermissionsMigrator.fixMissingReadLocationPermissionInAndroid11Plus(activity)

        // Uses the application context so the scheduled workers do not hold the activity.
        scheduleConfigDownloadJobs(activity.applicationContext)

        Completable.fromAction {
            autoUploadManager.startOrStopAutoUpload(false)
        }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { CrashInfo.submitHandledCrash(it) })
    }

    /**
     * The module asks to be enabled in every case.
     */
    override fun shouldModuleBeEnabled(): Boolean = true

    /**
     * Auto upload is the one feature exposed to the host.
     */
    override fun getModuleFeatures(): Map<ModuleFeature, ModuleFeatureApi> {
        return mapOf(CloudModuleFeatures.AUTOUPLOAD to autoUploadModuleFeature)
    }

    /**
     * Example: configured=true calls setEnabled(false), so the documents provider is off while a
     * PIN lock is configured and on again when it is removed.
     */
    override fun onPinLockingConfigured(configured: Boolean) {
        cloudDocumentsProviderEnabler.setEnabled(!configured)
    }
}
