package com.meltarix.portal.apps.android.core.analytics.internal.scope

import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.internal.AnalyticsDsl
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsInteractionType

import kotlin.PublishedApi

/**
 * Every event function writes into the one builder given here. Calling more than one of them on
 * the same scope writes both sets of values into that builder.
 */
@AnalyticsDsl
class AnalyticsScope @PublishedApi internal constructor(private val builder: AnalyticsEventBuilder) {

    /**
     * Scope for events that are sent only to Brain.
     *
     * @param name name of the Brain event.
     * @param scope scope block capturing [AnalyticsBrainScope].
     */
    fun brainEvent(name: AnalyticsEvent.Name, scope: AnalyticsBrainScope.() -> Unit = {}) {
        // The name is set before the block runs, so event() inside the block is applied later to
        // the same builder. Brain events set no type or parent.
        builder.pixelBuilder.setEventName(name)
        AnalyticsBrainScope(builder.pixelBuilder).scope()
    }

    /**
     * Scope for events that are sent only to Tracking 2.
     *
     * SCREEN_VIEW events are useful when there is no user interaction but the user navigates to a
     * screen. The event includes interaction type of [AnalyticsInteractionType.Load] by default.
     *
     * @param name name of the component that comes after the parent component of the interacted
     * component. For example, addons_storage.
     * @param scope scope block capturing [AnalyticsExtraScope].
     */
    fun screenViewEvent(name: AnalyticsEvent.Name, scope: AnalyticsExtraScope.() -> Unit = {}) {
        builder.setEvent(name)
        builder.setType(BusinessEventType.SCREEN_VIEW)
        // Load is set before the user block runs, so interactionType() inside the block is applied
        // afterwards to the same extra builder.
        builder.extraBuilder.setInteractionType(AnalyticsInteractionType.Load)
        AnalyticsExtraScope(builder.extraBuilder).scope()
    }

    /**
     * Scope for events that are sent only to Tracking 2.
     *
     * EXPOSE events are triggered when a user has seen the content.
     *
     * @param parent name of the parent component that the exposed content components belongs to.
     * For example, addons_storage.
     * @param name name of the component that comes after the parent component of the interacted
     * component. Optional. Defaults to the parent name.
     * @param scope scope block capturing [AnalyticsExtraScope].
     */
    fun exposeEvent(
        parent: AnalyticsEvent.Name,
        name: AnalyticsEvent.Name = parent,
        scope: AnalyticsExtraScope.() -> Unit = {}
    ) {
        // If name is omitted it equals parent. For example, exposeEvent(addons_storage) sets both
        // parent and event to addons_storage.
        builder.setParent(parent)
        builder.setEvent(name)
        builder.setType(BusinessEventType.EXPOSE)
        AnalyticsExtraScope(builder.extraBuilder).scope()
    }

    /**
     * Scope for events that are sent only to Tracking 2.
     *
     * USER_ACTION events are triggered on user interactions.
     *
     * @param parent name of the parent component that the interacted component belongs to. For
     * example, addons_storage.
     * @param name name of the component that comes after the parent component of the interacted
     * component. Optional. Defaults to the parent name.
     * @param scope scope block capturing [AnalyticsExtraScope].
     */
    fun userActionEvent(
        parent: AnalyticsEvent.Name,
        name: AnalyticsEvent.Name = parent,
        scope: AnalyticsExtraScope.() -> Unit = {}
    ) {
        // Same order as exposeEvent; only the business event type differs.
        builder.setParent(parent)
        builder.setEvent(name)
        builder.setType(BusinessEventType.USER_ACTION)
        AnalyticsExtraScope(builder.extraBuilder).scope()
    }
}
