/*
 * Builds and sends the settings screen-view analytics event. A fresh builder is filled inside an
 * AnalyticsScope, then built into one event. That event is passed to the inherited logEvent and
 * also returned.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.internal.scope.AnalyticsScope
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent
import com.meltarix.portal.apps.android.core.analytics.model.named

internal class SettingsAnalyticsHelper(
    analytics: Analytics,
    featureFlagsConfigStore: FeatureFlagsConfigStore,
) : AnalyticsHelper(analytics, featureFlagsConfigStore) {

    fun logScreenViewEvent(): AnalyticsEvent {
        val builder = AnalyticsEventBuilder()
        // Both the screen-view and the brain event are written to the same builder, so the one
        // event built below is formed from both calls.
        AnalyticsScope(builder).apply {
            screenViewEvent(named("settings"))
            brainEvent(named("pi.cloud.settings.overview"))
        }
        val event = builder.build()

        logEvent(event)

        // Returned after logging; SettingsViewModel ignores the returned value.
        return event
    }
}
