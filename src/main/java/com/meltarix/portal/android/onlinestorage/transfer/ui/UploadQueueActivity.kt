/*
 * Hosts UploadQueueFragment in an edge-to-edge window under a toolbar whose home button shows
 * either an up arrow or a close icon. onCreate configures the window (transparent bars, cutout
 * mode, no contrast scrim) before setContentView, then installs compat inset dispatch, sets up the
 * toolbar and places the fragment. The icon choice comes from a boolean intent extra that the
 * companion's newInstance writes and startActivity reuses.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge
import javax.inject.Inject

class UploadQueueActivity : BaseActivity() {

    @Inject
    lateinit var hostApi: HostApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(statusBarStyle = AmxEdgeToEdge.brandedStatusBar(this@UploadQueueActivity))
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Transparent status/navigation bars
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Display cutout (notch): allow drawing into the cutout area on API 28+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 30 and above use ALWAYS, letting content reach cutouts on any edge; on API 28 or
            // 29 the mode is SHORT_EDGES.
            val controlMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            if (window.attributes.layoutInDisplayCutoutMode != controlMode) {
                // The attributes are reassigned only when the mode differs, and reassigning
                // window.attributes is what applies the change.
                window.attributes = window.attributes.apply {
                    layoutInDisplayCutoutMode = controlMode
                }
            }
        }

        // Disable automatic system bar contrast enforcement (full edge-to-edge on API 29+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Turning enforcement off keeps the system from drawing a contrast scrim over the
            // transparent bars.
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        setContentView(R.layout.cloud_activity_upload_queue)

        // If the layout has no root view this step is skipped; otherwise inset dispatch to
        // children behaves consistently across API levels.
        findViewById<View?>(R.id.root)?.let { ViewGroupCompat.installCompatInsetsDispatch(it) }

        setupToolbar()

        // This runs on every onCreate, including re-creation, so a new fragment replaces whatever
        // was restored in the container.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                UploadQueueFragment.newInstance(),
                "UploadQueueFragment"
            )
            .commit()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The !! assumes super.setupToolbar has set an action bar; if none exists these calls
        // throw.
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(getString(R.string.cloud_menu_transfers_uploads))
        // Runs after up navigation is enabled, so it only swaps the indicator icon.
        maybeSetCloseButton()
    }

    private fun maybeSetCloseButton() {
        if (isHomeButtonClose()) {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.cloud_ic_action_close)
        }
    }

    private fun isHomeButtonClose(): Boolean {
        val intent = getIntent()
        val args = intent.extras
        // Missing extras or a missing key yield false; newInstance(ctx) stores false, so the up
        // arrow stays.
        return args != null && args.containsKey(SHOW_CLOSE_BUTTON) && args.getBoolean(SHOW_CLOSE_BUTTON)
    }

    companion object {
        private const val SHOW_CLOSE_BUTTON = "SHOW_CLOSE_BUTTON"

        @JvmOverloads
        fun startActivity(
            activity: Activity,
            showCloseButton: Boolean = false,
        ) {
            activity.startActivity(newInstance(activity, showCloseButton))
        }

        @JvmOverloads
        fun newInstance(
            contex: Context,
            showCloseButton: Boolean = false,
        ): Intent {
            val intent = Intent(contex, UploadQueueActivity::class.java)
            intent.putExtra(SHOW_CLOSE_BUTTON, showCloseButton)
            return intent
        }
    }
}
