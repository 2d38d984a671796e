/*
 * Turns one AnalyticsEvent into the argument shapes a tracker call takes: a HostTrackerSection
 * plus the pixel label string, and in the full form also the extras list. Each section is an
 * anonymous object that reads the event lazily, so its values come from the event when the tracker
 * calls a getter, not when the split happens. splitEvent also exposes Tracking2 event data, while
 * splitLegacyEvent always reports none and drops the extras.
 */
package com.meltarix.portal.apps.android.core.analytics.internal

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.PageType
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent

internal class AnalyticsEventSplitter {

    fun splitEvent(event: AnalyticsEvent): Triple<HostTrackerSection, String?, List<AdditionalTracking2Info>> {
        return Triple(
                object : HostTrackerSection {
                    override fun getTracking2EventData(): EventData? {
                        // Tracking2 data exists only when both type and contentName are set. An
                        // event with a type but no contentName yields null here, while its pixel
                        // sections still report normally. Area and page type are fixed to CLOUD
                        // and APPLICATION.
                        return if (event.contentName != null && event.type != null) {
                            EventData(
                                    businessEventType = event.type!!,
                                    contentName = event.contentName!!.value,
                                    applicationArea = ApplicationArea.CLOUD,
                                    pageType = PageType.APPLICATION,
                                    componentPath = event.componentPath?.value
                            )
                        } else null
                    }

                    override fun getTropPixelSection(): String? {
                        return event.pixelTrop
                    }

                    override fun getBrainPixelSection(): String? {
                        return event.pixelEvent?.value
                    }
                },
                event.pixelLabels,
                event.extras
        )
    }

    fun splitLegacyEvent(event: AnalyticsEvent): Pair<HostTrackerSection, String?> {
        return Pair(
                object : HostTrackerSection {
                    override fun getTropPixelSection(): String? {
                        return event.pixelTrop
                    }

                    override fun getBrainPixelSection(): String? {
                        return event.pixelEvent?.value
                    }

                    override fun getTracking2EventData(): EventData? {
                        return null
                    }
                },
                event.pixelLabels
        )
    }
}
