/*
 * Base class that hands analytics events to an Analytics sink, picking the payload by the
 * tracking2 feature flag. A subclass fills an AnalyticsEventBuilder through an AnalyticsScope
 * lambda, builds it, and passes the event to logEvent(AnalyticsEvent), which returns nothing. That
 * method asks AnalyticsEventSplitter for a three-part split (section, label, extras) when the flag
 * is on, or a two-part legacy split otherwise.
 */
package com.meltarix.portal.apps.android.core.analytics

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.internal.AnalyticsEventSplitter
import com.meltarix.portal.apps.android.core.analytics.internal.scope.AnalyticsScope
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent

abstract class AnalyticsHelper(
    protected val analytics: Analytics,
    private val featureFlagsConfigStore: FeatureFlagsConfigStore
) {
    private val splitter = AnalyticsEventSplitter()

    protected fun logEvent(scope: AnalyticsScope.() -> Unit): AnalyticsEvent {
        val builder = AnalyticsEventBuilder()
        // The scope writes into builder, so build() must run after the lambda has finished.
        AnalyticsScope(builder).scope()
        val event = builder.build()

        // The same event that was just logged is returned to the caller.
        logEvent(event)

        return event
    }

    fun logEvent(event: AnalyticsEvent) {
        if (featureFlagsConfigStore.isTracking2Enabled()) {
            // The destructured event shadows the parameter; from here on it is the tracker section
            // from the splitter.
            val (event, label, tracking2Info) = splitter.splitEvent(event)
            analytics.logEvent(trackerSection = event, label = label, tracking2Info = tracking2Info)
        } else {
            // With the flag off no extras are passed, so the sink's empty list and null account
            // defaults apply.
            val (event, label) = splitter.splitLegacyEvent(event)
            analytics.logEvent(trackerSection = event, label = label)
        }
    }

    @Deprecated("Use logEvent(AnalyticsEvent) or logEvent(AnalyticsScope).")
    @SuppressWarnings("LongParameterList")
    fun logEvent(
        trackerSection: HostTrackerSection,
        label: String? = null,
        tracking2Info: List<AdditionalTracking2Info> = emptyList()
    ) {
        // The flag is checked on each call, and with it off any tracking2Info the caller passed is
        // dropped.
        if (featureFlagsConfigStore.isTracking2Enabled()) {
            analytics.logEvent(trackerSection = trackerSection, label = label, tracking2Info = tracking2Info)
        } else {
            analytics.logEvent(trackerSection = trackerSection, label = label)
        }
    }
}
