/*
 * UI model for a multi-card landing page that passes placeholder, tracking and debug data up to
 * UiContentBase. By default it shows no product cards and selects page zero.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard

data class MultiLandingPageUi(
    override val isPlaceHolderData: Boolean,
    override val trackingInfo: TrackingInfo?,
    override val debugInfo: DebugInfo?,
    val productDataList : List<UiProductCard> = listOf(),
    val selectedPage: Int = 0,
) : UiContentBase(isPlaceHolderData, trackingInfo, debugInfo)
