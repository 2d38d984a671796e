/*
 * Shows the help and feedback screen. It makes the window edge-to-edge with transparent,
 * unscrimmed system bars, inflates the layout and routes insets through the root view. It chooses
 * the title by whether the host is all-in-one, turns on the up arrow and adds
 * HelpAndFeedbackFragment only on first creation.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StringRes
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge

class HelpAndFeedbackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(
            statusBarStyle = AmxEdgeToEdge.brandedStatusBar(this@HelpAndFeedbackActivity)
        )

        with(window) {
            // Content is laid out behind the status and navigation bars, so insets have to be
            // applied by the views themselves.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT

            // Cutout modes exist from API 28. API 30 and up use ALWAYS, while API 28 and 29 use
            // SHORT_EDGES, so content extends into the cutout area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val displayCutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                } else {
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }

                // The attributes are only written when the mode differs, which avoids a needless
                // window layout update.
                if (attributes.layoutInDisplayCutoutMode != displayCutoutMode) {
                    attributes.layoutInDisplayCutoutMode = displayCutoutMode
                    // Assigning the attributes back pushes the changed LayoutParams to the window.
                    // Changing the object alone does not apply them.
                    attributes = attributes
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From API 29 the system would otherwise draw a contrast scrim behind the
                // transparent bars.
                @Suppress("DEPRECATION")
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
        }

        setContentView(R.layout.cloud_activity_help_and_feedback)

        // Inset dispatch to the children of the root view then behaves on older API levels as it
        // does on newer ones.
        findViewById<View>(R.id.root)?.let { ViewGroupCompat.installCompatInsetsDispatch(it) }

        setTitle(
            getString(
                getTitleRes(
                    ComponentProvider.getApplicationComponent().hostApi.isAllInOne
                )
            )
        )
        setupToolbar()

        // An action bar must exist at this point. setupToolbar runs just before, and the !! throws
        // if there is none.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // After recreation the FragmentManager restores the existing fragment, so adding it again
        // would place a second copy in the container.
        if (savedInstanceState == null) {
            val fragment: Fragment = HelpAndFeedbackFragment.newInstance()

            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit()
        }
    }

    companion object {
        @StringRes
        @JvmStatic
        fun getTitleRes(isAllInOne: Boolean): Int =
            if (isAllInOne) R.string.cloud_drawer_menu_help else R.string.cloud_faq_help_and_feedback
    }
}
