package com.meltarix.portal.android.onlinestorage.preferences.debugmenu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer
import kotlinx.coroutines.launch

/**
 * The in-app purchase part of the debug menu: the purchase flow of the IAP facade can be started
 * for each upselling entry point, whatever the upselling configuration says, and the menu shows
 * whether the facade offers products there for the selected account.
 */
class InAppPurchaseFacadeDebugTools(
    private val upsellingPerformer: UpsellingPerformer,
) {

    private val entryPoints: List<UpsellingEntryPoint> = listOf(
        UpsellingEntryPoint.AccountInfo(),
        UpsellingEntryPoint.Notification(),
        UpsellingEntryPoint.UploadQueue(),
        UpsellingEntryPoint.DrawerBanner(),
    )

    /**
     * Registers the purchase result of the debug screen; must run while the activity is created.
     */
    fun register(activity: FragmentActivity) {
        upsellingPerformer.setupIapLauncher(activity, activity.supportFragmentManager)
    }

    fun showIAPFSSection(composeView: ComposeView, activity: FragmentActivity) {
        val availability = mutableStateMapOf<String, Boolean>()
        entryPoints.forEach { entryPoint ->
            activity.lifecycleScope.launch {
                availability[entryPoint.iapIdentifier] = upsellingPerformer.isIapUpsellingAvailable(entryPoint)
            }
        }
        composeView.setContent {
            Column(modifier = Modifier.padding(8.dp)) {
                Text(text = "IAP facade")
                entryPoints.forEach { entryPoint ->
                    val available = availability[entryPoint.iapIdentifier]
                    Button(onClick = { upsellingPerformer.startIapFlowFromPcl(entryPoint) }) {
                        Text(text = "${entryPoint.iapIdentifier} (available: ${available ?: "…"})")
                    }
                }
            }
        }
    }
}
