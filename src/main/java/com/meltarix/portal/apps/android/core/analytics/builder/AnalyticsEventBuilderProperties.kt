/*
 * Extension functions for a DSL style on AnalyticsEventBuilder: extras and pixel run a block
 * against the nested builders, and the others assign fields directly, returning Unit instead of
 * the builder.
 */
package com.meltarix.portal.apps.android.core.analytics.builder

import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType

inline fun AnalyticsEventBuilder.extras(build: AnalyticsExtraBuilder.() -> Unit) {
    extraBuilder.build()
}

fun AnalyticsEventBuilder.pixel(build: AnalyticsPixelBuilder.() -> Unit) {
    pixelBuilder.build()
}

fun AnalyticsEventBuilder.type(value: BusinessEventType?) {
    this.type = value
}

fun AnalyticsEventBuilder.componentPath(value: String?) {
    this.componentPath = value
}

fun AnalyticsEventBuilder.parent(value: String?) {
    this.parent = value
}
