/*
 * Settings screen that hosts a Compose UI bound to a view model and relays PIN dialog fragments
 * back into that model. The screen asks for a PIN dialog through showPinDialog, which opens a
 * PinDialogFragment under the tag "pin". The fragment's outcome returns through the listener
 * registered under PIN_DIALOG_RESULT_KEY and becomes a view-model call. onCreate must inject
 * dependencies, register that listener and configure the edge-to-edge window before setting the
 * content.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment
import javax.inject.Inject

/**
 * General Preferences Activity
 *
 * Uses Compose with:
 * - GeneralPreferencesScreen for the Compose UI
 * - GeneralPreferencesViewModel for business logic
 * - PIN dialogs shown as Fragments
 */

class GeneralPreferencesActivity : BaseActivity() {

    companion object {
        const val PIN_DIALOG_RESULT_KEY = "pin_dialog_result"
        const val PREF_BIOMETRIC_PROTECTION = "cloud_enablebiometricprotection"
        const val PREF_ENABLE_PIN_PROTECTION = "enablepinprotection"
    }

    @Inject
    internal lateinit var factory: GeneralPreferencesViewModelFactory

    private val viewModel: GeneralPreferencesViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before any read of viewModel, because the viewModels delegate reads
        // the lateinit factory lazily and would throw if it were still unset.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)

        // Set up fragment result listener for pin dialog
        supportFragmentManager.setFragmentResultListener(
            PIN_DIALOG_RESULT_KEY,
            this
        ) { _, result ->
            val pinSetSuccess = result.getBoolean("pin_set_success", false)
            val pinRemovedSuccess = result.getBoolean("pin_removed_success", false)

            // Set success is checked before removal success. A bundle with neither key reads false
            // for both and falls through to dismissing the dialog.
            when {
                pinSetSuccess -> {
                    // The bundle only reports that a PIN was set, not whether it was enabled or
                    // changed, so the mode comes from the current view-model state. If that mode
                    // is null, ENABLE_PIN is assumed.
                    val currentMode = getCurrentPinDialogMode() ?: GeneralPreferences.PinDialogMode.ENABLE_PIN
                    viewModel.onPinDialogResult(true, currentMode)
                }
                pinRemovedSuccess -> {
                    viewModel.onPinDialogResult(true, GeneralPreferences.PinDialogMode.DISABLE_PIN)
                }
                else -> {
                    viewModel.onAction(GeneralPreferences.Action.DismissPinDialog)
                }
            }
        }

        // Enable edge-to-edge display
        enableEdgeToEdge(
            AmxEdgeToEdge.brandedStatusBar(this)
        )
        // Ensure edge-to-edge with transparent status / nav bars
        val window = window
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.P) {
            val targetCutout =
                if (sdk >= Build.VERSION_CODES.R)
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                else
                    // API 28-29: no ALWAYS constant yet, use SHORT_EDGES
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

            // Writes only when the mode differs, which avoids a redundant window attribute update
            // on every creation.
            if (window.attributes.layoutInDisplayCutoutMode != targetCutout) {
                window.attributes.layoutInDisplayCutoutMode = targetCutout
                // Assigning the attributes back to the window makes it apply the changed layout
                // params. Mutating the returned object alone is not enough.
                window.attributes = window.attributes
            }
        }
        if (sdk >= Build.VERSION_CODES.Q) {
            // On API 29 and above this stops the system from drawing a contrast scrim over the
            // transparent bars.
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
        // LOOKS UI
        setContent {
            LooksTheme {
                GeneralPreferencesScreen(
                    onBackPressed = { onBackPressedDispatcher.onBackPressed() },
                    showPinDialog = { showPinDialog(it) },
                    viewModel = viewModel
                )
            }
        }
    }

    private fun getCurrentPinDialogMode(): GeneralPreferences.PinDialogMode? {
        val state = viewModel.state.value
        return state.pinDialogState.mode
    }

    /**
     * Navigate to PIN dialog fragment.
     * Does nothing if the PIN dialog is already visible.
     */
    fun showPinDialog(mode: GeneralPreferences.PinDialogMode) {
        // Mode values expected by PinDialogFragment
        val mappedMode = when (mode) {
            // PinDialogFragment takes plain integers, so for example CHANGE_PIN becomes 1 and
            // ENABLE_PIN becomes 2. UNKNOWN returns before any dialog is created.
            GeneralPreferences.PinDialogMode.ENABLE_PIN -> 2
            GeneralPreferences.PinDialogMode.DISABLE_PIN -> 0
            GeneralPreferences.PinDialogMode.CHANGE_PIN -> 1
            GeneralPreferences.PinDialogMode.UNKNOWN -> return
        }

        val existingFragment = supportFragmentManager.findFragmentByTag("pin") as? PinDialogFragment
        // The same "pin" tag is used when showing the dialog, so repeated requests while it is
        // visible do not stack duplicate dialogs.
        if (existingFragment?.isVisible == true) return

        val pinDialogFragment = PinDialogFragment.createInstance(mappedMode)
        pinDialogFragment.show(supportFragmentManager, "pin")
    }
}
