package com.meltarix.portal.android.onlinestorage.inapppurchase.pcl

import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer
import javax.inject.Inject

/**
 * Runs the in-app purchase actions of promotional messages: "action://iap?entryPoint=<id>" opens
 * the paywall of that upselling entry point.
 */
class PclIapActionExecutor @Inject constructor(private val upsellingPerformer: UpsellingPerformer) {

    fun setupIap(activityResultCaller: ActivityResultCaller, fragmentManager: FragmentManager) {
        upsellingPerformer.setupIapLauncher(activityResultCaller, fragmentManager)
    }

    fun isIapAction(actionUri: Uri): Boolean = entryPointOf(actionUri) != null

    /**
     * Opens the paywall of the action's entry point; an action that is no IAP action does nothing.
     */
    fun execute(actionUri: Uri) {
        entryPointOf(actionUri)?.let { upsellingPerformer.startIapFlowFromPcl(it) }
    }

    /**
     * Whether the action's paywall has anything to sell to the current account now.
     */
    suspend fun isIapActionAvailable(actionUri: Uri): Boolean =
        entryPointOf(actionUri)?.let { upsellingPerformer.isIapUpsellingAvailable(it) } ?: false

    private fun entryPointOf(actionUri: Uri): UpsellingEntryPoint? =
        if (actionUri.scheme == SCHEME && actionUri.host == HOST) {
            actionUri.getQueryParameter(PARAMETER_ENTRY_POINT)?.let { id -> entryPoints().firstOrNull { it.iapIdentifier == id } }
        } else {
            null
        }

    private fun entryPoints(): List<UpsellingEntryPoint> = listOf(
        UpsellingEntryPoint.AccountInfo(),
        UpsellingEntryPoint.Notification(),
        UpsellingEntryPoint.UploadQueue(),
        UpsellingEntryPoint.DrawerBanner(),
    )

    private companion object {
        const val SCHEME = "action"
        const val HOST = "iap"
        const val PARAMETER_ENTRY_POINT = "entryPoint"
    }
}
