/*
 * Describes content that lists the offer SKUs it needs and turns fetched products into FacadeData;
 * subclasses supply both steps, while this base holds the template, debug info and tracking data
 * they share.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.base

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.Products
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.TrackingData
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.Template
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import com.meltarix.portal.android.inapppurchase.ui.model.FacadeData

abstract class ContentBase(
    open val template: Template,
    protected open val debugInfo: DebugInfo,
    protected open val tracking: TrackingData,
) {
    /**
     * Because this is a getter, each access builds a new TrackingInfo builder filled with the
     * current campaign and variant, so changes to one builder never reach the next.
     */
    protected val trackingBuilder get() = TrackingInfo.Builder()
        .apply {
            campaign = tracking.campaign
            variant = tracking.variant
        }

    abstract fun listAllOffersSkus(): List<String>

    abstract fun asFacadeData(products: Products): FacadeData
}
