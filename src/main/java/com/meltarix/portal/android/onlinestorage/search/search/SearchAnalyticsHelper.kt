/*
 * Builds one analytics event for the search screen and logs it through the inherited logEvent.
 * logScreenViewEvent fills a single AnalyticsEventBuilder through an AnalyticsScope. It adds a
 * screen view named "search", whose list info marks the Search folder type shown as a list, plus a
 * brain event. It then builds, logs and returns the event, so callers can inspect what was sent.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.internal.scope.AnalyticsScope
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsFolderType
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsListLayout
import com.meltarix.portal.apps.android.core.analytics.model.named
import com.meltarix.portal.apps.android.core.analytics.util.shownAs

class SearchAnalyticsHelper(
    analytics: Analytics,
    featureFlagsConfigStore: FeatureFlagsConfigStore
) : AnalyticsHelper(analytics, featureFlagsConfigStore) {

    /**
     * Tracks the search screen view together with its brain event.
     */
    fun logScreenViewEvent(): AnalyticsEvent {
        val eventBuilder = AnalyticsEventBuilder()
        val scope = AnalyticsScope(eventBuilder)
        scope.screenViewEvent(named("search")) {
            listInfo(AnalyticsFolderType.Search.shownAs(AnalyticsListLayout.List))
        }
        scope.brainEvent(named("pi.cloud.search"))

        // Building after both scope calls ensures the event includes the screen view and the brain
        // event.
        val event = eventBuilder.build()
        logEvent(event)

        return event
    }
}
