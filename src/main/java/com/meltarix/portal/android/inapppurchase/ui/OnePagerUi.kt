/*
 * Extends UiContentBase with one-pager toggles, passing the placeholder flag, tracking info and
 * debug info to the base constructor.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import com.meltarix.portal.android.inapppurchase.ui.model.OnePagerToggle

/**
 * Toggles default to an empty list and selectedToggle to 0, so only the three base values must be
 * given.
 */
data class OnePagerUi(
    override val isPlaceHolderData: Boolean,
    override val trackingInfo: TrackingInfo,
    override val debugInfo: DebugInfo,
    val toggles: List<OnePagerToggle> = emptyList(),
    val selectedToggle: Int = 0,
) : UiContentBase(isPlaceHolderData, trackingInfo, debugInfo)
