/*
 * Sends the analytics for the general settings screen. logScreenViewEvent fills one builder with a
 * screen-view entry and a brain entry, builds a single event, passes it to the inherited logEvent
 * and returns it. The ViewModel calls it from its init block.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.internal.scope.AnalyticsScope
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent
import com.meltarix.portal.apps.android.core.analytics.model.named

class GeneralSettingsAnalyticsHelper(
    analytics: Analytics,
    featureFlagsConfigStore: FeatureFlagsConfigStore
) : AnalyticsHelper(analytics, featureFlagsConfigStore) {

    fun logScreenViewEvent(): AnalyticsEvent {
        val builder = AnalyticsEventBuilder()
        // Both scope calls write into this one builder, so the built event carries both entries.
        val scope = AnalyticsScope(builder)
        scope.screenViewEvent(named("general-settings"))
        scope.brainEvent(named("pi.cloud.settings.general"))
        val event = builder.build()
        logEvent(event)
        // The event is returned so callers can see what was logged; the ViewModel discards it.
        return event
    }
}
