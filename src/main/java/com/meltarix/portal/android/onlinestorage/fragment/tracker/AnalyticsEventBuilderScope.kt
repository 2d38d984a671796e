package com.meltarix.portal.android.onlinestorage.fragment.tracker

import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.internal.scope.AnalyticsScope

/**
 * Fills this builder through the analytics DSL (screen view, expose, user action and brain
 * events with their extras), as AnalyticsHelper.logEvent does for the events it builds itself.
 */
internal inline fun AnalyticsEventBuilder.analytics(block: AnalyticsScope.() -> Unit) {
    AnalyticsScope(this).block()
}
