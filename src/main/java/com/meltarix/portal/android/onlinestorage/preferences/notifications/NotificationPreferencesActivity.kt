/*
 * Hosts the notification preferences screen: the activity injects its view-model factory, draws
 * its window edge to edge with transparent system bars and display-cutout use, then hands Compose
 * a screen bound to the view model. Back presses from the screen go through the activity's back
 * dispatcher, and each stop asks the view model to update the push subscription. Callers open it
 * through the static start helper.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge
import javax.inject.Inject

class NotificationPreferencesActivity : BaseActivity() {
    
    /**
     * Created lazily on first access, so factory must be injected before then; the first access
     * happens inside setContent, after inject has run.
     */
    private val viewModel: NotificationPreferencesViewModel by viewModels { factory }
    
    @Inject
    internal lateinit var factory: NotificationPreferencesViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Inject dependencies (Must be called before using the ViewModel & factory injected by Dagger)
        ComponentProvider.getApplicationComponent().inject(this)

        enableEdgeToEdge(statusBarStyle = AmxEdgeToEdge.brandedStatusBar(this))

        // This makes the app draw "under" the system bars where the background is transparent.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Force transparent system bars
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.apply {
                // API 30 and later use the ALWAYS cutout mode, while API 28 and 29 use
                // SHORT_EDGES.
                val targetMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                } else {
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                // Writing the attributes back is what applies the change, and it is skipped when
                // the mode is already set.
                if (layoutInDisplayCutoutMode != targetMode) {
                    layoutInDisplayCutoutMode = targetMode
                    window.attributes = this
                }
            }
        }

        // Disable forced contrast overlays on Android Q+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        setContent {
            NotificationPreferencesScreen(
                viewModel = viewModel,
                onBackPressed = {
                    onBackPressedDispatcher.onBackPressed()
                }
            )
        }
    }

    override fun onStop() {
        // Runs on every stop, not only when finishing, so the view model decides whether an update
        // is needed; it runs before super.onStop.
        viewModel.updatePushSubscriptionIfNeeded()
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // Launches with the calling activity as context and no extras.
            activity.startActivity(Intent(activity, NotificationPreferencesActivity::class.java))
        }
    }
}
