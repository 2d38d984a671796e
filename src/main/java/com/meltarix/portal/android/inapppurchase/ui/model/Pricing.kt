package com.meltarix.portal.android.inapppurchase.ui.model

import androidx.compose.runtime.Stable

/**
 * Represents the pricing details for a product.
 *
 * @property price The formatted price string (e.g. "8,00 €" or "€599").
 * @property trialPeriodDays The duration of the free trial in days.
 */
@Stable
data class Pricing(
    val price: String,
    val pricingPeriod: PricingPeriod,
    val trialPeriodDays: Int,
)
