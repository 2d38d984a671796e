/*
 * Routes an upsell request either to an in-app purchase (IAP) flow or to an OTT web flow,
 * depending on the UpsellingConfig flag. For the IAP path, setupIapLauncher must run first. It
 * registers the launcher that startIapFlow uses, and its callback handles the purchase result: a
 * success shows a dialog and enqueues two workers, and each error is logged to analytics. When OTT
 * is on, every entry point counts as available. Otherwise an entry point is available only if the
 * selected account has an IAP user id and the IAP library accepts that entry point.
 */
package com.meltarix.portal.android.onlinestorage.upselling

import android.content.Context

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.network.StandardHttpClient
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.inapppurchase.IapResultDialog
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

import java.net.URI

import okhttp3.OkHttpClient

import timber.log.Timber

class UpsellingPerformer(
    private val customTabsLauncher: CustomTabsLauncher,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    @param:StandardHttpClient private val okHttpClient: OkHttpClient,
    private val context: Context,
    private val ottJumpHandler: OTTJumpHandler,
    private val upsellingConfig: UpsellingConfig,
    private val analytics: Analytics,
) {
    /**
     * Null until setupIapLauncher runs, and startIapFlow throws while it is null. A second setup
     * call replaces the launcher registered by the first.
     */
    private var iapLauncher: ActivityResultLauncher<IapLaunchRequest>? = null

    @ExcludeFromJacocoGeneratedReport
    fun setupIapLauncher(activityResultCaller: ActivityResultCaller, fragmentManager: FragmentManager) {
        // AndroidX only accepts this registration before the caller reaches the STARTED state, so
        // setup belongs early in the host's lifecycle.
        iapLauncher = activityResultCaller.registerForActivityResult(InAppPurchaseActivityResultContract()) { iapResult ->
            when (iapResult) {
                is InAppPurchaseActivityResult.PurchaseSuccess -> {
                    // show can throw IllegalStateException if the fragment manager has already
                    // saved its state. Both enqueue calls come after show inside this try, so they
                    // run only when the dialog was shown.
                    try {
                        IapResultDialog.newInstance().show(fragmentManager, "IapResultDialog")
                        DownloadPclConfigWorker.Enqueuer(context).enqueueOneTime()
                        PendingUploadRestarterWorker.Enqueuer(context).enqueueWithDelay()
                    } catch (e: IllegalStateException) {
                        CrashInfo.submitHandledCrash(
                            e,
                            "The activity which hosts the IAP dialog was likely in a wrong state, could not show the success dialog",
                        )
                    }
                }
                // All four error cases share one branch, and each logs its own statusCode as
                // "errtype=" followed by the code.
                InAppPurchaseActivityResult.Error.ExceptionThrown,
                InAppPurchaseActivityResult.Error.NoProducts,
                InAppPurchaseActivityResult.Error.BillingClientConnection,
                InAppPurchaseActivityResult.Error.Unknown,
                -> {
                    analytics.logEvent(
                        TrackerSection.INFO_IAP_UPSELLING_FAILURE,
                        "errtype=" + iapResult.statusCode,
                    )
                }
            }
        }
    }

    /**
     * In OTT mode this returns true for every entry point without checking the account or the IAP
     * library.
     */
    suspend fun isUpsellingEntryPointAvailable(entryPoint: UpsellingEntryPoint): Boolean {
        return if (!upsellingConfig.isUsingOttUpselling) {
            isIapUpsellingAvailable(entryPoint)
        } else {
            true
        }
    }

    /**
     * The account check runs first, so the IAP library is queried only when the selected account
     * has an IAP user id.
     */
    suspend fun isIapUpsellingAvailable(entryPoint: UpsellingEntryPoint): Boolean {
        return if (isIapAvailableForCurrentAccount(entryPoint)) {
            InAppPurchaseLibInitializer.iapComponent.provideApi().isEntryPointAvailable(entryPoint.iapIdentifier)
        } else {
            false
        }
    }

    /**
     * The entry point is ignored, so the result depends only on the config flag and the selected
     * account. An empty id passes here, but startIapFlow later returns silently for it.
     */
    fun isIapAvailableForCurrentAccount(@Suppress("UNUSED_PARAMETER") entryPoint: UpsellingEntryPoint): Boolean {
        return if (upsellingConfig.isUsingOttUpselling) {
            false
        } else {
            onlineStorageAccountManager.selectedAccount?.obfuscatedIapUserId != null
        }
    }

    /**
     * Requires a FragmentActivity because the OTT branch needs its resources, fragment manager and
     * theme.
     */
    fun startUpsellFlow(entryPoint: UpsellingEntryPoint, activity: FragmentActivity) {
        if (upsellingConfig.isUsingOttUpselling) {
            startOttFlow(entryPoint, activity)
        } else {
            startIapFlow(entryPoint)
        }
    }

    /**
     * Always takes the IAP path, whatever the OTT flag says.
     */
    fun startIapFlowFromPcl(entryPoint: UpsellingEntryPoint) {
        startIapFlow(entryPoint)
    }

    private fun startIapFlow(entryPoint: UpsellingEntryPoint) {
        // Fails fast with a descriptive message if setupIapLauncher was never called on this
        // instance.
        val iapLauncher = iapLauncher
            ?: throw IllegalStateException("The IAP launcher was not set up before calling the upselling flow. Make sure to call setupIapLauncher()")

        // Without a selected account, or with a null or empty IAP user id, nothing is launched and
        // no error is reported.
        val account = onlineStorageAccountManager.selectedAccount ?: return
        val obfuscatedIapUserId = account.obfuscatedIapUserId?.takeIf { it.isNotEmpty() } ?: return

        iapLauncher.launch(
            IapLaunchRequest.Facade(
                accountUuid = account.toHostAccount().uuid,
                displayName = account.loginName,
                entryPointId = entryPoint.iapIdentifier,
                obfuscatedAccountId = obfuscatedIapUserId,
                brandName = context.getString(R.string.cloud_brand_name),
            ),
        )
    }

    /**
     * Only AccountInfo, Notification and UploadQueue have a URI and campaign string resource; any
     * other entry point is logged and ignored.
     */
    private fun startOttFlow(entryPoint: UpsellingEntryPoint, activity: FragmentActivity) {
        val (uri, campaign) = when (entryPoint) {
            is UpsellingEntryPoint.AccountInfo -> activity.getString(R.string.cloud_account_info_upselling_uri) to activity.getString(R.string.cloud_ott_upsell_campaign_account_info)
            is UpsellingEntryPoint.Notification -> activity.getString(R.string.cloud_notification_upselling_uri) to activity.getString(R.string.cloud_ott_upsell_campaign_notifications)
            is UpsellingEntryPoint.UploadQueue -> activity.getString(R.string.cloud_upload_queue_upselling_uri) to activity.getString(R.string.cloud_ott_upsell_campaign_upload_queue)
            else -> {
                Timber.e("Cant launch OTT for the entrypoint: ${entryPoint.javaClass.simpleName}")
                return
            }
        }
        // The URI's scheme picks the handler: "ottjump" goes to ottJumpHandler, and any other
        // scheme, such as https, opens in a custom tab. URI.create throws IllegalArgumentException
        // if the resource string is not a valid URI.
        if (URI.create(uri).scheme == "ottjump") {
            // This branch assumes that a selected account exists.
            val account = onlineStorageAccountManager.selectedAccount!!.toHostAccount()
            ottJumpHandler.doOTTJump(
                uri,
                campaign,
                account,
                activity.supportFragmentManager,
                activity.resolveColorAttribute(R.attr.colorToolbar),
                okHttpClient,
            )
        } else {
            customTabsLauncher.launch(uri, activity)
        }
    }
}
