/*
 * Logs the trash screen view. One builder describes a screen view named trash-folder with list
 * info, plus a brain event named pi.cloud.trash. The built event is then passed to the inherited
 * logEvent and returned to the caller.
 */
package com.meltarix.portal.android.onlinestorage.explorer.tracker

import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsFolderType
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsListLayout
import com.meltarix.portal.apps.android.core.analytics.model.named
import com.meltarix.portal.apps.android.core.analytics.util.shownAs

class TrashAnalyticsHelper(
    analytics: Analytics,
    featureFlagsConfigStore: FeatureFlagsConfigStore
) :
    AnalyticsHelper(analytics, featureFlagsConfigStore) {

    fun logScreenViewEvent(fileViewMode: FileViewMode): AnalyticsEvent {
        val eventBuilder = AnalyticsEventBuilder().apply {
            scope {
                // The folder type is always Trash, so only the view mode changes the list info:
                // LIST stays List and GRID is reported as Gallery.
                screenViewEvent(named("trash-folder")) {
                    listInfo(
                        AnalyticsFolderType.Trash.shownAs(
                            when (fileViewMode) {
                                FileViewMode.LIST -> AnalyticsListLayout.List
                                FileViewMode.GRID -> AnalyticsListLayout.Gallery
                            }
                        )
                    )
                }
                // This brain event has its own name, rather than the pi.cloud.filelist used by the
                // folder list screens.
                brainEvent(named("pi.cloud.trash"))
            }
        }

        return eventBuilder.build().also {
            logEvent(it)
        }
    }
}
