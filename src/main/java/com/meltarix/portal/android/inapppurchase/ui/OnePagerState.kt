/*
 * Content state carrying one-pager toggles, an Int selecting one, and a placeholder-data flag.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.ui.model.OnePagerToggle

data class OnePagerState(
    val isPlaceHolderData: Boolean,
    val toggles: List<OnePagerToggle>,
    val selectedToggle: Int
) : ContentState
