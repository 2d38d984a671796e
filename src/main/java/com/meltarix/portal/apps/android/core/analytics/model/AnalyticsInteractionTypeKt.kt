package com.meltarix.portal.apps.android.core.analytics.model

import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.EventType

/**
 * @return the interaction type as the Tracking 2 event type it is reported as
 */
fun AnalyticsInteractionType.unwrap(): AdditionalTracking2Info = EventType(type)
