/*
 * Carries out the actions behind PCL messages and reports their display, click and close events to
 * analytics. executeAction chooses a handler by URI scheme: intent URIs start an allowed in-app
 * activity, https URIs open in a custom tab, ottjump URIs go to the OTT jump handler, and action
 * URIs go to the IAP executor. setupOttJump and setAssociatedPclMessage store state in mutable
 * fields that executeAction reads later, so they must be called before the actions that need them.
 * pclShown, actionClicked and pclClosed build a tracking label, and clicks and closes are also
 * passed to an optional callback.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionExecutor
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.network.StandardHttpClient
import com.meltarix.portal.android.onlinestorage.inapppurchase.pcl.PclIapActionExecutor
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

import okhttp3.OkHttpClient

import timber.log.Timber

class OnlineStoragePclActionExecutor(
    private val context: Context,
    private val analytics: Analytics,
    private val customTabsLauncher: CustomTabsLauncher,
    private val ottJumpHandler: OTTJumpHandler,
    private val iapActionExecutor: PclIapActionExecutor,
    @StandardHttpClient private val okHttpClient: OkHttpClient,
    private val upsellingLabelBuilder: UpsellingLabelBuilder
) : PCLActionExecutor {

    companion object {
        const val SCHEME_INTENT = "intent"
        const val INTENT_INFO_LAYER_PCL_ID = "info.layer.pcl.id"
        const val INTENT_INFO_LAYER_PCL_CAMPAIGN = "info.layer.pcl.campaign"
        const val AUTO_UPLOAD_PREFERENCES_ACTIVITY_CLASSNAME =
            "com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceActivity"
    }

    private var selectedAccount: HostAccount? = null
    private var fragmentManager: FragmentManager? = null
    private var chromeTabColor: Int? = null
    private var pclActionCallback: PclActionCallback? = null
    private var pclMessage: PCLMessage? = null
    /**
     * Holds the only activity class names an intent URI may start. The URI host must match an
     * entry exactly; any other host is ignored, and executeAction still returns true.
     */
    private val whiteList: List<String> = listOf(
        AUTO_UPLOAD_PREFERENCES_ACTIVITY_CLASSNAME,
        "com.meltarix.portal.android.onlinestorage.search.search.SearchActivity"
    )

    /**
     * Setup for IAP purchases.
     */
    fun setupIap(activityResultCaller: ActivityResultCaller, fragmentManager: FragmentManager) {
        iapActionExecutor.setupIap(activityResultCaller, fragmentManager)
    }

    /**
     * Setup for OTT jumps.
     */
    fun setupOttJump(
        currentlySelectedAccount: HostAccount?,
        fragmentManager: FragmentManager,
        chromeTabColor: Int
    ) {
        // The ottjump branch reads the fragment manager and tab color with !!, so this must run
        // before an ottjump URI is executed or that branch throws a NullPointerException.
        selectedAccount = currentlySelectedAccount
        this.fragmentManager = fragmentManager
        this.chromeTabColor = chromeTabColor
    }

    fun setPclActionCallback(pclActionCallback: PclActionCallback) {
        this.pclActionCallback = pclActionCallback
    }

    /**
     * Returns true when the scheme was handled, including an intent URI whose host is not allowed
     * or whose activity is missing. Returns false only for an unsupported scheme or an action URI
     * that is not an IAP action.
     */
    override fun executeAction(actionUri: Uri?): Boolean {
        when (actionUri!!.scheme) {
            SCHEME_INTENT -> {
                Timber.v("Intent defined for action: %s", actionUri)
                // The host part is used as the activity class name passed to setClassName, not as
                // a package.
                val packageName = actionUri.host!!
                if (isActionAllowed(packageName)) {
                    val intent = Intent()
                    intent.setClassName(context, packageName)
                    // Starting an activity from a Context that is not an Activity requires this
                    // flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = "info.layer.link"

                    if (actionRequiresPclIdAndCampaign(packageName)) {
                        // Throws IllegalArgumentException when no PCL message has been associated.
                        // Only ActivityNotFoundException is caught below, so this escapes
                        // executeAction.
                        addPclToIntent(intent)
                    }

                    // Each query parameter becomes a string extra, e.g. ?source=pcl gives the
                    // extra source with value pcl. These are added after the PCL extras, so a
                    // parameter with the same key replaces them.
                    actionUri.queryParameterNames.forEach { key ->
                        intent.putExtra(key, actionUri.getQueryParameter(key))
                    }

                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Timber.w(e, "No activity found")
                    }
                }
            }
            "https" -> {
                Timber.v("Intent defined for internet action: %s", actionUri)
                customTabsLauncher.launchFromGenericContext(actionUri, context)
            }
            "ottjump" -> {
                // campaign is null when the URI has no campaign parameter. The whole URI string is
                // passed on as the jump URL.
                val campaign = actionUri.getQueryParameter("campaign")
                val ottUrl = actionUri.toString()
                ottJumpHandler.doOTTJump(
                    ottUrl,
                    campaign,
                    selectedAccount,
                    fragmentManager!!,
                    chromeTabColor!!,
                    okHttpClient
                )
            }
            "action" -> {
                // Any action URI that the IAP executor does not recognize is reported as
                // unsupported.
                if (iapActionExecutor.isIapAction(actionUri)) {
                    iapActionExecutor.execute(actionUri)
                } else {
                    Timber.w("Not supported Action: %s", actionUri)
                    return false
                }
            }
            else -> {
                Timber.w("Scheme is not supported - %s", actionUri)
                return false
            }
        }
        return true
    }

    private fun actionRequiresPclIdAndCampaign(action: String) =
        action == AUTO_UPLOAD_PREFERENCES_ACTIVITY_CLASSNAME

    private fun addPclToIntent(intent: Intent) {
        if (pclMessage != null) {
            intent.putExtra(INTENT_INFO_LAYER_PCL_ID, pclMessage!!.id)
            intent.putExtra(INTENT_INFO_LAYER_PCL_CAMPAIGN, pclMessage!!.campaign)
        } else {
            throw IllegalArgumentException("PCL Message was required but not set")
        }
    }

    /**
     * An empty host fails here before the list is searched.
     */
    private fun isActionAllowed(action: String) =
        !TextUtils.isEmpty(action) && whiteList.contains(action)


    override fun pclClosed(productCommunicationMessage: PCLMessage) {
        callPclTracker(productCommunicationMessage, TrackerSection.PCL_BIG_CLOSE, TrackerSection.PCL_SMALL_CLOSE)
        // Tracking happens before the callback, and the callback is skipped when none has been
        // set.
        pclActionCallback?.onPclClosed(productCommunicationMessage)
    }

    override fun actionClicked(productCommunicationMessage: PCLMessage) {
        callPclTracker(
            productCommunicationMessage,
            TrackerSection.PCL_BIG_CONFIG_CLICK,
            TrackerSection.PCL_SMALL_CONFIG_CLICK
        )
        pclActionCallback?.onPclActionClicked(productCommunicationMessage)
    }

    override fun pclShown(productCommunicationMessage: PCLMessage) {
        callPclTracker(productCommunicationMessage, TrackerSection.PI_PCL_BIG, TrackerSection.PCL_SMALL_DISPLAYED)
    }

    // Type 3 is a list item PCL, type 1 a fullscreen PCL
    private fun callPclTracker(
        productCommunicationMessage: PCLMessage,
        fullscreenPixel: TrackerSection,
        listItemPixel: TrackerSection
    ) {
        // Any type other than 1 or 3 logs nothing.
        if (productCommunicationMessage.type == 3) {
            analytics.logEvent(listItemPixel, createPclTrackingLabel(productCommunicationMessage))
        } else if (productCommunicationMessage.type == 1) {
            analytics.logEvent(fullscreenPixel, createPclTrackingLabel(productCommunicationMessage))
        }
    }

    /**
     * Creates pcl tracking label for pcl tracker events
     *
     * @param productCommunicationMessage Pcl which was shown to user
     */
    private fun createPclTrackingLabel(productCommunicationMessage: PCLMessage): String {
        val hasIapPclAction = hasIapPclAction(productCommunicationMessage)
        var campaignAndUpsellingTrackingLabel = upsellingLabelBuilder.build(
            productCommunicationMessage.campaign,
            hasIapPclAction
        )
        // The separator is added only for a non-empty label, e.g. id 42 with label x gives
        // id=42&x, while an empty label gives just id=42.
        if (campaignAndUpsellingTrackingLabel.isNotEmpty()) {
            campaignAndUpsellingTrackingLabel = "&$campaignAndUpsellingTrackingLabel"
        }
        return "id=" + productCommunicationMessage.id + campaignAndUpsellingTrackingLabel
    }

    /**
     * Must be called before executing an intent URI for the auto upload preferences activity,
     * because that path reads this message.
     */
    fun setAssociatedPclMessage(productCommunicationMessage: PCLMessage) {
        pclMessage = productCommunicationMessage
    }

    private fun hasIapPclAction(pclMessage: PCLMessage): Boolean {
        val firstAction = pclMessage.firstAction
        val secondAction = pclMessage.secondAction

        // A message counts as having an IAP action if either its first or its second action string
        // parses to a URI the IAP executor recognizes. A missing action counts as not IAP.
        val firstIap = firstAction != null && iapActionExecutor.isIapAction(Uri.parse(firstAction))
        val secondIap = secondAction != null && iapActionExecutor.isIapAction(Uri.parse(secondAction))

        return firstIap || secondIap
    }
}
