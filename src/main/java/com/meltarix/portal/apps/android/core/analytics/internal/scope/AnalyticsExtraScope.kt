package com.meltarix.portal.apps.android.core.analytics.internal.scope

import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsExtraBuilder
import com.meltarix.portal.apps.android.core.analytics.internal.AnalyticsDsl
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsInteractionType

import kotlin.PublishedApi

/**
 * Wraps the extra builder. Each setter returns the builder's Boolean result as it is, except
 * premiumFunnelEntryPoint, which returns nothing.
 */
@AnalyticsDsl
public class AnalyticsExtraScope @PublishedApi internal constructor(private val builder: AnalyticsExtraBuilder) {

    /**
     * Set the interaction type of the event.
     * @param value the interaction type
     */
    public fun interactionType(value: AnalyticsInteractionType): Boolean =
        builder.setInteractionType(value)

    /**
     * Set the id of the current list.
     *
     * @param value id of the current list
     */
    public fun listInfo(value: CloudListInfo): Boolean {
        return builder.setListInfo(value)
    }

    /**
     * Set the component path, and optionally, the component's name and interaction type.
     *
     * @param componentPath Identifier of the component that originated the UI event. It's usually the path of the
     * component's parent, followed by its name.
     * @param interactionType The user's action that originated the UI event.
     * @param componentName The string identifier of the component, expected to be unique at its local data element (component type).
     * @param componentLabel The string representing the title of the referenced UI component.
     * @param componentVariant An optional string to express a state or variant of the subject component.
     */
    public fun userInteractionInfo(
        componentPath: String,
        interactionType: AnalyticsInteractionType? = null,
        componentName: String? = null,
        componentVariant: String? = null,
        componentLabel: String? = null,
    ): Boolean {
        // Arguments are passed by name because componentVariant comes before componentLabel here.
        // Positional passing could swap the two if the builder orders them differently.
        return builder.setUserInteractionInfo(
            componentPath = componentPath,
            interactionType = interactionType,
            componentName = componentName,
            componentLabel = componentLabel,
            componentVariant = componentVariant
        )
    }

    /**
     * Set the media code of the event.
     *
     * @param code the media code, or null.
     */
    public fun mediaCode(code: String?): Boolean = builder.setMediaCode(code)

    /**
     * Sets the page from which the user can upsell.
     */
    public fun premiumFunnelEntryPoint(value: String?) {
        // Unlike the other setters, the builder's result is dropped and this returns Unit.
        builder.setPremiumFunnelEntryPoint(value)
    }

}
