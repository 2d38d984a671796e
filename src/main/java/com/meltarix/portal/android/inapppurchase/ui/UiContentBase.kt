/*
 * Declares the sealed base of screen content models, each exposing a placeholder flag plus
 * optional tracking and debug data.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

sealed class UiContentBase(
    open val isPlaceHolderData: Boolean = false,
    open val trackingInfo: TrackingInfo?,
    open val debugInfo: DebugInfo?
)
