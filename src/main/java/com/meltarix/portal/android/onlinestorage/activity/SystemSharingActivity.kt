/*
 * Sets up a target-operation screen that draws edge to edge: it reports its own tracker section,
 * makes the system bars transparent, lets content extend into display cutouts, and sets up inset
 * dispatch on the root view so child views receive window insets.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

class SystemSharingActivity : TargetOperationActivity() {

    override fun getPixel(): TrackerSection = TrackerSection.PI_TARGET_LIST_SYSTEM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        window.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // API 30 and above use ALWAYS; API 28–29 fall back to SHORT_EDGES, the widest
                // cutout mode those versions offer.
                val cutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                } else {
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                // Assigning attributes pushes a layout update to the window, so the assignment is
                // skipped when the mode already matches.
                if (attributes.layoutInDisplayCutoutMode != cutoutMode) {
                    attributes = attributes.apply { layoutInDisplayCutoutMode = cutoutMode }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Without this, API 29 and above may draw a translucent scrim behind the bars,
                // undoing the transparent colors set above.
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
        }

        // Does nothing if the layout has no view with this id.
        findViewById<View>(R.id.target_operation_root_view)?.also { view ->
            ViewGroupCompat.installCompatInsetsDispatch(view)
        }
    }
}
