package com.meltarix.portal.android.onlinestorage.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding
import com.meltarix.portal.android.onlinestorage.fragment.tracker.AttentionMessageOnboardingAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.apps.android.core.analytics.Analytics
import javax.inject.Inject

/**
 * The first-start page of the cloud tab: introduces the online storage until the user goes on
 * with its call to action, which the hosting fragment ([Callback]) handles.
 */
class AttentionMessageOnboardingFragment : Fragment() {

    @Inject
    lateinit var onboarding: Onboarding

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var analyticsHelper: AttentionMessageOnboardingAnalyticsHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cloud_fragment_attention_message_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.attention_message_call_to_action)?.setOnClickListener {
            onboarding.onOnboardingDisplayed()
            (parentFragment as? Callback ?: activity as? Callback)?.onAttentionMessageCallToActionClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.logScreenViewEvent()
    }

    interface Callback {
        fun onAttentionMessageCallToActionClicked()
    }
}
