/*
 * Hosts timeline search on a screen that draws edge to edge. A static starter launches it with an
 * explicit intent. onCreate makes the system bars transparent, lets content extend into display
 * cutouts, sets the layout, toolbar and up button, and adds the suggestions fragment only on a
 * first launch.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge

/**
 * Used for timeline search
 */
class TimelineSearchActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val starter = Intent(context, TimelineSearchActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = AmxEdgeToEdge.brandedStatusBar(this)
        )

        // Cutout + Edge-to-edge setup
        val windowForCutout = window
        WindowCompat.setDecorFitsSystemWindows(windowForCutout, false)

        // Fully transparent bars
        windowForCutout.statusBarColor = Color.TRANSPARENT
        windowForCutout.navigationBarColor = Color.TRANSPARENT

        // Let the content extend into display cutouts
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Android 11 and later use ALWAYS, while Android 9 and 10 use SHORT_EDGES.
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            else
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The window attributes are reassigned only when the cutout mode differs from the one
            // already set.
            if (windowForCutout.attributes.layoutInDisplayCutoutMode != mode) {
                windowForCutout.attributes = windowForCutout.attributes.apply {
                    layoutInDisplayCutoutMode = mode
                }
            }
        }

        // From Android 10 the system may add a contrast scrim behind transparent bars, and turning
        // enforcement off keeps them fully clear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            windowForCutout.isStatusBarContrastEnforced = false
            windowForCutout.isNavigationBarContrastEnforced = false
        }
        setContentView(R.layout.cloud_activity_timeline_search)
        // Makes inset dispatch under the root view follow the newer platform behaviour. If the
        // layout has no root view, this step is skipped.
        findViewById<View>(R.id.root)?.let { ViewGroupCompat.installCompatInsetsDispatch(it) }
        setupToolbar()
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeActionContentDescription(R.string.close)
        }

        // On recreation the fragment manager restores the existing fragment, so adding it only
        // without saved state avoids a second copy.
        if (savedInstanceState == null) {
            val fragment = TimelineSearchSuggestionsFragment.newInstance()
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "TimelineSearchSuggestionsFragment").commit()
        }
    }
}
