/*
 * Mutable builder that collects an event name, business type, component path, parent, tracking2
 * extras and pixel fields, then turns them into an AnalyticsEvent. The set* methods return the
 * builder through apply for chaining, while the extension functions in
 * AnalyticsEventBuilderProperties write the same fields directly.
 */
package com.meltarix.portal.apps.android.core.analytics.builder

import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent

@SuppressWarnings("LongParameterList")
class AnalyticsEventBuilder {
    /**
     * The setter is internal, so code outside this module changes it only through the set*
     * methods.
     */
    var event: String? = null
        internal set
    var type: BusinessEventType? = null
        internal set
    var componentPath: String? = null
        internal set
    var parent: String? = null
        internal set

    val extraBuilder: AnalyticsExtraBuilder = AnalyticsExtraBuilder()
    val pixelBuilder: AnalyticsPixelBuilder = AnalyticsPixelBuilder()

    fun setEventName(name: String?) = apply { event = name }

    fun setType(type: BusinessEventType?) = apply { this.type = type }
    fun setComponentPath(path: String?) = apply { componentPath = path }
    fun setParent(name: String?) = apply { parent = name }
    /**
     * Name overloads unwrap to the raw string; a null Name clears the field.
     */
    fun setEvent(name: AnalyticsEvent.Name?) = setEventName(name?.value)
    fun setParent(name: AnalyticsEvent.Name?) = setParent(name?.value)

    /**
     * Appends rather than replaces, so repeated calls add more entries.
     */
    fun setExtras(extras: MutableList<AdditionalTracking2Info>) = apply {
        extraBuilder.list.addAll(extras)
    }

    /**
     * The block gets the builder's own list, so it may also remove or clear earlier extras.
     */
    fun setExtras(block: (MutableList<AdditionalTracking2Info>) -> Unit) = apply {
        block(extraBuilder.list)
    }

    fun setPixelEventName(name: String?) = apply { pixelBuilder.setEventName(name) }
    fun setPixelTrop(trop: String?) = apply { pixelBuilder.trop = trop }
    fun setPixelLabels(labels: String?) = apply { pixelBuilder.labels = labels }

    /**
     * Each non-null string is wrapped in its value type and nulls stay null; for example event
     * "open" with no parent gives contentName Name("open") and parent null.
     */
    fun build() = AnalyticsEvent(
        contentName = event?.let { AnalyticsEvent.Name(it) },
        type = type,
        componentPath = componentPath?.let { AnalyticsEvent.ComponentPath(it) },
        parent = parent?.let { AnalyticsEvent.Name(it) },
        pixelEvent = pixelBuilder.event?.let { AnalyticsEvent.Name(it) },
        pixelTrop = pixelBuilder.trop,
        pixelLabels = pixelBuilder.labels,
        extras = extraBuilder.list
    )
}
