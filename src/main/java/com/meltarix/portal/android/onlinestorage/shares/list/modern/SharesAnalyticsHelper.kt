/*
 * Builds and logs screen-view analytics for the shared-by-me and shared-with-me tabs. Each public
 * method passes its own content name and label to one private builder. The builder assembles the
 * event, logs it through the base helper and returns it.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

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

class SharesAnalyticsHelper(analytics: Analytics, featureFlagsConfigStore: FeatureFlagsConfigStore) :
    AnalyticsHelper(analytics, featureFlagsConfigStore) {

    fun logSharedByMeScreenViewEvent(): AnalyticsEvent {
        return logScreenViewEvent("shares-folder.shared-by-me", "sharedbyme")
    }

    fun logSharedWithMeScreenViewEvent(): AnalyticsEvent {
        return logScreenViewEvent("shares-folder.shared-with-me", "sharedwithme")
    }

    /**
     * Each call builds one event with two parts: a screen view named contentName whose list info
     * is the all-shared folder type in list layout, and a brain event labelled with labels.
     */
    private fun logScreenViewEvent(contentName: String, labels: String): AnalyticsEvent {
        return AnalyticsEventBuilder()
            .apply {
                AnalyticsScope(this).apply {
                    screenViewEvent(named(contentName)) {
                        listInfo(AnalyticsFolderType.AllShared.shownAs(AnalyticsListLayout.List))
                    }

                    // The brain event name is the same for both tabs, so only the labels tell them
                    // apart.
                    brainEvent(named("pi.cloud.sharelist")) {
                        labels(labels)
                    }
                }
            }
            .build()
            .also {
                // The event is logged before it is returned, so callers receive an event that has
                // already been sent to logEvent.
                logEvent(it)
            }
    }
}
