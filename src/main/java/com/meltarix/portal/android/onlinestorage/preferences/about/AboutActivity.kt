/*
 * Shows the About screen: onCreate makes the window draw edge to edge behind transparent system
 * bars, inflates the preference layout and puts an AboutPreferenceFragment into its fragment
 * container. The toolbar's up arrow is enabled there, and onOptionsItemSelected finishes the
 * activity when it is pressed.
 */
package com.meltarix.portal.android.onlinestorage.preferences.about

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge
import com.meltarix.portal.android.onlinestorage.module.databinding.CloudActivityPreferenceBinding
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Child activity for showing the About Screen.
 */
class AboutActivity : BaseActivity() {

    /**
     * Set once the layout is inflated in onCreate; null before that.
     */
    private var binding: CloudActivityPreferenceBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enable edge-to-edge
        enableEdgeToEdge(AmxEdgeToEdge.brandedStatusBar(this))
        with (window) {
            // Draw behind the system bars and keep them transparent
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT

            // Opt-in and always allow the app to display content within the notch area
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On P and Q the mode stays 1; from R the bitwise or of 1 and 2 gives 3.
                val valueShortEdges = 1
                val valueNever = 2
                val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Android 11 introduces LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS (3)
                    valueShortEdges or valueNever
                } else valueShortEdges
                // Skips the write when the mode already matches, so the window is not updated
                // again for no change.
                if (attributes.layoutInDisplayCutoutMode != value) {
                    attributes.layoutInDisplayCutoutMode = value
                    // Assigning the params back calls setAttributes, which is what makes the
                    // window apply the changed cutout mode.
                    attributes = attributes
                }
            }

            // Do not enforce a system bar contrast on API 29+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
        }


        // The local binding is non-null, so the view can be set without unwrapping the nullable
        // field.
        val localBinding = CloudActivityPreferenceBinding.inflate(layoutInflater)
        setContentView(localBinding.root)
        binding = localBinding

        // Apply insets handling
        findViewById<View?>(R.id.root)?.let { rootView ->
            ViewGroupCompat.installCompatInsetsDispatch(rootView)
        }

        setupToolbar()

        val actionBar = supportActionBar

        // The up arrow is enabled only when an action bar exists; its presses reach
        // onOptionsItemSelected as android.R.id.home.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Replace rather than add, so the container holds just this fragment.
        supportFragmentManager.beginTransaction()
          .replace(R.id.preference_activity_fragment_container, AboutPreferenceFragment.newInstance())
          .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        // Any other item falls through to the base activity's handling.
        return super.onOptionsItemSelected(item)
    }
}
