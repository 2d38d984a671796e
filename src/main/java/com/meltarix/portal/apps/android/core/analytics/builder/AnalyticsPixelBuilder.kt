/*
 * Holds the pixel name, trop and labels that AnalyticsEventBuilder.build copies into the event;
 * the name is set only through the two setEventName overloads.
 */
package com.meltarix.portal.apps.android.core.analytics.builder

import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent

class AnalyticsPixelBuilder {
    var event: String? = null
        private set
    var trop: String? = null
    var labels: String? = null

    fun setEventName(name: String?) {
        event = name
    }

    fun setEventName(name: AnalyticsEvent.Name?) {
        event = name?.value
    }
}
