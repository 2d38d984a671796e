package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge

class DownloadQueueActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * This enables edge-to-edge display with the branded status bar style
         */
        enableEdgeToEdge(AmxEdgeToEdge.brandedStatusBar(this))

        /**
         * Forces content to draw under system bars
         */
        val window: Window = window
        WindowCompat.setDecorFitsSystemWindows(window, false)

        /**
         * Ensures bars are completely transparent
         */
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        /**
         * On API 28+, let content extend into display cutouts (notches):
         * LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS on API 30+, LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES before that.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }

            // The attributes are reassigned only when the mode actually differs, because assigning
            // window.attributes notifies the window of a change.
            if (window.attributes.layoutInDisplayCutoutMode != mode) {
                // The same params object is changed and then assigned back, and the assignment is
                // what applies it to the window.
                window.attributes = window.attributes.apply {
                    layoutInDisplayCutoutMode = mode
                }
            }
        }

        /**
         * Disable default contrast enforcement on API 29+ so our custom transparent bars are truly transparent
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        setContentView(R.layout.cloud_activity_download_queue)
        // If the layout has no view with id root, no compat insets dispatch is installed.
        findViewById<View>(R.id.root)?.let { ViewGroupCompat.installCompatInsetsDispatch(it) }

        setupToolbar()
        // This runs on every onCreate, including recreation, so a new fragment replaces any
        // restored one under the same tag.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, DownloadQueueFragment.newInstance(), "DownloadQueueFragment")
            .commit()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // This relies on super.setupToolbar() having installed an action bar. Without one, these
        // calls throw.
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.cloud_menu_transfers_downloads)

        // Runs after the up arrow is enabled, so the close icon replaces the default indicator.
        maybeSetCloseButton()
    }

    private fun maybeSetCloseButton() {
        if (isHomeButtonClose) {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.cloud_ic_action_close)
        }
    }

    private val isHomeButtonClose: Boolean
        /**
         * This method look for extra call SHOW_CLOSE_BUTTON, if exist will return this value.
         *
         * @return true if there is an extra call SHOW_CLOSE_BUTTON
         */
        get() {
            val extras = intent.extras
            // A missing extras bundle, a missing key, or a false value all give the default up
            // arrow.
            return extras != null && extras.containsKey(SHOW_CLOSE_BUTTON) &&
                extras.getBoolean(
                    SHOW_CLOSE_BUTTON,
                )
        }

    companion object {
        private const val SHOW_CLOSE_BUTTON = "SHOW_CLOSE_BUTTON"

        /**
         * JvmOverloads gives Java callers a one-argument form that shows no close button.
         */
        @JvmOverloads
        fun startActivity(activity: Activity, showCloseButton: Boolean = false) {
            activity.startActivity(newInstance(activity, showCloseButton))
        }

        /**
         * An optional way to create a new DownloadQueueActivity with parameters.
         *
         * @param contex          activity context
         * @param showCloseButton set to True if you want to show the toolbar as Close Button Intent
         */
        @JvmOverloads
        fun newInstance(contex: Context, showCloseButton: Boolean = false): Intent {
            val intent = Intent(contex, DownloadQueueActivity::class.java)
            intent.putExtra(SHOW_CLOSE_BUTTON, showCloseButton)
            return intent
        }
    }
}
