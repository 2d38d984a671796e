package com.meltarix.portal.android.inapppurchase.ui.model

import androidx.compose.runtime.Stable

/**
 * Represents a subset of the [UiOnePagerConfig] to be displayed by the [OnePagerToggleButton].
 */
@Stable
data class OnePagerToggle(
    val name: String?,
    val discountText: String?,
    val cards: List<UiOnePagerCard>,
)
