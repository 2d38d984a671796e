/*
 * Hosts the settings screen. After dependency injection it builds the settings list in the view
 * model and renders it with Compose. The in-screen back action and the system back button both go
 * through one exit path. The window is set up edge to edge, and account removal events refresh the
 * list or close the screen.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.onlinestorage.account.events.AccountRemovedEvent
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class SettingsActivity : BaseActivity() {

    @Inject
    internal lateinit var factory: SettingsViewModelFactory

    /**
     * Resolved lazily on first access, so factory must already be injected by then; the first read
     * is the initSettings call in onCreate.
     */
    private val viewModel: SettingsViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any use of viewModel, because the lazy delegate reads factory and
        // reading an uninitialised lateinit throws.
        ComponentProvider.getApplicationComponent().inject(this)

        enableEdgeToEdge(
            statusBarStyle = AmxEdgeToEdge.brandedStatusBar(this)
        )

        // Runs after enableEdgeToEdge, so its transparent bar colours and cutout mode are the last
        // values written to the window.
        setupEdgeToEdgeTargetSdk36()

        // Fills the state before setContent, so the first composition already sees the item list
        // rather than the empty initial value.
        viewModel.initSettings()

        setContent {
            SettingsScreen(viewModel) { navigateBack() }
        }

        // Registered with this activity as lifecycle owner, so the system back button takes the
        // same exit path as the screen's own back action.
        handleBackPress()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one logs the screen view
        // again.
        viewModel.logScreenViewEvent()
    }

    private fun handleBackPress() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    private fun navigateBack() {
        // When no other activity sits below this one in its task, finishing alone would end the
        // task, so the host launcher intent is started first with its action set.
        if (isTaskRoot) {
            val launcherIntent =
                ComponentProvider.getApplicationComponent().hostApi.launcherActivityIntent
            launcherIntent.action = "SWITCH_TO_ONLINE_STORAGE_TAB"
            startActivity(launcherIntent)
        }
        // Finishes in both cases; when this is not the task root, the activity below it is shown
        // again.
        finish()
    }

    /**
     * Delivered on the main thread, so the view model and finish can be called directly. The list
     * is rebuilt first so the removed account's row disappears, and the screen closes once no
     * accounts remain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: AccountRemovedEvent) {
        viewModel.initSettings()

        val accounts = accountManager.listOfAccounts
        if (accounts.isEmpty()) {
            finish()
        }
    }

    private fun setupEdgeToEdgeTargetSdk36() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.navigationBarColor = Color.TRANSPARENT

        // Cutout mode exists from API 28. From API 30 ALWAYS is used, which lets content extend
        // into cutouts on every edge; API 28 and 29 use SHORT_EDGES.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val targetMode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                } else {
                    android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            val attrs = window.attributes
            // Writes the attributes back only when they change, because assigning
            // window.attributes makes the window update its layout.
            if (attrs.layoutInDisplayCutoutMode != targetMode) {
                attrs.layoutInDisplayCutoutMode = targetMode
                window.attributes = attrs
            }
        }

        // Contrast enforcement exists from API 29; turning it off keeps the system from drawing a
        // scrim behind the transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            window.isStatusBarContrastEnforced = false
            @Suppress("DEPRECATION")
            window.isNavigationBarContrastEnforced = false
        }
    }
}
