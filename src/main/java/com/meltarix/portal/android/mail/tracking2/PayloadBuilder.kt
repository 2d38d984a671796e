package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.model.TrackingDataSource

/**
 * Collects the data parts of an event's payload.
 */
interface PayloadBuilder {
    fun set(trackingDataSource: TrackingDataSource): PayloadBuilder

    /**
     * @return whether every part the payload needs is set
     */
    fun isValid(): Boolean

    /**
     * @throws IllegalStateException if a part is missing
     */
    fun build(): Payload
}
