/*
 * Deprecated factories that create an AnalyticsEventBuilder, preset its name and, for the typed
 * variants, its business type and parent, then run the caller's block and return the built
 * AnalyticsEvent. The presets run before the block, so the block can override any of them.
 */
package com.meltarix.portal.apps.android.core.analytics.builder

import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsInteractionType

@Deprecated("Use logEvent from AnalyticsHelper")
fun AnalyticsEventBuilder(
    event: String? = null,
    build: AnalyticsEventBuilder.() -> Unit
) = AnalyticsEventBuilder().apply {
    setEventName(event)

    build()
}.build()

@Suppress("FunctionNaming")
@Deprecated("Use screenViewEvent from AnalyticsScope")
fun ScreenViewEventBuilder(
    event: String? = null,
    build: AnalyticsEventBuilder.() -> Unit
) = AnalyticsEventBuilder().apply {
    setEventName(event)
    // Screen views get SCREEN_VIEW plus a Load interaction extra; extras the block adds go after
    // that Load entry.
    type(BusinessEventType.SCREEN_VIEW)
    extras {
        setInteractionType(AnalyticsInteractionType.Load)
    }

    build()
}.build()

/**
 * event defaults to parent, so ExposeEventBuilder("inbox") both names and parents the event
 * "inbox".
 */
@Suppress("FunctionNaming")
@Deprecated("Use exposeEvent from AnalyticsScope")
fun ExposeEventBuilder(
    parent: String,
    event: String = parent,
    build: AnalyticsEventBuilder.() -> Unit
) = AnalyticsEventBuilder().apply {
    setEventName(event)
    type(BusinessEventType.EXPOSE)
    parent(parent)

    build()
}.build()

@Suppress("FunctionNaming")
@Deprecated("Use userActionEvent from AnalyticsScope")
fun UserActionEventBuilder(
    parent: String,
    event: String = parent,
    build: AnalyticsEventBuilder.() -> Unit
) = AnalyticsEventBuilder().apply {
    setEventName(event)
    type(BusinessEventType.USER_ACTION)
    parent(parent)

    build()
}.build()
