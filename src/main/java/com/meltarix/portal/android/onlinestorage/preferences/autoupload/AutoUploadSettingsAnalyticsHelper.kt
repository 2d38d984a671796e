/*
 * Sends the analytics for the auto upload settings screen through the shared AnalyticsHelper base
 * class.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.internal.scope.AnalyticsScope
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import com.meltarix.portal.apps.android.core.analytics.model.named

class AutoUploadSettingsAnalyticsHelper(
    analytics: Analytics,
    featureFlagsConfigStore: FeatureFlagsConfigStore
) : AnalyticsHelper(analytics, featureFlagsConfigStore) {

    /**
     * One builder collects both a screen view and a named event carrying the given labels; the
     * built event is logged and also returned to the caller.
     */
    fun logScreenViewEvent(labels: String): AnalyticsEvent {
        val builder = AnalyticsEventBuilder()
        val scope = AnalyticsScope(builder)
        scope.screenViewEvent(named("auto-file-upload-settings"))
        scope.brainEvent(named("pi.cloud.settings.autoupload")) {
            labels(labels)
        }
        return builder.build().also { logEvent(it) }
    }

    /**
     * Passes the call on to the base class's section-based logEvent, with labels optional.
     */
    fun logLegacyEvent(section: TrackerSection, labels: String? = null) {
        logEvent(section, labels)
    }
}
