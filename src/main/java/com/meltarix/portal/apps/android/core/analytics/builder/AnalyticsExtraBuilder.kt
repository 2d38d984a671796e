/*
 * Collects AdditionalTracking2Info entries for one event; each setter appends one entry to list,
 * which AnalyticsEventBuilder.build passes on as the event's extras. Nothing is replaced or
 * deduplicated, so calling a setter twice yields two entries.
 */
package com.meltarix.portal.apps.android.core.analytics.builder

import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.mail.tracking2.model.MediaCode
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsInteractionType
import com.meltarix.portal.apps.android.core.analytics.model.unwrap

class AnalyticsExtraBuilder {
    val list: MutableList<AdditionalTracking2Info> = mutableListOf()

    /**
     * Returns the Boolean from list.add rather than the builder, so these calls do not chain.
     */
    fun setInteractionType(value: AnalyticsInteractionType) =
        list.add(value.unwrap())

    fun setListInfo(value: CloudListInfo) = list.add(value)

    /**
     * Only componentPath is required; from interactionType just its type is kept, and a null
     * interaction leaves eventType null.
     */
    fun setUserInteractionInfo(
        componentPath: String,
        interactionType: AnalyticsInteractionType? = null,
        componentName: String? = null,
        componentLabel: String? = null,
        componentVariant: String? = null
    ) = list.add(
        UserInteractionInfo(
            componentPath = componentPath,
            componentLabel = componentLabel,
            componentName = componentName,
            eventType = interactionType?.type,
            componentVariant = componentVariant
        )
    )

    /**
     * A null value still adds a MediaCode entry whose code is null.
     */
    fun setMediaCode(value: String?) = list.add(MediaCode(code = value))

    /**
     * Unlike the other setters this returns Unit, and a null value still appends a PremiumEvents
     * entry.
     */
    fun setPremiumFunnelEntryPoint(value: String?) {
        list.add(
            PremiumEvents(
                funnelEntryPoint = value
            )
        )
    }
}
