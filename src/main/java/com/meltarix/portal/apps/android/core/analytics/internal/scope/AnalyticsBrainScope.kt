package com.meltarix.portal.apps.android.core.analytics.internal.scope

import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsPixelBuilder
import com.meltarix.portal.apps.android.core.analytics.internal.AnalyticsDsl
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent

import kotlin.PublishedApi

/**
 * Scope for configuring a Brain event pixel.
 */
@AnalyticsDsl
public class AnalyticsBrainScope @PublishedApi internal constructor(private val builder: AnalyticsPixelBuilder) {

    /**
     * Set event name of the event pixel.
     *
     * @param name name of the event pixel.
     */
    public fun event(name: AnalyticsEvent.Name?) {
        // Called inside the block that brainEvent runs, after brainEvent has already set a name on
        // the same pixel builder. A null name is passed to the builder unchanged.
        builder.setEventName(name)
    }

    /**
     * A method to start listing the labels of this event.
     *
     * @param value key-value pair to be added as a label.
     */
    public fun labels(value: String?) {
        // All labels go in one string. Several key-value pairs are joined with commas, as
        // described for AnalyticsEvent.pixelLabels.
        builder.labels = value
    }

    /**
     * Set Brain event TROP.
     *
     * @param value Brain event TROP.
     */
    public fun trop(value: String?) {
        builder.trop = value
    }
}
