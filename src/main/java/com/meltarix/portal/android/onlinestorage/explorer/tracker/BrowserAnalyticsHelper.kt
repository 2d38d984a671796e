/*
 * Logs the folder browser's screen view. One builder describes a screen view named folder plus a
 * brain event, and the built event is passed to the inherited logEvent and returned.
 */
package com.meltarix.portal.android.onlinestorage.explorer.tracker

import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent
import com.meltarix.portal.apps.android.core.analytics.model.named

class BrowserAnalyticsHelper(
    analytics: Analytics,
    featureFlagsConfigStore: FeatureFlagsConfigStore
) :
    AnalyticsHelper(analytics, featureFlagsConfigStore) {

    fun logScreenViewEvent(): AnalyticsEvent {
        val eventBuilder = AnalyticsEventBuilder().apply {
            scope {
                // No list info is attached here, and the brain event reuses the pi.cloud.filelist
                // name of the all-files screen.
                screenViewEvent(named("folder"))
                brainEvent(named("pi.cloud.filelist"))
            }
        }

        return eventBuilder.build().also {
            logEvent(it)
        }
    }
}
