/*
 * Holds the data for one of two purchase screen layouts: a toggle-based one-pager or a multi-card
 * landing page.
 */
package com.meltarix.portal.android.inapppurchase.ui.model

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

/**
 * Subclasses redeclare trackingInfo and debugInfo as overrides, so these fields take part in the
 * generated equals, copy and toString.
 */
sealed class FacadeData(open val trackingInfo: TrackingInfo, open val debugInfo: DebugInfo) {

    data class OnePagerData(
        val preselectedToggle: Int,
        val toggles: List<OnePagerToggle>,
        override val trackingInfo: TrackingInfo,
        override val debugInfo: DebugInfo
    ) : FacadeData(trackingInfo, debugInfo)

    data class MultiLandingPageData(
        val preselected: Int,
        val productData: List<UiProductCard>,
        override val trackingInfo: TrackingInfo,
        override val debugInfo: DebugInfo
    ) : FacadeData(trackingInfo, debugInfo)
}
