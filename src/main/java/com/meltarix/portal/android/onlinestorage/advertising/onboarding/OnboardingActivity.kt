/*
 * Hosts the onboarding screen edge to edge. It injects Analytics, makes the status and navigation
 * bars transparent, lets content draw under display cutouts, inflates the layout and hands the
 * page content to OnboardingFragment. The analytics event and the fragment transaction run only on
 * a first creation. After a configuration change the FragmentManager restores the existing
 * fragment, so a second copy is never stacked on top. Other screens open it through show().
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import javax.inject.Inject

class OnboardingActivity : AppCompatActivity() {

    @Inject
    lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before trackOnboarding runs below, because reading the lateinit
        // analytics field before it is set throws.
        ComponentProvider.getApplicationComponent().inject(this)

        enableEdgeToEdge()

        // Draw behind transparent system bars and display cutouts
        val window = window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 30 and above uses the ALWAYS cutout mode. API 28 and 29 fall back to
            // SHORT_EDGES.
            val cutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            if (window.attributes.layoutInDisplayCutoutMode != cutoutMode) {
                window.attributes.layoutInDisplayCutoutMode = cutoutMode
                // Changing the returned LayoutParams object alone does not take effect. Assigning
                // it back pushes the change to the window, and the check above skips that relayout
                // when the mode already matches.
                window.attributes = window.attributes
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and above this turns off the system contrast scrim, so the bars stay fully
            // transparent.
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        setContentView(R.layout.cloud_activity_onboarding)

        // Makes window insets reach child views with the newer platform dispatch behaviour on
        // older API levels too. The fragment's buttons react to these insets.
        findViewById<View>(R.id.root)?.apply(ViewGroupCompat::installCompatInsetsDispatch)

        if (savedInstanceState == null) {
            trackOnboarding()
            supportFragmentManager
                .beginTransaction()
                .add(R.id.root, OnboardingFragment.getInstance(), OnboardingFragment::class.java.name)
                .commit()
        }
    }

    private fun trackOnboarding() {
        // Passed as a single parameter string, for example "campaign=" followed by the flow
        // resource value.
        var campaign = "campaign=" +
            getString(R.string.cloud_onboarding_campaign_flow)
        analytics.logEvent(TrackerSection.ONBOARDING_SHOWN, campaign)
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity) {
            val intent = Intent(activity, OnboardingActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * OnboardingViewModel sets this to true on the login intent when onboarding ends.
         */
        const val IS_ONBOARDING_FLOW_EXTRA: String = "IS_ONBOARDING_FLOW"
    }
}
