/*
 * Builds one analytics event for the onboarding attention message and sends it through the
 * inherited logEvent of AnalyticsHelper. Each call produces a single event that carries both a
 * screen view named "first-start" and a brain event. The caller gets back the same event instance
 * that was logged.
 */
package com.meltarix.portal.android.onlinestorage.fragment.tracker

import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent
import com.meltarix.portal.apps.android.core.analytics.model.named

class AttentionMessageOnboardingAnalyticsHelper(
    analytics: Analytics,
    featureFlagsConfigStore: FeatureFlagsConfigStore
) : AnalyticsHelper(analytics, featureFlagsConfigStore) {

    fun logScreenViewEvent(): AnalyticsEvent {
        val event = AnalyticsEventBuilder().apply {
            analytics {
                screenViewEvent(named("first-start"))
                brainEvent(named("pi.cloud.spotlight.dialog"))
            }
        }.build()
        logEvent(event)
        return event
    }
}
