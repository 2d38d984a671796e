/*
 * Collects the five tracking data sources that every payload needs and assembles from them the
 * event-payload section that all payload types share, while concrete subclasses supply build().
 * Callers pass each source through set(), which stores it by its runtime type. isValid() reports
 * whether all five are present, and buildEventPayloadData() reads them. So every set call must
 * happen before build, or the checks fail.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.model.AccountSettingsData
import com.meltarix.portal.android.mail.tracking2.model.AppEventData
import com.meltarix.portal.android.mail.tracking2.model.ClientEventData
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData
import com.meltarix.portal.android.mail.tracking2.model.MobileDeviceInfo
import com.meltarix.portal.android.mail.tracking2.model.TrackingDataSource
import com.meltarix.portal.android.mail.tracking2.model.VisitInfoData

internal abstract class DefaultPayloadBuilder : PayloadBuilder {
    private var clientEventData: ClientEventData? = null
    private var eventData: EventData? = null
    private var mobileDeviceInfo: MobileDeviceInfo? = null
    private var visitInfoData: VisitInfoData? = null
    private var accountSettingsData: AccountSettingsData? = null

    abstract override fun build(): Payload

    override fun set(trackingDataSource: TrackingDataSource): PayloadBuilder {
        // Setting the same type twice keeps the last value. If an object matches more than one of
        // these types, only the first matching branch stores it.
        when (trackingDataSource) {
            is ClientEventData -> clientEventData = trackingDataSource
            is EventData -> eventData = trackingDataSource
            is MobileDeviceInfo -> mobileDeviceInfo = trackingDataSource
            is VisitInfoData -> visitInfoData = trackingDataSource
            is AccountSettingsData -> accountSettingsData = trackingDataSource
        }
        return this
    }

    /**
     * Only null-ness is checked, so it does not matter that equal non-null entries collapse in the
     * set. For example, if only eventData was never set, the set holds a null and the result is
     * false.
     */
    override fun isValid(): Boolean = setOf(
        clientEventData,
        eventData,
        mobileDeviceInfo,
        visitInfoData,
        accountSettingsData,
    ).all { it != null }

    /**
     * Each checkNotNull throws IllegalStateException if its source is missing, which is why every
     * subclass checks isValid() before calling this. Only visitId is taken from the visit data.
     */
    protected fun buildEventPayloadData(screenViewId: String) = EventPayloadData(
        screenViewId = screenViewId,
        visitId = checkNotNull(visitInfoData).visitId,
        appEventData = AppEventData(checkNotNull(clientEventData), checkNotNull(eventData)),
        mobileDeviceInfo = checkNotNull(mobileDeviceInfo),
        accountSettingsData = checkNotNull(accountSettingsData),
    )
}
