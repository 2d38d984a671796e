/*
 * Hosts the auto upload settings screen. It sets up a transparent edge-to-edge window, inflates
 * the shared preference layout and places an AutoUploadPreferenceFragment built from the launching
 * intent's extras. The campaign is read from "info.layer.pcl.campaign" when present, otherwise
 * from EXTRA_TRACKING_CAMPAIGN as set by getIntent; the placement id has no fallback. The action
 * bar's home button acts as back.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge
import kotlin.jvm.JvmStatic

class AutoUploadPreferenceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // enableEdgeToEdge runs first, so the transparent bar colours and cutout mode that
        // setupEdgeToEdge applies afterwards are what stay on the window.
        enableEdgeToEdge(
            statusBarStyle = AmxEdgeToEdge.brandedStatusBar(this)
        )
        setupEdgeToEdge()
        setContentView(R.layout.cloud_activity_preference)

        // Insets are dispatched in the compat way from the root view when the layout has one;
        // without that id this step is skipped.
        findViewById<View>(R.id.root)?.let { root ->
            ViewGroupCompat.installCompatInsetsDispatch(root)
        }

        setTitle(R.string.cloud_settings_autoupload_upload_title)

        val campaign = intent.getStringExtra("info.layer.pcl.campaign") ?: intent.getStringExtra(EXTRA_TRACKING_CAMPAIGN)
        val placementId = intent.getStringExtra("info.layer.pcl.id")

        // replace runs on every onCreate, including after recreation, so any restored fragment in
        // the container is swapped for a fresh one built from the current extras.
        supportFragmentManager.beginTransaction()
            .replace(R.id.preference_activity_fragment_container, AutoUploadPreferenceFragment.newInstance(placementId, campaign), "AutoUploadPreferenceFragment")
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    private fun setupEdgeToEdge() {
        // Lets content draw under both system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Display cutout modes exist from Android P: ALWAYS is used from R on and SHORT_EDGES on P
        // and Q. The attributes are written back only when the mode differs, which avoids a
        // redundant setAttributes call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutInDisplayCutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            if (window.attributes.layoutInDisplayCutoutMode != layoutInDisplayCutoutMode) {
                window.attributes.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
                window.setAttributes(window.attributes)
            }
        }

        // From Q on, this stops the system from adding a contrast scrim behind the transparent
        // bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
    }

    /**
     * The action bar is configured here, after onCreate has set the content view.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    companion object {
        const val EXTRA_TRACKING_CAMPAIGN = "extra.tracking.campaign"

        @JvmStatic
        fun getIntent(context: Context, trackingCampaign: String?): Intent {
            val intent = Intent(context, AutoUploadPreferenceActivity::class.java)
            // NEW_TASK lets callers start this screen from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_TRACKING_CAMPAIGN, trackingCampaign)
            return intent
        }
    }
}
