/*
 * Hosts the onboarding screen: show() starts it from another activity, and onCreate injects the
 * tracker, inflates the layout and, only on first creation, logs a tracking event and adds the
 * onboarding fragment.
 */
package com.meltarix.portal.android.onlinestorage.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection

import javax.inject.Inject

class OnboardingActivity : AppCompatActivity() {

    companion object {
        const val IS_ONBOARDING_FLOW_EXTRA: String = "IS_ONBOARDING_FLOW"

        @JvmStatic
        fun show(activity: Activity) {
            val intent: Intent = Intent(activity, OnboardingActivity::class.java)
            activity.startActivity(intent)
        }
    }

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before trackOnboarding, which reads the lateinit tracker and would
        // throw if it were still unset.
        ComponentProvider.getApplicationComponent().inject(this)

        setContentView(R.layout.cloud_activity_onboarding)

        // A non-null state means recreation, where the fragment manager restores the fragment
        // itself; adding it again would stack a duplicate and log the event twice.
        if (savedInstanceState == null) {
            trackOnboarding()
            supportFragmentManager.beginTransaction()
                .add(R.id.root, OnboardingFragment.getInstance(), OnboardingFragment::class.java.name)
                .commit()
        }
    }

    private fun trackOnboarding() {
        // The campaign value comes from a string resource, so it can differ between resource
        // configurations.
        tracker.callTracker(TrackerSection.ONBOARDING_SHOWN, "campaign=${getString(R.string.cloud_onboarding_campaign_flow)}")
    }
}
